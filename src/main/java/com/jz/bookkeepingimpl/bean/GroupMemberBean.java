/*
 * Gson target for a project's member list: member_list becomes a list of MemberBean, each with
 * uid, real name, phone, head picture and is_agent as an int. The fields have getters only, so
 * their values come from deserialization alone, and memberList stays null when the answer has no
 * member_list key.
 */
package com.jz.bookkeepingimpl.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Members of a bookkeeping project or group.
 */
public class GroupMemberBean {
    @SerializedName("member_list")
    private List<MemberBean> memberList;

    public List<MemberBean> getMemberList() {
        return memberList;
    }

    public static class MemberBean {
        private String uid;
        @SerializedName("real_name")
        private String realName;
        private String telephone;
        @SerializedName("head_pic")
        private String headPic;
        @SerializedName("is_agent")
        private int isAgent;

        public String getUid() {
            return uid;
        }

        public String getRealName() {
            return realName;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getHeadPic() {
            return headPic;
        }

        public int getIsAgent() {
            return isAgent;
        }
    }
}
