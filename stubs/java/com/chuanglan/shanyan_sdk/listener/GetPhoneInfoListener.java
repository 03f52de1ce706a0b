// Stand-in for the ShanYan (Chuanglan) one-key login SDK: the result of pre-fetching the phone number.
package com.chuanglan.shanyan_sdk.listener;

public interface GetPhoneInfoListener {
    void getPhoneInfoStatus(int code, String result);
}
