// Stand-in for the UMeng/EFS launch performance SDK: accepts trace marks and only logs them.
package com.efs.sdk.launch;

import android.content.Context;
import android.util.Log;

public class LaunchManager {
    public static void onTraceEnd(Context context, String traceName, long timeMillis) {
        Log.d("LaunchManager", "onTraceEnd " + traceName + " " + timeMillis);
    }
}
