/*
 * Builds the page entirely in code with no layout resource: a title, a notice line, a fixed
 * unverified status and a back button, stacked vertically.
 */
package com.torlanex.jlongg.work.ui.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 人脸识别(存管)页；应用内通知按页面类名判断是否在此页展示
 * <p>
 * Stand-in: this page stands in for the MyBank (网商银行) custody real-person verification, a bank
 * service that can't be had here. Nothing is verified: the page never answers 295 (verified), so
 * the H5 page that opened it (WebViewService.verified) stays not verified.
 * Extras as the caller hands them: STRING2 the bank app's download url, STRING3 the role to verify,
 * BOOLEAN no jump to a success page.
 */
public class CommerceBankAuthActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Converts 16 dp to pixels, so a density of 3.0 gives 48 px, which then pads the root and
        // spaces the text lines.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(this);
        title.setText("网商银行实人认证");
        title.setTextSize(18);
        title.setGravity(Gravity.CENTER);
        root.addView(title);

        TextView standIn = new TextView(this);
        standIn.setText("此页代替网商银行存管实人认证，该银行服务在本程序中不可用");
        standIn.setPadding(0, pad, 0, 0);
        root.addView(standIn);

        TextView status = new TextView(this);
        // The status text is set once here, and nothing on the page ever changes it.
        status.setText("认证状态：未认证");
        status.setPadding(0, pad, 0, pad);
        root.addView(status);

        Button back = new Button(this);
        back.setText("返回");
        // The button only finishes the page and never calls setResult, so a caller waiting for a
        // result gets RESULT_CANCELED.
        back.setOnClickListener(v -> finish());
        root.addView(back);
        setContentView(root);
    }
}
