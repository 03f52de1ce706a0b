/*
 * Shows a popup with one group member's details and two actions. The constructor copies the
 * member's uid, activation flag and group context into fields, then calls initView. initView fills
 * in the name and phone number and chooses a hint from the register and sync flags. Every click
 * closes the dialog first. It then either opens a share sheet whose invite link carries the
 * current user's uid, or opens the member's profile, or shows a short notice if the member is not
 * registered.
 */
package com.torlanex.jlongg.main.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.torlanex.jlongg.R;
import com.torlanex.jlongg.main.activity.ChatUserInfoActivity;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.jlongg.main.bean.GroupMemberInfo;
import com.torlanex.jlongg.main.bean.Share;
import com.torlanex.library.base.utils.BackGroundUtil;
import com.torlanex.library.base.utils.CommonMethod;

/**
 * 项目管理：成员信息弹框
 */

public class DialogProjectJgj extends Dialog implements View.OnClickListener {
    /**
     * Hosting activity; it supplies the hint strings, anchors the share popup and starts the
     * profile screen.
     */
    private Activity activity;
    private String classType;
    private String groupId;
    /**
     * True only when the member's is_active equals 1; it controls both the hint text and whether
     * tapping the name opens the profile.
     */
    private boolean isRegister;
    private String uid;

    /**
     * 显示弹框
     *
     * @param name           姓名
     * @param tel            手机号
     * @param isSourcePerson 是否为来源人
     * @param isSynced       是否已同步
     */
    public void initView(String name, String tel, boolean isSourcePerson, boolean isSynced) {
        // Reads isRegister and activity, so those fields must already be set; the constructor
        // assigns them before calling this.
        setContentView(R.layout.dialog_project_manager_jgj);
        findViewById(R.id.left_btn).setOnClickListener(this);
        findViewById(R.id.right_btn).setOnClickListener(this);
        findViewById(R.id.userName).setOnClickListener(this);
        TextView hint = (TextView) findViewById(R.id.tv_hint);
        ((TextView) findViewById(R.id.userName)).setText(name);
        ((TextView) findViewById(R.id.tel)).setText(tel);
        // Hint rule: when not a source person, the hint shows only for unregistered members; when
        // a source person, it shows only if not synced. The constructor always passes false, so a
        // member with is_active 0 gets the unregistered text whatever their synced value.
        if (!isSourcePerson) {
            if (!isRegister) {
                findViewById(R.id.tv_hint).setVisibility(View.VISIBLE);
                hint.setText(activity.getString(R.string.text_unregister_team_manager));
            } else {
                hint.setVisibility(View.GONE);
            }
        } else {
            if (!isSynced) {
                hint.setVisibility(View.VISIBLE);
                hint.setText(activity.getString(R.string.text_from_people_team_manager));
            } else {
                hint.setVisibility(View.GONE);
            }
        }
        // Lets a tap outside the dialog or the back key close it.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    @Override
    public void onClick(View v) {
        // Dismissing before the switch closes the dialog for every click; left_btn has no case, so
        // it only closes.
        dismiss();
        switch (v.getId()) {
            case R.id.right_btn:
                Share share = new Share();
                share.setImgUrl("https://cdn.app.example//media/default_imgs/logo_manage.jpg");
                share.setDescribe("项目质量、安全、设备管理更科学更高效，还有大量免费的专项施工资料！");
                share.setTitle("我在用施工管理神器：吉工宝APP");
                // The invite link carries the current app user's uid, not the displayed member's
                // uid.
                share.setUrl("https://nm.app.example//page/open-invite.html?uid=" + UclientApplication.getUid() + "&plat=manage");
                new CustomShareDialog(activity, true, share).showAtLocation(activity.getWindow().getDecorView(),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                // Dims the activity window to half opacity while the share popup is shown.
                BackGroundUtil.backgroundAlpha(activity, Float.valueOf(0.5f));
                break;
            case R.id.userName:
                // Unregistered members have no profile to open, so only a short toast is shown.
                if (!isRegister) {
                    CommonMethod.makeNoticeShort(getContext(), "TA还没加入吉工家，" +
                            "没有更多资料了", false);
                } else {
                    Intent intent = new Intent(activity, ChatUserInfoActivity.class);
                    intent.putExtra("uid", uid);
                    intent.putExtra("classType", classType);
                    intent.putExtra("group_id", groupId);
                    // The profile screen's result returns to the hosting activity under request
                    // code 5.
                    activity.startActivityForResult(intent, 5);
                }
                break;
        }
    }

    public DialogProjectJgj(Activity activity, String classType, String groupId, GroupMemberInfo groupMemberInfo) {
        super(activity, R.style.network_dialog_style);
        this.activity = activity;
        this.classType = classType;
        this.groupId = groupId;
        this.uid = groupMemberInfo.getUid();
        // groupMemberInfo must be non-null; any is_active value other than 1 counts as
        // unregistered.
        this.isRegister = groupMemberInfo.getIs_active() == 1 ? true : false;
        // The synced flag is true only when getSynced() equals 1.
        initView(groupMemberInfo.getReal_name(), groupMemberInfo.getTelephone(), false, groupMemberInfo.getSynced() == 1);
    }

    public String getClassType() {
        return classType;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
