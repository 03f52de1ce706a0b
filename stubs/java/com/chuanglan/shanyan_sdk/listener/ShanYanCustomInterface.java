// Stand-in for the ShanYan (Chuanglan) one-key login SDK: click on a custom view of the authorisation page.
package com.chuanglan.shanyan_sdk.listener;

import android.content.Context;
import android.view.View;

public interface ShanYanCustomInterface {
    void onClick(Context context, View view);
}
