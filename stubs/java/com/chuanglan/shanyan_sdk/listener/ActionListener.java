// Stand-in for the ShanYan (Chuanglan) one-key login SDK: user actions on the authorisation page.
package com.chuanglan.shanyan_sdk.listener;

public interface ActionListener {
    void onAction(int type, int code, String message);
}
