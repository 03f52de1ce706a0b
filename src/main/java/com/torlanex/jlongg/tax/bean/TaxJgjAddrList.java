/*
 * Adds is_agent and the two sort fields to the address-book entry it extends. getTaxJgjAddrList
 * copies each group member's uid, name, phone, avatar and agent flag into a new entry, leaving
 * pinYin and sortLetters null until they are set.
 */
package com.torlanex.jlongg.tax.bean;

import com.jz.bookkeepingimpl.bean.GroupMemberBean;
import com.torlanex.jlongg.db.datacenter.entity.JgjAddrList;

import java.util.ArrayList;
import java.util.List;

/**
 * 记账人员(工人、班组长、付款人/收款人)：通讯录成员，加上是否代班长(is_agent = 1)及按姓名排序用的拼音与首字母。
 */
public class TaxJgjAddrList extends JgjAddrList {

    /**
     * Fixed, so serialized entries stay readable across builds that keep the same fields.
     */
    private static final long serialVersionUID = 1L;

    /** 1: 代班长 */
    public int is_agent;
    private String pinYin;
    private String sortLetters;

    public String getPinYin() {
        return pinYin;
    }

    public void setPinYin(String pinYin) {
        this.pinYin = pinYin;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    /** 项目(班组)成员转为记账人员，members 为 null 时为空列表 */
    public static ArrayList<TaxJgjAddrList> getTaxJgjAddrList(List<GroupMemberBean.MemberBean> members) {
        ArrayList<TaxJgjAddrList> list = new ArrayList<>();
        if (members == null) {
            return list;
        }
        // Keeps the members' order and copies duplicates as separate entries.
        for (GroupMemberBean.MemberBean member : members) {
            TaxJgjAddrList bean = new TaxJgjAddrList();
            bean.setUid(member.getUid());
            bean.setReal_name(member.getRealName());
            bean.setTelephone(member.getTelephone());
            bean.setHead_pic(member.getHeadPic());
            bean.is_agent = member.getIsAgent();
            list.add(bean);
        }
        return list;
    }
}
