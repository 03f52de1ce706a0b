/*
 * Stores the group's members in a static list and opens the complaint H5 page with their uids
 * joined by commas, so uids 12, 34 and 56 give "12,34,56". The list outlives the call, and the
 * report page can read it back through getMemberList until clearMemberList runs or the next report
 * replaces it.
 */
package com.torlanex.jlongg.main.util;

import android.app.Activity;

import com.jz.common.utils.CommonH5NavigationUtil;
import com.torlanex.jlongg.main.bean.GroupMemberInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Reporting a member of a group: the members are kept for the report page, which picks the
 * reported one, and the report page is opened.
 */
public class ChooseReportMemberUtil {

    private static final List<GroupMemberInfo> memberList = new ArrayList<>();

    public static List<GroupMemberInfo> getMemberList() {
        return memberList;
    }

    public static void skipToReportH5(List<GroupMemberInfo> members, Activity activity) {
        // Cleared first so members of an earlier report never carry into this one. A null list
        // leaves it empty.
        memberList.clear();
        if (members != null) {
            memberList.addAll(members);
        }
        StringBuilder uids = new StringBuilder();
        for (GroupMemberInfo member : memberList) {
            if (uids.length() > 0) {
                uids.append(',');
            }
            uids.append(member.getUid());
        }
        CommonH5NavigationUtil.jumpToComplaintPage(uids.toString(), 1, 0, "", "");
    }

    public static void clearMemberList() {
        memberList.clear();
    }
}
