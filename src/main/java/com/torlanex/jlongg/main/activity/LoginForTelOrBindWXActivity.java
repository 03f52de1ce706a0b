/*
 * Lets a user either log in with a phone number and SMS code or attach a phone number to a WeChat
 * account, chosen by the boolean extra passed to actionStart. initView reads that flag and
 * relabels the screen, onClick validates the input and either requests a code or submits it, and
 * login or bindWX sends the request. Both success paths end in callBack, which copies LoginStatu
 * fields into the launching intent and returns it with result code 48 before finishing. Tracking
 * events use type 3 for binding and 2 for login.
 */
package com.torlanex.jlongg.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hcs.uclient.utils.AppUtils;
import com.hcs.uclient.utils.KeyBoardUtils;
import com.hcs.uclient.utils.SPUtils;
import com.hcs.uclient.utils.StrUtil;
import com.hcs.uclient.utils.Utils;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.listener.SceneListener;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.jlongg.main.bean.LoginStatu;
import com.torlanex.jlongg.main.util.CommonMethod;
import com.torlanex.jlongg.main.util.Constance;
import com.torlanex.jlongg.main.util.DataUtil;
import com.torlanex.jlongg.main.util.GetCodeUtil;
import com.torlanex.jlongg.main.util.RequestParamsToken;
import com.torlanex.jlongg.main.util.request.CommonHttpRequest;
import com.torlanex.jlongg.mvvm.login.utils.LoginUtil;
import com.torlanex.library.base.utils.LUtils;
import com.torlanex.userimpl.ui.findbackaccount.FindBackAccountActivity;
import com.jz.common.AppGlobal;
import com.jz.common.interfaci.token.ITokenManager;
import com.jz.common.meerkat.event.AppMarKEventUtil;
import com.jz.common.utils.oaid.OAIDHelper;
import com.jz.common.widget.RegisterTimerTextView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;

import java.io.Serializable;

/**
 * 手机号验证码登录，或为微信账号绑定手机号
 *
 */
@Deprecated
public class LoginForTelOrBindWXActivity extends BaseActivity implements View.OnClickListener {

    /**
     * editToken and editUid are optional inputs; when both are non-empty after a successful
     * request, callBack writes them over the stored token and uid.
     */
    private EditText editTel, editCode,editToken,editUid;
    private TextView btnGetCode;
    private Button btnLogin;
    private LinearLayout layoutCode;
    /**
     * Read from the "BOOLEAN" extra in initView; it picks the titles and button text, the tracked
     * page, and whether a login tap calls bindWX or login.
     */
    public boolean isBindWX;
    private LinearLayout mLlFirstTip;

    @Override
    protected void onResume() {
        super.onResume();
        isFont = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isFont = false;
    }

    private boolean isFont = true;

    /**
     * Uses request code 5 so the caller receives the result set in callBack. "BOOLEAN" selects
     * bind mode, "wechatid" is read later by bindWX, and invite_code goes under "STRING", while
     * bindWX takes its invite code from SceneListener instead.
     */
    public static void actionStart(Activity context, boolean isBindWx, String wechatid,String invite_code) {
        Intent intent = new Intent(context, LoginForTelOrBindWXActivity.class);
        intent.putExtra("BOOLEAN", isBindWx);
        intent.putExtra("STRING", invite_code);
        intent.putExtra("wechatid", wechatid);
        context.startActivityForResult(intent, 5);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRestartWebSocketService(false);//跳过不要启动websocket
        setContentView(R.layout.login_or_bind_wx);
        setStatusBarColor();
        initView();
        // isBindWX is already set at this point because initView reads it from the intent first.
        if (isBindWX) {
            AppMarKEventUtil.initialize().visitPage("/mobile/bind");
        } else {
            AppMarKEventUtil.initialize().visitPage("/login/mobile");
        }
    }

