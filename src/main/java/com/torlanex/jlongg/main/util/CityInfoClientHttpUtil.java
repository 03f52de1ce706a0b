/*
 * Lazily creates one shared holder under the class lock. release drops it, so the next initialize
 * after a release builds a fresh instance.
 */
package com.torlanex.jlongg.main.util;

/**
 * 首页城市信息请求的持有者，首页关闭时释放
 */
public class CityInfoClientHttpUtil {
    private static CityInfoClientHttpUtil instance;

    public static synchronized CityInfoClientHttpUtil initialize() {
        if (instance == null) {
            instance = new CityInfoClientHttpUtil();
        }
        return instance;
    }

    public void release() {
        synchronized (CityInfoClientHttpUtil.class) {
            instance = null;
        }
    }
}
