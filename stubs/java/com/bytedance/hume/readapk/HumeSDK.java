// Stand-in for the ByteDance Hume sub-channel SDK: this build carries no sub-channel data, so the
// channel is empty.
package com.bytedance.hume.readapk;

import android.content.Context;

public class HumeSDK {
    public static String getVersion() {
        return "stand-in";
    }

    public static String getChannel(Context context) {
        return "";
    }
}
