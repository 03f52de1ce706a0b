/*
 * Gson target for one bill row, read at two levels because record_info has this same type, so
 * every getter exists on both the outer row and its inner object. The outer row carries who and
 * where: user, comment, project, agent and leader. The inner object carries type, amount, method
 * and work figures. The two transient fields exist only at run time: Gson neither fills nor writes
 * them, and they are set through setters.
 */
package com.jz.bookkeepingimpl.bean;

import com.google.gson.annotations.SerializedName;
import com.jz.bookkeepingimpl.nativead.TopOnNativeAdFlowListBean;

import java.util.List;

/**
 * One bill of a day's record list. The bill's own values (type, amount, billing method) sit in the
 * nested recordInfo of the same type; an ad row is a bill whose recordInfo has accountsType 100
 * and an ad slot.
 */
public class RecordInfoBean {
    /**
     * The field is typed as this same class, so nesting follows the JSON alone; an answer without
     * record_info leaves it null.
     */
    @SerializedName("record_info")
    private RecordInfoBean recordInfo;
    @SerializedName("user_info")
    private UserInfo userInfo;
    @SerializedName("comment_info")
    private CommentInfo commentInfo;
    /**
     * Boxed Integer fields stay null when their key is missing, so a null can be told apart from a
     * real 0.
     */
    @SerializedName("create_by_role")
    private Integer createByRole;
    @SerializedName("work_date")
    private String workDate;
    @SerializedName("bill_id")
    private String billId;
    @SerializedName("accounts_type")
    private Integer accountsType;
    /**
     * Money and work figures are kept as the strings sent, and callers parse them when they need
     * numbers.
     */
    private String amounts;
    @SerializedName("bill_method")
    private Integer billMethod;
    @SerializedName("pro_info")
    private RecordProInfoBean proInfo;
    /** 代班长 of the record's project, when there is one */
    @SerializedName("agent_info")
    private Person agentInfo;
    /** 班组长 (the project's creator) */
    @SerializedName("leader_info")
    private Person leaderInfo;
    /** 点工/包工(按天) work: the day's (全天) hours and work days, each half-day's (上午/下午), and overtime; same units as MainRecordBean */
    @SerializedName("work_hours")
    private String workHours;
    @SerializedName("work_day")
    private String workDay;
    @SerializedName("am_work_hours")
    private String amWorkHours;
    @SerializedName("am_work_day")
    private String amWorkDay;
    @SerializedName("pm_work_hours")
    private String pmWorkHours;
    @SerializedName("pm_work_day")
    private String pmWorkDay;
    @SerializedName("overtime_hours")
    private String overtimeHours;
    @SerializedName("overtime_day")
    private String overtimeDay;
    /**
     * Gson skips transient fields, so these two never come from JSON and are never written to it.
     */
    private transient boolean select;
    /**
     * Holds the loaded ad for an ad row; it is null until setTopOnNativeAdBean is called.
     */
    private transient TopOnNativeAdFlowListBean topOnNativeAdBean;

    public String getWorkHours() {
        return workHours;
    }

    public String getWorkDay() {
        return workDay;
    }

    public String getAmWorkHours() {
        return amWorkHours;
    }

    public String getAmWorkDay() {
        return amWorkDay;
    }

    public String getPmWorkHours() {
        return pmWorkHours;
    }

    public String getPmWorkDay() {
        return pmWorkDay;
    }

    public String getOvertimeHours() {
        return overtimeHours;
    }

    public String getOvertimeDay() {
        return overtimeDay;
    }

    public RecordInfoBean getRecordInfo() {
        return recordInfo;
    }

    /**
     * Together with setAccountsType, this lets an ad row be built in code: an outer bean whose new
     * inner bean carries accountsType 100.
     */
    public void setRecordInfo(RecordInfoBean recordInfo) {
        this.recordInfo = recordInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public CommentInfo getCommentInfo() {
        return commentInfo;
    }

    public Integer getCreateByRole() {
        return createByRole;
    }

    public String getWorkDate() {
        return workDate;
    }

    public String getBillId() {
        return billId;
    }

    public Integer getAccountsType() {
        return accountsType;
    }

    /**
     * accountsType is the marker that separates ad rows from bills, which is why it can be set
     * after parsing.
     */
    public void setAccountsType(Integer accountsType) {
        this.accountsType = accountsType;
    }

    public String getAmounts() {
        return amounts;
    }

    public Integer getBillMethod() {
        return billMethod;
    }

    public RecordProInfoBean getProInfo() {
        return proInfo;
    }

    public Person getAgentInfo() {
        return agentInfo;
    }

    public Person getLeaderInfo() {
        return leaderInfo;
    }

    public boolean isSelect() {
        return select;
    }

    public TopOnNativeAdFlowListBean getTopOnNativeAdBean() {
        return topOnNativeAdBean;
    }

    public void setTopOnNativeAdBean(TopOnNativeAdFlowListBean topOnNativeAdBean) {
        this.topOnNativeAdBean = topOnNativeAdBean;
    }

    /**
     * Only the real name of the record's user is mapped.
     */
    public static class UserInfo {
        @SerializedName("real_name")
        private String realName;

        public String getRealName() {
            return realName;
        }
    }

    /** A person named on a record: uid and real name. */
    public static class Person {
        private String uid;
        @SerializedName("real_name")
        private String realName;

        public String getUid() {
            return uid;
        }

        public String getRealName() {
            return realName;
        }
    }

    /**
     * The record's comment: its text and a list of image strings, each null when absent from the
     * answer.
     */
    public static class CommentInfo {
        private String text;
        private List<String> imgs;

        public String getText() {
            return text;
        }

        public List<String> getImgs() {
            return imgs;
        }
    }
}
