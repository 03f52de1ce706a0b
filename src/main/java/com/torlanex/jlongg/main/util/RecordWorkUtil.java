/*
 * Builds the item lists for the bookkeeping screens' grids and the unit picker. Each grid item
 * carries a numeric menu id, a label and one shared icon. The bottom grid depends on the role
 * UclientApplication reports, and the management grid shows the current bill unit from
 * AccountUtil.
 */
package com.torlanex.jlongg.main.util;

import android.content.Context;

import com.torlanex.jlongg.R;
import com.torlanex.jlongg.account.popwindow.ChangeAccountUnitDisplayModePopwindow;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.jlongg.main.bean.HorizotalItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The function grid of the bookkeeping home, by role.
 */
public class RecordWorkUtil {

    /**
     * Worker (role 1): flow, statistics, unsettled, transfer (15), real name (17), personal book,
     * notebook, management. Foreman (role 2): flow, statistics, record for others, transfer (14),
     * merged records, payslip, record statistics, management. isShowMyBank labels the transfer as
     * the MyBank one.
     */
    public static ArrayList<HorizotalItemBean> getAccountBottomGridViewItem(Context context, boolean isShowMyBank) {
        ArrayList<HorizotalItemBean> list = new ArrayList<>();
        // Both roles use the same label, but the menu id differs: 14 for a foreman, 15 for a
        // worker.
        String transfer = isShowMyBank ? "网商转账" : "转账";
        // Any role other than 2, including 0 or an unset role, gets the worker grid.
        if (UclientApplication.getRolerInt() == 2) {
            add(context, list, 0, "流水");
            add(context, list, 1, "统计");
            add(context, list, 7, "代他记");
            add(context, list, 14, transfer);
            add(context, list, 2, "合并记工");
            add(context, list, 16, "工资条");
            add(context, list, 24, "记工统计");
            add(context, list, 8, "管理明细");
        } else {
            add(context, list, 0, "流水");
            add(context, list, 1, "统计");
            add(context, list, 5, "未结算");
            add(context, list, 15, transfer);
            add(context, list, 17, "个人实名");
            add(context, list, 20, "个人账本");
            add(context, list, 25, "记事本");
            add(context, list, 8, "管理明细");
        }
        return list;
    }

    /**
     * Every item gets the same icon, so items differ only in menuId and label.
     */
    private static void add(Context context, ArrayList<HorizotalItemBean> list, int menuId, String menu) {
        list.add(new HorizotalItemBean(menuId, menu, context.getDrawable(R.drawable.icon_record_grid_item)));
    }

    /** The account-management grid: batch delete, bill unit (with the current one), record for others, project wages, attendance mode, sound, recovery, alert, history statistics and help. */
    public static List<HorizotalItemBean> getAccountManageGridViewItem(Context context) {
        List<HorizotalItemBean> list = new ArrayList<>();
        ArrayList<HorizotalItemBean> tmp = new ArrayList<>();
        // Id 7 repeats the foreman's bottom-grid entry for 代他记.
        add(context, tmp, 3, "批量删除");
        add(context, tmp, 6, "记工单位");
        // Index 1 is the "记工单位" item because it was added second; adding an item before it would
        // put the unit on the wrong entry.
        tmp.get(1).setValue(AccountUtil.getCurrentAccountType(context));
        add(context, tmp, 7, "代他记");
        add(context, tmp, 9, "项目工资设置");
        add(context, tmp, 10, "考勤模式");
        add(context, tmp, 19, "记账提示音");
        add(context, tmp, 21, "恢复数据");
        add(context, tmp, 22, "记工提醒");
        add(context, tmp, 23, "历史工作量统计");
        add(context, tmp, 4, "记账帮助");
        list.addAll(tmp);
        return list;
    }

    /** Units the records can be shown in. */
    public static List<ChangeAccountUnitDisplayModePopwindow.SingleSelected> getWorkTypeItem(Context context) {
        List<ChangeAccountUnitDisplayModePopwindow.SingleSelected> list = new ArrayList<>();
        // Codes "1" to "3" pair with UNIT_NAMES entries 1 to 3; entry 0 is not offered.
        list.add(new ChangeAccountUnitDisplayModePopwindow.SingleSelected("1", AccountUtil.UNIT_NAMES[1]));
        list.add(new ChangeAccountUnitDisplayModePopwindow.SingleSelected("2", AccountUtil.UNIT_NAMES[2]));
        list.add(new ChangeAccountUnitDisplayModePopwindow.SingleSelected("3", AccountUtil.UNIT_NAMES[3]));
        return list;
    }
}
