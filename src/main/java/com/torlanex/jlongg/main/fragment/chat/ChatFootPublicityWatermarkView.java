package com.torlanex.jlongg.main.fragment.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 消息列表底部的宣传水印区域
 */
public class ChatFootPublicityWatermarkView extends FrameLayout {

    public ChatFootPublicityWatermarkView(Context context) {
        this(context, null);
    }

    public ChatFootPublicityWatermarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
