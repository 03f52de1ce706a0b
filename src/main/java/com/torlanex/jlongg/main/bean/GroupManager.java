/*
 * Carries one group as the group-info answer delivers it. Fields are private and have getters
 * only, so they are filled solely by reflective JSON deserialization that matches the field names.
 * Serializing it also serializes member_list and group_info, so their types must stay
 * Serializable.
 */
package com.torlanex.jlongg.main.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A group as the group-info call returns it: open (is_active 1) or closed, and its members.
 */
public class GroupManager implements Serializable {
    private int is_active;
    private List<GroupMemberInfo> member_list;
    /** The group itself: project and group name. */
    private GroupDiscussionInfo group_info;
    private int is_sticked;
    private int is_no_disturbed;
    /**
     * The server reports this count; nothing here derives it from member_list, so the two may
     * differ.
     */
    private int members_num;
    private List<String> members_head_pic;

    public int getIs_active() {
        return is_active;
    }

    public List<GroupMemberInfo> getMember_list() {
        return member_list;
    }

    public GroupDiscussionInfo getGroup_info() {
        return group_info;
    }

    public int getIs_sticked() {
        return is_sticked;
    }

    public int getIs_no_disturbed() {
        return is_no_disturbed;
    }

    public int getMembers_num() {
        return members_num;
    }

    public List<String> getMembers_head_pic() {
        return members_head_pic;
    }
}
