package com.torlanex.jlongg.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Shows how the backup of local records goes, as the sync reports it through the
 * "jgj.action.push" broadcast: started, finished (the dialog closes) or stopped by an error.
 */
public class DialogBackUpData extends Dialog {

    public static final String STATUS_START = "jgj.action.push.start";
    public static final String STATUS_COMPLETE = "jgj.action.push.complete";
    public static final String STATUS_ERROR = "jgj.action.push.error.exit";

    private final TextView statusText;

    public DialogBackUpData(Context context) {
        super(context);
        statusText = new TextView(context);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        statusText.setPadding(padding, padding, padding, padding);
        statusText.setGravity(Gravity.CENTER);
        statusText.setText("正在备份记工数据...");
        setContentView(statusText);
        setCanceledOnTouchOutside(false);
    }

    public void setStatus(String status) {
        if (STATUS_START.equals(status)) {
            statusText.setText("正在备份记工数据...");
        } else if (STATUS_COMPLETE.equals(status)) {
            statusText.setText("备份成功");
            dismiss();
        } else if (STATUS_ERROR.equals(status)) {
            statusText.setText("备份失败，请检查网络后重试");
            setCanceledOnTouchOutside(true);
        }
    }
}
