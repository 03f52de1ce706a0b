// Stand-in for the ShanYan (Chuanglan) one-key login SDK: whether the authorisation page opened.
package com.chuanglan.shanyan_sdk.listener;

public interface OpenLoginAuthListener {
    void getOpenAuthPageOut(int code, String result);
}
