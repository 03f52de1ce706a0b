package com.torlanex.jlongg.main.activity.groupManage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.lidroid.xutils.exception.HttpException;
import com.torlanex.jlongg.main.activity.PlainPageActivity;
import com.torlanex.jlongg.main.bean.GroupDiscussionInfo;
import com.torlanex.jlongg.main.bean.GroupManager;
import com.torlanex.jlongg.main.bean.GroupMemberInfo;
import com.torlanex.jlongg.main.util.request.CommonHttpRequest;
import com.torlanex.jlongg.main.util.request.GroupHttpRequest;

import java.util.List;

/**
 * Management page of a group (班组管理) opened from the project drawer: the group as the server keeps it, whether it
 * is still open, and its members.
 */
public class GroupManagerActivity extends PlainPageActivity {

    /**
     * @param isManage the user may manage the group
     * @param from     1 bookkeeping home
     */
    public static void actionStart(Activity activity, GroupDiscussionInfo info, boolean isManage, int from) {
        Intent intent = new Intent(activity, GroupManagerActivity.class);
        intent.putExtra("group_id", info.getGroup_id());
        intent.putExtra("BOOLEAN", isManage);
        intent.putExtra("int_parameter", from);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPage("班组管理");
        String groupId = getIntent().getStringExtra("group_id");
        GroupHttpRequest.getGroupInfo(this, groupId, "group", new CommonHttpRequest.CommonRequestCallBack<GroupManager>() {
            @Override
            public void onSuccess(GroupManager group) {
                if (group == null) {
                    addLine("班组不存在");
                    return;
                }
                GroupDiscussionInfo info = group.getGroup_info();
                if (info != null && !TextUtils.isEmpty(info.getGroup_name())) {
                    addLine(info.getGroup_name()).setTextSize(18);
                }
                if (group.getIs_active() == 0) {
                    addLine("该班组已关闭");
                }
                List<GroupMemberInfo> members = group.getMember_list();
                addLine("班组成员（" + (members == null ? 0 : members.size()) + "人）");
                if (members != null) {
                    for (GroupMemberInfo member : members) {
                        addLine(TextUtils.isEmpty(member.real_name) ? "未填写姓名" : member.real_name);
                    }
                }
            }

            @Override
            public void onFailure(HttpException exception, String errormsg) {
                addLine(TextUtils.isEmpty(errormsg) ? "班组信息加载失败" : errormsg);
            }
        });
    }
}
