// Stand-in for the Alipay face verification (ZIM) SDK: verification result callback.
package com.alipay.face.api;

public interface ZIMCallback {
    boolean response(ZIMResponse response);
}
