/*
 * Keeps one TipsTimeBean per key as JSON in a private SharedPreferences file. getCurrentInfo reads
 * a record and rejects it unless it belongs to the logged-in uid. saveCurrentTime refreshes or
 * creates the record through saveH5DialogTime, and removeData empties the whole file.
 */
package com.torlanex.jlongg.config;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jz.common.compat.bean.TipsTimeBean;
import com.torlanex.jlongg.main.application.UclientApplication;

/**
 * 按用户记录的提示弹窗时间(键见 {@link JgjConstConfig.SpKey})，退出登录时清除
 */
public class JgjAppConfig {

    /**
     * Every key lives in this one file, so removeData wipes all of them for all users.
     */
    private static final String FILE_NAME = "jgj_app_config";

    /**
     * 当前登录用户上次记录的时间，没有记录或记录属于其他用户时为 null
     */
    public static TipsTimeBean getCurrentInfo(String key) {
        Context context = UclientApplication.getInstance();
        String json = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        TipsTimeBean bean = new Gson().fromJson(json, TipsTimeBean.class);
        // A record written under another uid reads as absent. It stays stored until it is
        // overwritten or removeData runs.
        if (bean == null || !TextUtils.equals(bean.getUid(), UclientApplication.getUid())) {
            return null;
        }
        return bean;
    }

    /**
     * 记录本次弹窗时间(当前时间)
     */
    public static void saveCurrentTime(Context context, boolean isFirst, String key) {
        // isFirst skips the read and always writes a new record. Example: the stored uid is A and
        // the current uid is B, so getCurrentInfo returns null and a new bean with the current
        // time and uid B replaces it.
        TipsTimeBean bean = isFirst ? null : getCurrentInfo(key);
        if (bean == null) {
            bean = new TipsTimeBean(System.currentTimeMillis(), UclientApplication.getUid());
        } else {
            // Reusing the stored bean keeps its other fields and changes only the time.
            bean.setCurrentTime(System.currentTimeMillis());
        }
        saveH5DialogTime(context, bean, key);
    }

    /**
     * 记录 H5 选择的时间
     */
    public static void saveH5DialogTime(Context context, TipsTimeBean tipsTimeBean, String key) {
        // apply() writes in the background and overwrites any earlier value under this key.
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit()
                .putString(key, new Gson().toJson(tipsTimeBean)).apply();
    }

    public static void removeData(Context context) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
