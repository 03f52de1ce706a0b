/*
 * Collects one chat's header data as flat fields, then hangs the worker's card and profile off it
 * as two nested objects, either of which stays null until set. The card's address and work-type
 * types are empty subclasses of WorkerDetailMessage's classes, and the profile's work_type list
 * uses the card's WorkTypeBean type, so one list can be set on both. Every nested class implements
 * Serializable, because serializing the outer object would otherwise fail on them.
 */
package com.torlanex.jlongg.work.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A single chat with a worker as an H5 page hands it over (and as the app builds it from a worker's
 * detail): the chat, the worker's job-seeking card and the worker's profile.
 */
public class WorkerChatH5Bean implements Serializable {
    /**
     * The text fields are stored exactly as given; this class parses or checks none of them.
     */
    private String class_type;
    private String group_id;
    private String group_name;
    /**
     * The flags from is_chat to is_contact are ints, not booleans, and read 0 whenever a value was
     * never set.
     */
    private int is_chat;
    private int real_role;
    private int is_resume;
    private int verified;
    private int role_type;
    private String show_name;
    private String head_pic;
    private int is_contact;
    /**
     * Null until set, so a reader must check it before going into its lists.
     */
    private FindWorkerMessageBean findWorkerMessage;
    private WorkerInfo workerInfo;

    public String getClass_type() {
        return class_type;
    }

    public void setClass_type(String class_type) {
        this.class_type = class_type;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public int getIs_chat() {
        return is_chat;
    }

    public void setIs_chat(int is_chat) {
        this.is_chat = is_chat;
    }

    public int getReal_role() {
        return real_role;
    }

    public void setReal_role(int real_role) {
        this.real_role = real_role;
    }

    public int getIs_resume() {
        return is_resume;
    }

    public void setIs_resume(int is_resume) {
        this.is_resume = is_resume;
    }

    public int getVerified() {
        return verified;
    }

    public void setVerified(int verified) {
        this.verified = verified;
    }

    public int getRole_type() {
        return role_type;
    }

    public void setRole_type(int role_type) {
        this.role_type = role_type;
    }

    public String getShow_name() {
        return show_name;
    }

    public void setShow_name(String show_name) {
        this.show_name = show_name;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public int getIs_contact() {
        return is_contact;
    }

    public void setIs_contact(int is_contact) {
        this.is_contact = is_contact;
    }

    public FindWorkerMessageBean getFindWorkerMessage() {
        return findWorkerMessage;
    }

    public void setFindWorkerMessage(FindWorkerMessageBean findWorkerMessage) {
        this.findWorkerMessage = findWorkerMessage;
    }

    public WorkerInfo getWorkerInfo() {
        return workerInfo;
    }

    public void setWorkerInfo(WorkerInfo workerInfo) {
        this.workerInfo = workerInfo;
    }

    /** The worker's job-seeking card. */
    public static class FindWorkerMessageBean implements Serializable {
        /**
         * expect_addr and work_type are typed to this card's own subclasses, not to
         * WorkerDetailMessage's classes.
         */
        private List<ExpectAddrBean> expect_addr;
        private List<WorkTypeBean> work_type;
        private String introduce;
        private String telephone;

        public List<ExpectAddrBean> getExpect_addr() {
            return expect_addr;
        }

        public void setExpect_addr(List<ExpectAddrBean> expect_addr) {
            this.expect_addr = expect_addr;
        }

        public List<WorkTypeBean> getWork_type() {
            return work_type;
        }

        public void setWork_type(List<WorkTypeBean> work_type) {
            this.work_type = work_type;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        /**
         * Adds no members of its own; because Java generics are invariant, a List of
         * WorkerDetailMessage.ExpectAddrBean cannot be assigned to expect_addr, so copying a card
         * over means creating entries as this subclass.
         */
        public static class ExpectAddrBean extends WorkerDetailMessage.ExpectAddrBean {
        }

        /**
         * Like the address subclass, every field comes from WorkerDetailMessage.WorkTypeBean, but
         * a list of the parent type must be rebuilt with instances of this class before
         * setWork_type accepts it.
         */
        public static class WorkTypeBean extends WorkerDetailMessage.WorkTypeBean {
        }
    }

    /** The worker's profile. */
    public static class WorkerInfo implements Serializable {
        private String name;
        /**
         * price is kept as text, so whatever format it arrives in passes through unchanged.
         */
        private String price;
        private String sex;
        /**
         * workAge and age read 0 when never set, and a screen cannot tell that apart from a real
         * zero.
         */
        private int workAge;
        private int age;
        private String introduce;
        private String degree;
        /**
         * realName is a boolean while the outer verified is an int, and this class never keeps the
         * two in step.
         */
        private boolean realName;
        /**
         * Typed with the card's WorkTypeBean, so the same list instance can be set here and on
         * FindWorkerMessageBean.
         */
        private List<FindWorkerMessageBean.WorkTypeBean> work_type;
        /**
         * Stored as given text; no formatting happens here.
         */
        private String has_worked_show;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public int getWorkAge() {
            return workAge;
        }

        public void setWorkAge(int workAge) {
            this.workAge = workAge;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getDegree() {
            return degree;
        }

        public void setDegree(String degree) {
            this.degree = degree;
        }

        public boolean isRealName() {
            return realName;
        }

        public void setRealName(boolean realName) {
            this.realName = realName;
        }

        public List<FindWorkerMessageBean.WorkTypeBean> getWork_type() {
            return work_type;
        }

        public void setWork_type(List<FindWorkerMessageBean.WorkTypeBean> work_type) {
            this.work_type = work_type;
        }

        public String getHas_worked_show() {
            return has_worked_show;
        }

        public void setHas_worked_show(String has_worked_show) {
            this.has_worked_show = has_worked_show;
        }
    }
}
