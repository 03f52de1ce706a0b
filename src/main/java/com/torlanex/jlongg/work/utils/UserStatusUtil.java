/*
 * Keeps its values in static fields in memory only, so they are lost when the process ends; until
 * a setter runs, getVerified gives 0 and getUserInfoStatus gives null.
 */
package com.torlanex.jlongg.work.utils;

import com.torlanex.userimpl.bean.dto.UserInfoExtraDto;

/**
 * 当前用户状态(实名认证、用户信息)的内存缓存
 */
public class UserStatusUtil {

    private static int verified;
    private static UserInfoExtraDto userInfoStatus;

    /** 实名认证：1 已认证，0 未认证 */
    public static int getVerified() {
        return verified;
    }

    /**
     * Stores any int unchanged, with no check against 0 or 1.
     */
    public static void setVerified(int verified) {
        UserStatusUtil.verified = verified;
    }

    public static UserInfoExtraDto getUserInfoStatus() {
        return userInfoStatus;
    }

    public static void setUserInfoStatus(UserInfoExtraDto userInfoStatus) {
        UserStatusUtil.userInfoStatus = userInfoStatus;
    }
}
