/*
 * Screen where the user enters a contact's mobile number and checks whether that person has passed
 * real-name verification. On start it asks the view model for the current user's own verification
 * status. When that status is present and not 3, it opens a blocking dialog that either sends the
 * user to the verification flow or closes the screen. Query results arrive through the view
 * model's data LiveData and are shown either as a five-row list or as a warning dialog. A bus
 * event with code 0 closes the blocking dialog, and onResume fetches the status again whenever a
 * dialog exists but is hidden.
 */
package com.torlanex.jlongg.main.activity.me;

import android.app.Activity;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hcs.uclient.utils.CallPhoneUtil;
import com.hcs.uclient.utils.StrUtil;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.databinding.ActivityQueryNameAuthBinding;
import com.torlanex.jlongg.main.activity.me.viewmodel.QueryNameViewModel;
import com.torlanex.jlongg.main.bean.CheckVerifier;
import com.torlanex.jlongg.main.bean.status.BusEvent;
import com.torlanex.jlongg.main.dialog.CommentDialog;
import com.torlanex.jlongg.main.util.ActionStartUtils;
import com.torlanex.jlongg.main.util.AppTextUtils;
import com.torlanex.jlongg.main.util.CommonMethod;
import com.torlanex.jongg.widget.DrawableTextView;
import com.torlanex.library.base.custom.ClearEditText;
import com.torlanex.library.base.custom.DrawableButton;
import com.torlanex.library.core.base.BaseActivity;
import com.torlanex.userimpl.bean.dto.UserVerifiedDto;
import com.jz.basic.tools.ThemeUtils;
import com.jz.common.mamanger.SetupConfigManager;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class QueryNameAuthActivity extends BaseActivity<ActivityQueryNameAuthBinding, QueryNameViewModel> {

    private Activity mContext;

    private DrawableTextView arrow;
    private TextView tips;
    private ClearEditText phone_num;
    private DrawableButton query_button;
    private RecyclerView recyclerView;
    private QueryAuthNameAdapter authNameAdapter;

    @Override
    protected void preActive() {
        mContext = this;
        setStatusBarColor();
        mViewBinding.titleLayout.title.setText(getString(R.string.xsm));
        tips = findViewById(R.id.tips);
        arrow = findViewById(R.id.arrow);
        phone_num = findViewById(R.id.phone_num);
        query_button = findViewById(R.id.query_button);
        recyclerView = findViewById(R.id.recyclerView);
        // The collapsed tip shows only the first paragraph; tapping the arrow swaps in the full
        // text in onClick.
        tips.setText(mViewModel.firstText());
        /*设置只能输入11位*/
        phone_num.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        // Both views route to onClick below; the arrow is hidden once tapped, so the expansion
        // happens only once.
        setOnClick(query_button, arrow);
        authNameAdapter = new QueryAuthNameAdapter(R.layout.query_name_auth_item);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(authNameAdapter);
    }

    @Override
    protected void subscribeObserver() {
        // Fired by the clickable phone span that the view model's expand builds, and dials the
        // number that span posts.
        mViewModel.clickText.observe(this, s -> CallPhoneUtil.callPhone(this, s));
        mViewModel.data.observe(this, data -> {
            // Null means the request failed or returned no result; the previous list and its
            // visibility are left as they were.
            if (data == null) {
                return;
            }
            // Status 0 hides any earlier result and shows the not-verified warning; any other
            // status maps the returned user info to rows.
            if (data.getStatus() == 0) {
                recyclerView.setVisibility(View.GONE);
                queryResultDialog();
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                List<CheckVerifier> list = mViewModel.convertData(data.getUser_info());
                authNameAdapter.replaceData(list);
            }
        });
        mViewModel.getUserInfoLiveData().observe(this, u -> {
            // The view model posts null for a failed request, an unsuccessful response or missing
            // data, and without the status the screen cannot decide access, so it closes.
            if (u == null) {
                finish();
                return;
            }
            // Stored before any dialog is built, so the dialog's verify button can find it.
            verifyInfoDto = u;
            Integer verified = u.getVerified();
            // A null status shows no dialog, and any non-null value other than 3 blocks the
            // screen; the bank switch only picks the dialog's wording, with 1 selecting the reward
            // text.
            if (verified != null && verified != 3) {
                Integer myBankSwitch = u.getMyBankSwitch();
                if (myBankSwitch != null && myBankSwitch == 1) {
                    noAuthDialog(true);
                } else {
                    noAuthDialog(false);
                }
            }
        });
        LiveEventBus.get(BusEvent.QueryNameAuth.class).observe(this, e -> {
            // Only code 0 closes the blocking dialog; other codes, and the case where no dialog
            // was ever built, are ignored.
            if (e != null && e.code == 0) {
                if (noAuthDialog != null) {
                    noAuthDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void dataObserve() {
        getUserInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches again only after a dialog has been created and then dismissed, for example on
        // return from the verification screen; on first start dataObserve has already fetched, and
        // nothing is fetched while the dialog is showing.
        if (noAuthDialog != null && !noAuthDialog.isShowing()) {
            getUserInfo();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.query_button) {
            // Empty input and numbers rejected by StrUtil.isMobileNum each show a toast and stop
            // before any request is sent.
            if (TextUtils.isEmpty(phone_num.getText())) {
                CommonMethod.makeNoticeShort("请输入手机号查询", false);
                return;
            }
            if (!StrUtil.isMobileNum(phone_num.getText().toString())) {
                CommonMethod.makeNoticeShort("请输入正确的手机号", false);
                return;
            }
            mViewModel.queryVerifier(phone_num.getText().toString());
        } else if (id == R.id.arrow) {
            arrow.setVisibility(View.GONE);
            // LinkMovementMethod is needed for the ClickableSpan inside the expanded text to
            // receive taps.
            tips.setMovementMethod(LinkMovementMethod.getInstance());
            tips.setText(mViewModel.expand(ThemeUtils.getThemeColor(this, R.attr.colorPrimary)));
        }
    }

    private UserVerifiedDto verifyInfoDto;

    private void getUserInfo() {
        mViewModel.getUserInfo();
    }

    private CommentDialog noAuthDialog;

    /**
     * Each call builds a new dialog and replaces the noAuthDialog field, which onResume and the
     * bus observer read.
     */
    private void noAuthDialog(boolean isOpenMyBankAuth) {
        String wsBankOpenAwardCount = SetupConfigManager.getWsBankOpenAwardCount();
        String wsBankOpenAwardUnit = SetupConfigManager.getWsBankOpenAwardUnit();
        String s;
        SpannableStringBuilder builder;
        String lTitle;

        if (isOpenMyBankAuth) {
            // The award count and unit are joined, and every occurrence of that joined text in the
            // message is coloured with the theme's primary colour.
            s = wsBankOpenAwardCount + wsBankOpenAwardUnit;
            String str = "通过实名认证可查询工友信息，\n还可得" + s + "!";
            builder = new SpannableStringBuilder(str);
            Pattern pattern = Pattern.compile(s);
            Matcher m = pattern.matcher(str);
            while (m.find()) {
                builder.setSpan(new ForegroundColorSpan(ThemeUtils.getThemeColor(this, R.attr.colorPrimary)), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            lTitle = "实名有奖";
        } else {
            builder = new SpannableStringBuilder("通过实名认证可查询工友信息");
            lTitle = "温馨提示";
        }
        // Back presses and outside taps cannot close it, and the buttons don't dismiss it on their
        // own, so each listener below dismisses it explicitly.
        noAuthDialog = new CommentDialog.Builder(this)
                .setTitleText(lTitle)
                .setCloseable(true)
                .setTipsVisibility(false)
                .setContentText(builder)
                .setContentGravity(Gravity.CENTER)
                .setSingleButton(false)
                .setCancelOutSide(false)
                .setCancelable(false)
                .setClickDismiss(false)
                .setRightButtonTextColor(ThemeUtils.getThemeColor(this, R.attr.colorPrimary))
                .setRightText("立即认证")
                .build();
        noAuthDialog.show();
        noAuthDialog.setOnMultipleButtonClickListener(new CommentDialog.OnMultipleButtonClickListener() {
            // The left button and the close icon both dismiss the dialog and finish the screen, so
            // the user cannot stay on it without verifying.
            @Override
            public void onLeftButtonClick(View view) {
                noAuthDialog.dismiss();
                finish();
            }

            @Override
            public void onRightButtonClick(View view) {
                noAuthDialog.dismiss();
                /*跳转到实名认证*/
                if (verifyInfoDto == null) {
                    return;
                }
                ActionStartUtils.actionStartRealNameAuth(QueryNameAuthActivity.this, 0, 6);
            }
        });
        noAuthDialog.setOnClickCloseButtonListener(new CommentDialog.OnClickCloseButtonListener() {
            @Override
            public void closeImageClick(View view) {
                noAuthDialog.dismiss();
                finish();
            }
        });
    }


    /**
     * Binds each CheckVerifier to a row that shows its option label and its value, with the value
     * passed through AppTextUtils.setTextNonNull.
     */
    private static final class QueryAuthNameAdapter extends BaseQuickAdapter<CheckVerifier, BaseViewHolder> {

        public QueryAuthNameAdapter(@LayoutRes int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, CheckVerifier item) {
            int position = helper.getAdapterPosition();
            // setGone receives true for every row except the last; with the five rows from
            // convertData, position 4 is the only one that gets false.
            helper.setText(R.id.option_name, item.getOption())
                    .setText(R.id.value, AppTextUtils.setTextNonNull(item.getValue()))
                    .setGone(R.id.div, position != mData.size() - 1);
        }
    }

    /**
     * One-button notice for a queried number with status 0; it is not kept in a field, so nothing
     * else in the screen dismisses it.
     */
    private void queryResultDialog() {
        new CommentDialog.Builder(this)
                .setTitleText(getString(R.string.warm_tips))
                .setCloseable(true)
                .setTipsVisibility(false)
                .setContentGravity(Gravity.CENTER)
                .setContentText("该手机号没有在吉工家实名认证过，请小心联系，你也可以喊他到吉工家上实名认证，大家更放心。")
                .setSingleButton(true)
                .setSingleButtonText(getString(R.string.confirm))
                .build()
                .show();
    }
}
