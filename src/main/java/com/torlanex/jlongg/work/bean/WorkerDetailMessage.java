/*
 * A chat message's worker card as one flat serializable object that mixes three groups: whose card
 * it is, the security-number call details, and the worker's card fields. Only uid, limit_receive
 * and the card fields have setters, while the two contact-detail strings and duration can only be
 * read. The nested ExpectAddrBean and WorkTypeBean are the base classes that WorkerChatH5Bean
 * extends, so changing their fields changes both beans.
 */
package com.torlanex.jlongg.work.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The worker card sent into a chat (a message's msg_prodetails): whose card it is and whether the
 * worker takes no private cards (limit_receive); for a security-number call, what each side sees
 * and how long it lasted.
 */
public class WorkerDetailMessage implements Serializable {
    private String uid;
    /**
     * Reads false whenever it was never set, so such a card counts as not limited.
     */
    private boolean limit_receive;
    private String recruit_contact_detail;
    private String worker_contact_detail;
    /**
     * Like the two contact-detail strings, this field has no setter; an unset call reads 0, and a
     * value of 125 would mean two minutes and five seconds.
     */
    private int duration;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public boolean isLimit_receive() {
        return limit_receive;
    }

    public void setLimit_receive(boolean limit_receive) {
        this.limit_receive = limit_receive;
    }

    /** The security-number call as the recruiter sees it. */
    public String getRecruit_contact_detail() {
        return recruit_contact_detail;
    }

    /** The security-number call as the worker sees it. */
    public String getWorker_contact_detail() {
        return worker_contact_detail;
    }

    /** Length of the security-number call in seconds. */
    public int getDuration() {
        return duration;
    }

    // The worker's card as built for a chat opened from a worker's detail or an H5 page.
    private List<ExpectAddrBean> expect_addr;
    /**
     * introduce and telephone match fields of WorkerChatH5Bean.FindWorkerMessageBean by name and
     * type, so values copy across one to one.
     */
    private String introduce;
    private String telephone;
    /**
     * work_type and work_type_expect share the WorkTypeBean element type but are separate lists,
     * and filling one leaves the other null.
     */
    private List<WorkTypeBean> work_type;
    private List<WorkTypeBean> work_type_expect;
    /**
     * role_type is 0 until set, and this class defines no values for it.
     */
    private int role_type;
    /**
     * real_name and show_name are stored apart, and nothing here picks one over the other for
     * display.
     */
    private String real_name;
    private String show_name;
    private String head_pic;
    private int age;
    /**
     * work_year and work_years are independent ints, each 0 until set, and neither getter falls
     * back to the other.
     */
    private int work_year;
    private int work_years;
    /**
     * salary is text, so any unit or range format passes through unchanged.
     */
    private String salary;
    private String sex;
    private String degree;
    private String has_worked_show;

    public List<ExpectAddrBean> getExpect_addr() {
        return expect_addr;
    }

    public void setExpect_addr(List<ExpectAddrBean> expect_addr) {
        this.expect_addr = expect_addr;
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

    public List<WorkTypeBean> getWork_type() {
        return work_type;
    }

    public void setWork_type(List<WorkTypeBean> work_type) {
        this.work_type = work_type;
    }

    public List<WorkTypeBean> getWork_type_expect() {
        return work_type_expect;
    }

    public void setWork_type_expect(List<WorkTypeBean> work_type_expect) {
        this.work_type_expect = work_type_expect;
    }

    public int getRole_type() {
        return role_type;
    }

    public void setRole_type(int role_type) {
        this.role_type = role_type;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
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

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getWork_year() {
        return work_year;
    }

    public void setWork_year(int work_year) {
        this.work_year = work_year;
    }

    public int getWork_years() {
        return work_years;
    }

    public void setWork_years(int work_years) {
        this.work_years = work_years;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public String getHas_worked_show() {
        return has_worked_show;
    }

    public void setHas_worked_show(String has_worked_show) {
        this.has_worked_show = has_worked_show;
    }

    /**
     * One expected city: city_code, a short city_name and a full all_city_name, all strings that
     * stay null until set.
     */
    public static class ExpectAddrBean implements Serializable {
        private String city_code;
        private String city_name;
        private String all_city_name;

        public String getCity_code() {
            return city_code;
        }

        public void setCity_code(String city_code) {
            this.city_code = city_code;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public String getAll_city_name() {
            return all_city_name;
        }

        public void setAll_city_name(String all_city_name) {
            this.all_city_name = all_city_name;
        }
    }

    public static class WorkTypeBean implements Serializable {
        /**
         * code is an int here while WorkInfo.WorkTypeTagData keeps a String code, so moving a type
         * between them needs parsing or formatting.
         */
        private int code;
        private String name;
        /**
         * p_name sits beside name, and the two are set independently.
         */
        private String p_name;
        private int precinct_type;
        /**
         * level and precinct_type read 0 when never set, and the class puts no range on either.
         */
        private int level;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getP_name() {
            return p_name;
        }

        public void setP_name(String p_name) {
            this.p_name = p_name;
        }

        public int getPrecinct_type() {
            return precinct_type;
        }

        public void setPrecinct_type(int precinct_type) {
            this.precinct_type = precinct_type;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }
    }
}
