/*
 * Shows a dialog that cannot be dismissed with back or an outside tap, asking the user to accept
 * the service agreement and privacy policy. Its wording depends on isRefresh: first-time consent
 * or a notice that the agreement changed. The body text is assembled first. The book-titled
 * agreement names inside it are then made into tappable links, in the theme's primary color, that
 * open the matching web pages. Agreeing calls the listener's right-button callback and closes the
 * dialog. Declining opens a second prompt whose "暂不" button ends the process and whose "去同意"
 * button returns to this dialog.
 */
package com.torlanex.jlongg.main.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.torlanex.jlongg.R;
import com.torlanex.userimpl.utils.UserStartWebUtils;
import com.jz.basic.tools.ThemeUtils;
import com.jz.scaffold.textview.TextViewExtendKt;
import com.user.UserARouteNavigationUtil;

/**
 * 协议弹框
 */
public class AgreementDialog extends Dialog implements View.OnClickListener {

    //服务协议
    public static final String SERVICE_POLICY = UserStartWebUtils.getProtocolH5Url(206);
    //隐私政策
    public static final String PRIVATE_POLICY = UserStartWebUtils.getProtocolH5Url(243);
    /**
     * Needed for the follow-up prompt's builder and for reading the app name.
     */
    private Activity activity;
    private boolean isRefresh;//是否是更新协议弹框
    private DialogLeftRightBtnConfirm.LeftRightBtnListener listener;

    /**
     * createLayout reads isRefresh, so the fields must be assigned first. commendAttribute(false)
     * then blocks both back and outside-touch dismissal.
     */
    public AgreementDialog(Activity activity, boolean isRefresh, DialogLeftRightBtnConfirm.LeftRightBtnListener listener) {
        super(activity, R.style.Custom_Progress);
        this.activity = activity;
        this.isRefresh = isRefresh;
        this.listener = listener;
        createLayout();
        commendAttribute(false);
    }

    public void createLayout() {
        setContentView(R.layout.dialog_agreement);
        //公共
        ScrollView ll_scroll = findViewById(R.id.ll_scroll);//滚动文字
        TextView tv_agreement_title = findViewById(R.id.tv_agreement_title);//协议弹框的标题
        TextView txt_content = findViewById(R.id.txt_content);//内容
        findViewById(R.id.radiobtn_left).setOnClickListener(this);
        findViewById(R.id.radiobtn_right).setOnClickListener(this);
        TextViewExtendKt.setTextBoldDefault((TextView)findViewById(R.id.radiobtn_right));
        // Without LinkMovementMethod, taps on the ClickableSpans below would not be delivered.
        txt_content.setMovementMethod(LinkMovementMethod.getInstance());

        StringBuilder s = new StringBuilder();

        //协议变更
        if(isRefresh){
            // The change notice is shorter, so the scroll area wraps its content instead of
            // keeping its layout height.
            ViewGroup.LayoutParams layoutParams = ll_scroll.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            ll_scroll.setLayoutParams(layoutParams);//弹框高度包裹内容
            tv_agreement_title.setText("协议变更");
            s.append("在我们更新本“用户服务协议“和“隐协议“后，您继续使用我们的产品与/或服务，即意味着您同意本“用户服务协议“和“隐私协议“(含更新版本)内容，并且同意我们按照本《用户服务协议》和《隐私协议》收集、使用、保存和共享您的相关信息。");

          }else{
            s.append("请你务必审慎阅读、充分理解“用户服务协议”和“隐私协议”各条款，包括但不限于：为了向你提供即时通讯、内容分享等服务，我们需要收集你的设备信息、操作日志等个人信息。你可以在“设置”中查看、变更、删除个人信息并管理你的授权。 你可阅读");
            // Split over two appends. The 《》 titles the spans look for are only in this second
            // part; the first part quotes the names with “” instead.
            s.append("《用户服务协议》和《隐私协议》了解详细信息。如你同意，请点击“同意”开始接受我们的服务。");

          }

        //生成构造器
        SpannableStringBuilder message = new SpannableStringBuilder(s.toString());

        //协议部分点击事件
        ClickableSpan serviceProtocol = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                UserARouteNavigationUtil.startWebActivity(SERVICE_POLICY);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Drops the underline that the base ClickableSpan would otherwise draw.
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan serviceprivacy = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                UserARouteNavigationUtil.startWebActivity(PRIVATE_POLICY);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };

        //获取当前主题色
        int colorPrimary = ThemeUtils.getThemeColor(getContext(), R.attr.colorPrimary);
        // Finds the last occurrence, so only the book-titled name becomes a link. For example, the
        // end is begin + 8, the length of 《用户服务协议》.
        int protocolBeignIndex = s.toString().lastIndexOf("《用户服务协议》");
        // lastIndexOf returns -1 when the title is absent, and the span is then skipped instead of
        // throwing.
        if(protocolBeignIndex>= 0){
            message.setSpan(serviceProtocol, protocolBeignIndex, protocolBeignIndex + "《用户服务协议》".length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            message.setSpan(new ForegroundColorSpan(colorPrimary), protocolBeignIndex,
                    protocolBeignIndex + "《用户服务协议》".length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }

        // Same scheme as above, with an end of begin + 6 for 《隐私协议》.
        int privacyBeignIndex = s.toString().lastIndexOf("《隐私协议》");
        if(privacyBeignIndex>= 0){
            message.setSpan(serviceprivacy, privacyBeignIndex, privacyBeignIndex + "《隐私协议》".length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            message.setSpan(new ForegroundColorSpan(colorPrimary), privacyBeignIndex,
                    privacyBeignIndex + "《隐私协议》".length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        txt_content.setText(message);

    }
    /**
     * false makes the dialog modal: it can close only through its own buttons.
     */
    public void commendAttribute(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
        setCancelable(cancel);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.radiobtn_left:
                // Declining does not close this dialog; it only stacks the reminder prompt on top.
                showCloseDialog();
                break;
            case R.id.radiobtn_right:
                //去同意
                if(listener!=null){
                    listener.clickRightBtnCallBack();
                }
                dismiss();
                break;

        }
    }

    //温馨提示弹框
    public void showCloseDialog(){
        // When a setter is called twice, the later call wins, so the prompt ends up not closeable
        // and has no tips. It is also not cancelable, leaving its two buttons as the only way out.
        CommentDialog commentDialog = new CommentDialog.Builder(activity).setCloseable(true)
                .setTipsVisibility(false)
                .setContentText("为了给您提供更好的服务，请同意"+ activity.getString(R.string.app_name) +"《服务协议》和《隐私政策》")
                .setContentGravity(Gravity.CENTER)
                .setSingleButton(false)
                .setCancelOutSide(false)
                .setCancelable(false)
                .setClickDismiss(false)
                .setRightButtonTextColor(ThemeUtils.getThemeColor(getContext(),R.attr.colorPrimary))
                .setTipsVisibility(false)
                .setTitleText("温馨提示")
                .setTitleVisibility(true)
                .setCloseable(false)
                .setLeftText("暂不")
                .setRightText("去同意")
                .build();
        commentDialog.show();
        // The listener is attached after show; buttons are handled once it is set.
        commentDialog.setOnMultipleButtonClickListener(new CommentDialog.OnMultipleButtonClickListener() {
            @Override
            public void onLeftButtonClick(View v) {
                // Ends the whole process rather than just closing the prompt.
                System.exit(0);
            }

            @Override
            public void onRightButtonClick(View v) {
                // Closes only the prompt; the agreement dialog underneath is still showing.
                commentDialog.dismiss();
            }

        });
    }

}
