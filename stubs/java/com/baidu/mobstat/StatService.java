// Stand-in for Baidu Mobile Statistics: accepts events and only logs them.
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

public class StatService {
    public static void onEvent(Context context, String eventId, String label) {
        Log.d("StatService", "onEvent " + eventId + " " + label);
    }
}
