/*
 * Builds the form in code: a hint line, a text field for the introduction, and a send button.
 * Clicking checks the uid, disables the button, and posts the uid with the trimmed text. On
 * success it shows a notice, sets RESULT_SENT and closes. On failure it only re-enables the button
 * so the user can try again.
 */
package com.torlanex.jlongg.main.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.jlongg.main.util.RequestParamsToken;
import com.torlanex.jlongg.main.util.request.CommonHttpRequest;
import com.torlanex.library.base.utils.CommonMethod;

/**
 * Add-friend screen, route /message/AddFriendSendCode. The web page hands it the uid of the person to add as
 * "param1" (its group_id) and takes result code 151 as the request being sent. The request carries a line of
 * introduction the user may change.
 */
public class AddFriendSendCodectivity extends PlainPageActivity {

    /** Result code of a sent request. */
    public static final int RESULT_SENT = 151;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPage("添加好友");
        addLine("发送添加好友申请，对方同意后即可聊天");
        EditText text = new EditText(this);
        String name = UclientApplication.getRealName();
        // Prefills "我是" plus the user's real name, for example "我是张三"; with no name the field
        // starts empty and only the hint shows.
        text.setText(TextUtils.isEmpty(name) ? "" : "我是" + name);
        text.setHint("填写验证信息");
        content.addView(text);
        Button send = new Button(this);
        send.setText("发送");
        content.addView(send);
        // Read once when the screen is created; every click uses this same value.
        String uid = getIntent().getStringExtra("param1");
        send.setOnClickListener(v -> {
            // A missing or empty uid shows a notice and sends nothing, and the button stays
            // enabled.
            if (TextUtils.isEmpty(uid)) {
                CommonMethod.makeNoticeShort(this, "没有要添加的人", false);
                return;
            }
            // Disabled while the request is out so repeated taps send only one application. It is
            // re-enabled only on failure, because success closes the screen.
            send.setEnabled(false);
            RequestParams params = RequestParamsToken.getExpandRequestParams(this);
            params.addBodyParameter("uid", uid);
            // Trimmed before sending; an empty introduction is still sent.
            params.addBodyParameter("msg_text", text.getText().toString().trim());
            CommonHttpRequest.commonRequest(this, "https://api.app.example/v2/friend/add", Object.class,
                    CommonHttpRequest.OBJECT, params, true, new CommonHttpRequest.CommonRequestCallBack<Object>() {
                        @Override
                        public void onSuccess(Object object) {
                            CommonMethod.makeNoticeShort(AddFriendSendCodectivity.this, "好友申请已发送", true);
                            // The result is set before finish so the caller receives code 151.
                            setResult(RESULT_SENT);
                            finish();
                        }

                        @Override
                        public void onFailure(HttpException exception, String errormsg) {
                            send.setEnabled(true);
                        }
                    });
        });
    }
}
