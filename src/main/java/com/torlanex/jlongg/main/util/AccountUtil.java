package com.torlanex.jlongg.main.util;

import android.content.Context;

import com.hcs.uclient.utils.SPUtils;
import com.torlanex.jlongg.main.application.UclientApplication;

/**
 * Bookkeeping display settings of the user.
 */
public class AccountUtil {

    /** Unit the totals are shown in: 1 hours, 2 work days (default), 3 days for work and hours for overtime. */
    public static int getDefaultAccountUnit(Context context) {
        return (int) SPUtils.get(context, "key_default_account_unit" + UclientApplication.getUid(), 2);
    }

    public static void setDefaultAccountUnit(Context context, int unit) {
        SPUtils.put(context, "key_default_account_unit" + UclientApplication.getUid(), unit);
    }

    /** Labels of the units by number. */
    public static final String[] UNIT_NAMES = {"", "按工时", "按工天", "工天+加班小时"};

    /** Label of the unit the records are shown in. */
    public static String getCurrentAccountType(Context context) {
        int unit = getDefaultAccountUnit(context);
        return unit >= 1 && unit <= 3 ? UNIT_NAMES[unit] : "";
    }
}
