/*
 * Builds a full-screen ImageView in code, loads into it the QR code address carried by the
 * MessageBean in the intent, and closes the screen when the image is tapped.
 */
package com.torlanex.jlongg.main.activity.procloud;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.jz.basic.imageloader.ImageLoaderOption;
import com.jz.basic.imageloader.ImageLoaderProxy;
import com.torlanex.jlongg.main.bean.MessageBean;

/**
 * Shows, full screen, the WeChat QR code a chat message carries (message under "BEAN").
 */
public class LoadWechatQrCodeViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView qrCode = new ImageView(this);
        qrCode.setScaleType(ImageView.ScaleType.FIT_CENTER);
        qrCode.setContentDescription("微信二维码");
        // The image is the whole content view, so a tap anywhere on the screen closes it.
        qrCode.setOnClickListener(v -> finish());
        setContentView(qrCode);
        MessageBean message = (MessageBean) getIntent().getSerializableExtra("BEAN");
        // With no message or no extend part, the image stays empty, but the screen still opens and
        // a tap still closes it.
        if (message != null && message.getExtend() != null) {
            ImageLoaderProxy.instance().loadInto(this, message.getExtend().getQr_code(), qrCode, new ImageLoaderOption());
        }
    }
}
