// Stand-in for the ShanYan (Chuanglan) one-key login SDK: its authorisation page. The stand-in
// never opens it (auth always fails), the app only checks for it as the top activity.
package com.chuanglan.shanyan_sdk.view;

import android.app.Activity;

public class ShanYanOneKeyActivity extends Activity {
}
