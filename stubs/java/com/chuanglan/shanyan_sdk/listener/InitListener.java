// Stand-in for the ShanYan (Chuanglan) one-key login SDK: the result of init (pre-fetching the number).
package com.chuanglan.shanyan_sdk.listener;

public interface InitListener {
    void getInitStatus(int code, String result);
}
