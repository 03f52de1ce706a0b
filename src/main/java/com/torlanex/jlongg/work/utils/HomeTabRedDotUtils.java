/*
 * Stores the find-job red-dot state as Gson JSON in SPUtils, under a key scoped by getKeyWithUid.
 */
package com.torlanex.jlongg.work.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.hcs.uclient.utils.SPUtils;
import com.torlanex.jlongg.main.bean.DiscoverBean;

/**
 * 首页标签红点的本地记录(按用户)
 */
public class HomeTabRedDotUtils {

    private static final String KEY_FIND_JOB_RED = "local_find_job_red_data";

    /** 本地记录的找活红点，没有记录时为 null */
    public static DiscoverBean getLocalFindJobRedData(Context context) {
        String json = (String) SPUtils.get(context, SPUtils.getKeyWithUid(KEY_FIND_JOB_RED), "");
        // Storing null writes the text "null", which Gson reads back as null, the same result as
        // an empty entry.
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, DiscoverBean.class);
    }

    public static void putLocalFindJobRedData(Context context, DiscoverBean discoverBean) {
        SPUtils.put(context, SPUtils.getKeyWithUid(KEY_FIND_JOB_RED), new Gson().toJson(discoverBean));
    }
}
