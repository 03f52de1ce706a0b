/*
 * Shows a dialog that cannot be dismissed with back or an outside tap, asking the user to bind a
 * phone number, with a two-color HTML notice. "See later" reports bindWxTelephoneFail to the
 * listener and closes the dialog. The bind button calls checkIsBind with no arguments.
 */
package com.torlanex.jlongg.main.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.torlanex.jlongg.R;

/**
 * 绑定手机弹出框
 * */
public class DialogBindWX extends Dialog implements View.OnClickListener {
    private Activity activity;

    private CustomProgress bindProgress;
    private BindListener   listener;


    public void createLayout() {
        setContentView(R.layout.dialog_bind_wx);
        Button btn_bind = findViewById(R.id.go_bind_btn);
        TextView seeLater = findViewById(R.id.see_later);
        btn_bind.setOnClickListener(this);
        seeLater.setOnClickListener(this);
        TextView textview2 = findViewById(R.id.textview2);

        // Renders the notice in two colors through font tags: grey for the explanation and black
        // for the required action.
        textview2.setText(Html.fromHtml("<font color='#787878'>根据国家相关政策法规对于账号实名的要求，为确保吉工家所有功能的正常使用，请先</font><font color='#000000'>完成手机绑定。</font>"));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_bind_btn:
                checkIsBind();
                break;
            case R.id.see_later:
                // The failure callback runs before dismiss and is skipped when no listener was
                // given.
                if(listener!=null){
                    listener.bindWxTelephoneFail();
                }
                DialogBindWX.this.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * The listener is stored before createLayout, and commendAttribute(false) leaves the two
     * buttons as the only way to close.
     */
    public DialogBindWX(Activity context, BindListener listener) {
        super(context, R.style.Custom_Progress);
        this.activity = context;
        this.listener = listener;
        createLayout();
        commendAttribute(false);
    }

    public void commendAttribute(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
        setCancelable(cancel);
    }

    public void checkIsBind(String... permissions) {
    }




    public interface  BindListener{
        void bindWxTelephoneSuccess();

        void bindWxTelephoneFail();
    }
}
