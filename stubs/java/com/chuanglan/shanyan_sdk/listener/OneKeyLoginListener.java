// Stand-in for the ShanYan (Chuanglan) one-key login SDK: the result of a one-key login on the authorisation page.
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
