package com.torlanex.jlongg.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.torlanex.jlongg.R;
import com.torlanex.jlongg.main.listener.DiaLogTitleListener;

/**
 * 只有标题的确认框：取消只关闭；确认关闭后把构造时传入的 position 交给 listener。
 */
public class DialogOnlyTitle extends Dialog {

    private final TextView btnConfirm;

    public DialogOnlyTitle(Context context, DiaLogTitleListener listener, int position, String title) {
        super(context);
        setContentView(R.layout.library_dialog_left_right_btn);
        ((TextView) findViewById(R.id.library_dialog_title)).setText(title);
        findViewById(R.id.library_dialog_content).setVisibility(View.GONE);
        findViewById(R.id.library_dialog_close).setVisibility(View.GONE);
        TextView btnCancel = findViewById(R.id.library_dialog_btn_left);
        btnCancel.setText(R.string.cancel);
        btnCancel.setOnClickListener(v -> dismiss());
        btnConfirm = findViewById(R.id.library_dialog_btn_right);
        btnConfirm.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.clickAccess(position);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    public void setConfirmBtnName(String name) {
        btnConfirm.setText(name);
    }
}
