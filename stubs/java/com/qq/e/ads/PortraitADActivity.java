// Stand-in for the Tencent GDT ad SDK: its portrait ad page. The app only checks for it as the top
// activity; no ad is ever shown here, so it is never started.
package com.qq.e.ads;

import android.app.Activity;

public class PortraitADActivity extends Activity {
}