    private void initView() {
        SPUtils.getFirstLoginSign(getApplicationContext());
        editTel = (EditText) findViewById(R.id.edit_telephone);
        editCode = (EditText) findViewById(R.id.edit_code);
        editToken = (EditText)findViewById(R.id.edit_token);
        editUid = (EditText)findViewById(R.id.edit_uid);
        btnGetCode = (TextView) findViewById(R.id.btn_get_code);
        layoutCode = (LinearLayout) findViewById(R.id.layout_code);
        btnLogin = (Button) findViewById(R.id.btn_login);
        mLlFirstTip = (LinearLayout) findViewById(R.id.ll_first_tip);
        TextView tvFirstTip = (TextView) findViewById(R.id.tv_first_tip);
        TextView tvUseBinTip = (TextView) findViewById(R.id.tv_use_bin_tip);
        TextView tvTips1 = (TextView) findViewById(R.id.txt_tips1);
        TextView tvTitle = (TextView) findViewById(R.id.title);
        tvTitle.setText("手机号登录");
        // A missing extra defaults to false, meaning plain phone login.
        isBindWX = getIntent().getBooleanExtra("BOOLEAN", false);
        if (isBindWX) {
            mLlFirstTip.setVisibility(View.VISIBLE);
            tvTips1.setVisibility(View.VISIBLE);
            tvTitle.setText("绑定手机号");
            tvFirstTip.setText("为了账户安全");
            tvFirstTip.setCompoundDrawables(null, null, null, null);
            tvUseBinTip.setVisibility(View.INVISIBLE);
            tvTips1.setText("请验证手机号");
            tvTips1.setTextColor(this.getResources().getColor(R.color.color_666666));
            btnLogin.setText("立即绑定");
        } else {
            mLlFirstTip.setVisibility(View.GONE);
            btnLogin.setText("登录");
            findViewById(R.id.txt_find_password).setVisibility(View.VISIBLE);
        }

        // One watcher serves both fields, so the login button is usable only when phone and code
        // are both non-empty; typing a phone with an empty code keeps it disabled. The state only
        // changes on the first text edit, not at startup.
        TextWatcher textWatcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(editTel.getText().toString()) || TextUtils.isEmpty(editCode.getText().toString())) {
                    setLoginBtnUnEnable();
                } else {
                    setLoginBtnEnable();
                }
            }
        };
        editTel.addTextChangedListener(textWatcher);
        editCode.addTextChangedListener(textWatcher);
        // Swaps the code row's background between focused and unfocused drawables.
        editCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Utils.setBackGround(layoutCode, getResources().getDrawable(hasFocus ? R.drawable.login_pwd_focus_background : R.drawable.login_pwd_background));
            }
        });

        editTel.requestFocus();
        KeyBoardUtils.openKeybord(editTel, getApplicationContext());

        // In debug builds the code field is pre-filled, which also fires the watcher above.
        if (LUtils.isDebug) {
            editCode.setText("1101");
        }
    }

    /**
     * Uses setClickable rather than setEnabled, so the button keeps its enabled state and only
     * stops reacting to clicks while its background changes.
     */
    private void setLoginBtnUnEnable() {
        btnLogin.setClickable(false);
        Utils.setBackGround(btnLogin, getResources().getDrawable(R.drawable.draw_dis_app_btncolor_5radius));
    }

    private void setLoginBtnEnable() {
        btnLogin.setClickable(true);
        Utils.setBackGround(btnLogin, getResources().getDrawable(R.drawable.draw_app_btncolor_r4));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_find_password:
                FindBackAccountActivity.start(this);
                break;
            case R.id.btn_get_code:
                // Ignores a tap that follows the previous one too quickly, so a double tap sends
                // at most one code request.
                if (StrUtil.isFastDoubleClick()) {
                    return;
                }
                String telephone = editTel.getText().toString().trim();
                if (StrUtil.isNull(telephone)) {
                    CommonMethod.makeNoticeShort(this, getString(R.string.input_mobile), false);
                    return;
                } else if (!StrUtil.isMobileNum(telephone)) {
                    CommonMethod.makeNoticeShort(this, getString(R.string.input_sure_mobile), false);
                    return;
                }
                // The button is blocked before the request so no second code is sent meanwhile;
                // onFailure unblocks it, while onSuccess hands it to a countdown of 60000 ms
                // ticking every 1000 ms, that is 60 one-second steps.
                btnGetCode.setClickable(false);
                GetCodeUtil.getCode(this, telephone, "1", new GetCodeUtil.NetRequestListener() {

                    @Override
                    public void onSuccess() {
                        RegisterTimerTextView timeCount = new RegisterTimerTextView(60000, 1000, btnGetCode, getResources(), getString(R.string.get_code));
                        timeCount.start();
                        editCode.requestFocus();
                        KeyBoardUtils.openKeybord(editCode, getApplicationContext());
                    }

                    @Override
                    public void onFailure() {
                        btnGetCode.setClickable(true);
                    }
                });
                break;
            case R.id.btn_login:
                // Each failed check logs a failed tracking event labelled with the button text,
                // type 3 in bind mode or 2 otherwise, before showing its notice and returning; the
                // page passed is "/login/mobile" in both modes.
                String mobile = editTel.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    LoginUtil.markEvent("/login/mobile", isBindWX ? 3 : 2, false, false, btnLogin.getText().toString());
                    CommonMethod.makeNoticeShort(this, getString(R.string.mobile_is_no_empty), false);
                    return;
                } else if (!StrUtil.isMobileNum(mobile)) {
                    LoginUtil.markEvent("/login/mobile", isBindWX ? 3 : 2, false, false, btnLogin.getText().toString());
                    CommonMethod.makeNoticeShort(this, getString(R.string.input_sure_mobile), false);
                    return;
                }

                // The code is used as typed, without the trim applied to the phone number.
                String mCode = editCode.getText().toString();
                if (TextUtils.isEmpty(mCode)) {
                    LoginUtil.markEvent("/login/mobile", isBindWX ? 3 : 2, false, false, btnLogin.getText().toString());
                    CommonMethod.makeNoticeShort(this, getString(R.string.input_message_code), false);
                    return;
                }

                if (isBindWX) {
                    bindWX(mobile, mCode);
                } else {
                    login(mobile, mCode);
                }
                break;
            default:
                break;
        }
    }


    /**
     * 手机号验证码登录
     */
    private void login(String telephone, String mCode) {
        // On success the new-user flag is is_new == 1 and callBack then returns the result; on
        // failure only the failed event is logged and the screen stays open.
        CommonHttpRequest.login(this, telephone, mCode, new CommonHttpRequest.CommonRequestCallBack() {
            @Override
            public void onSuccess(Object objResult) {
                LoginStatu loginStatu = (LoginStatu) objResult;
                LoginUtil.markEvent("/login/mobile", 2, loginStatu.getIs_new() == 1, true, btnLogin.getText().toString());
                callBack(loginStatu);
            }

            @Override
            public void onFailure(HttpException exception, String errormsg) {
                LoginUtil.markEvent("/login/mobile", 2, false, false, btnLogin.getText().toString());
            }
        });
    }

    /**
     * Returns the login outcome to the caller and ends the screen.
     */
    private void callBack(LoginStatu loginStatu) {
        // Runs only when both token and uid were entered; the token is stored with an "A " prefix
        // in the "jlongg" preferences and through ITokenManager, the WeCom token is written as an
        // empty string, and the uid is stored under "uid".
        if(!TextUtils.isEmpty(editToken.getText().toString().trim())&&!TextUtils.isEmpty(editUid.getText().toString().trim())){
            SPUtils.put(getApplicationContext(), Constance.enum_parameter.TOKEN.toString(), "A "+editToken.getText().toString().trim(), "jlongg");
            ARouter.getInstance().navigation(ITokenManager.class).writeToken(AppGlobal.getInstance().getApplication(), "A "+editToken.getText().toString().trim());
            ARouter.getInstance().navigation(ITokenManager.class).writeTokenOfWeCom(AppGlobal.getInstance().getApplication(), "");
            SPUtils.put(getApplicationContext(),"uid" , editUid.getText().toString().trim(), "jlongg");
        }

        // The activity's own launching intent is reused as result data, so its original extras go
        // back to the caller along with these.
        Intent data = getIntent();
        data.putExtra("login_status", loginStatu);
        // The change list is cast to Serializable so putExtra accepts it.
        data.putExtra("changetotal",(Serializable)loginStatu.getChange_num_list());
        data.putExtra("is_new", loginStatu.getIs_new() == 1);
        data.putExtra("is_logout", loginStatu.getIs_cancel());
        // Any verified value above zero becomes true.
        data.putExtra("verified", loginStatu.getVerified() > 0);
        // 48 is the result code the caller checks for a completed login or bind.
        setResult(48, data);
        finish();
    }

    public void bindWX(String mTelePhone, String mCode) {
        // Sends phone, code, wechatid from the launching intent, role, device id and OAID, plus
        // invite_code only when one is stored, to the signup endpoint.
        RequestParams params = RequestParamsToken.getExpandRequestParams(this);
        params.addBodyParameter("telph", mTelePhone);
        params.addBodyParameter("vcode", mCode);
        String wechatid = getIntent().getStringExtra("wechatid");
        params.addBodyParameter("wechatid", wechatid);
        params.addBodyParameter("role", UclientApplication.getRoler());
        params.addBodyParameter("device_token", AppUtils.getImei(this));
        params.addBodyParameter("oaid", OAIDHelper.get().getUnencryptedOaid());
        String invite_code = SceneListener.getInvite_code(this);
        if(!TextUtils.isEmpty(invite_code)){
            params.addBodyParameter("invite_code",invite_code);
        }
        String url = "https://api.app.example/v2/signup/login";
        CommonHttpRequest.commonRequest(this, url, LoginStatu.class, CommonHttpRequest.OBJECT, params, true, new CommonHttpRequest.CommonRequestCallBack() {

            @Override
            public void onSuccess(Object objResult) {
                LoginStatu loginStatu = (LoginStatu) objResult;

                // Login info is saved before callBack finishes the activity; the success event is
                // logged after that call, reading the button text from the still-existing view.
                DataUtil.putUserLoginInfo(LoginForTelOrBindWXActivity.this, loginStatu);
                callBack(loginStatu);
                LoginUtil.markEvent("/mobile/bind", 3, loginStatu.getIs_new() == 1, true, btnLogin.getText().toString());
            }

            @Override
            public void onFailure(HttpException exception, String errormsg) {
                LoginUtil.markEvent("/mobile/bind", 3, false, false, btnLogin.getText().toString());
            }
        });
    }

}
