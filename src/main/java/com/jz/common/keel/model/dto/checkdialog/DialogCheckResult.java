/*
 * Holds the result of a dialog check as a plain mutable holder with no logic beyond accessors. It
 * has eleven primitive boolean flags, so a flag that is never set reads as false rather than null.
 * Extra details sit in the nested ExtInfo, which holds a list of WorkTypes code and name pairs.
 * Callers reach them through getExt_info() and must handle a null ExtInfo when it was never set.
 */
package com.jz.common.keel.model.dto.checkdialog;

import java.util.List;

public class DialogCheckResult {
    /**
     * Field names use snake_case and the accessors keep that spelling (isFinish_find_job). If a
     * mapper matches input keys to field names, as Gson does by default, renaming a field breaks
     * that match and the flag silently stays false.
     */
    private boolean finish_find_job;
    private boolean finish_recruit;
    private boolean first_charge;
    private boolean have_avatar;
    private boolean never_find_job;
    private boolean never_recruit;
    private boolean new_recruit;
    private boolean work_day_record;
    private boolean boss_or_worker;

    /**
     * Null until setExt_info is called, so getExt_info() needs a null check before reading any
     * nested value.
     */
    private ExtInfo ext_info;
    private boolean free_recruit; //免费雇佣开关
    private boolean charge_temp_discount; // 充值折扣的开关

    public boolean isFinish_find_job() {
        return finish_find_job;
    }

    public void setFinish_find_job(boolean finish_find_job) {
        this.finish_find_job = finish_find_job;
    }

    public boolean isFinish_recruit() {
        return finish_recruit;
    }

    public void setFinish_recruit(boolean finish_recruit) {
        this.finish_recruit = finish_recruit;
    }

    public boolean isFirst_charge() {
        return first_charge;
    }

    public void setFirst_charge(boolean first_charge) {
        this.first_charge = first_charge;
    }

    public boolean isHave_avatar() {
        return have_avatar;
    }

    public void setHave_avatar(boolean have_avatar) {
        this.have_avatar = have_avatar;
    }

    public boolean isNever_find_job() {
        return never_find_job;
    }

    public void setNever_find_job(boolean never_find_job) {
        this.never_find_job = never_find_job;
    }

    public boolean isNever_recruit() {
        return never_recruit;
    }

    public void setNever_recruit(boolean never_recruit) {
        this.never_recruit = never_recruit;
    }

    public boolean isNew_recruit() {
        return new_recruit;
    }

    public void setNew_recruit(boolean new_recruit) {
        this.new_recruit = new_recruit;
    }

    public boolean isWork_day_record() {
        return work_day_record;
    }

    public void setWork_day_record(boolean work_day_record) {
        this.work_day_record = work_day_record;
    }

    public boolean isBoss_or_worker() {
        return boss_or_worker;
    }

    public void setBoss_or_worker(boolean boss_or_worker) {
        this.boss_or_worker = boss_or_worker;
    }

    public ExtInfo getExt_info() {
        return ext_info;
    }

    public void setExt_info(ExtInfo ext_info) {
        this.ext_info = ext_info;
    }

    public boolean isFree_recruit() {
        return free_recruit;
    }

    public void setFree_recruit(boolean free_recruit) {
        this.free_recruit = free_recruit;
    }
    public boolean isCharge_temp_discount() {
        return charge_temp_discount;
    }

    public void setCharge_temp_discount(boolean charge_temp_discount) {
        this.charge_temp_discount = charge_temp_discount;
    }

    /**
     * Each unset boolean here reads false, top_save reads 0, and discount and city_name read null.
     * discount is kept as a String, so a caller that needs a number must parse it and handle both
     * null and malformed text.
     */
    public static class ExtInfo {
        private boolean has_project;
        private boolean has_today_project;
        private boolean has_work_card;
        private String discount;
        private int top_save;
        private String city_name;
        /**
         * The list reference is stored and returned as is, with no copy. A change made through the
         * list returned by getWork_types() therefore alters this object's list. The list is null
         * until it is set.
         */
        private List<WorkTypes> work_types;

        public boolean isHas_project() {
            return has_project;
        }

        public void setHas_project(boolean has_project) {
            this.has_project = has_project;
        }

        public boolean isHas_today_project() {
            return has_today_project;
        }

        public void setHas_today_project(boolean has_today_project) {
            this.has_today_project = has_today_project;
        }

        public boolean isHas_work_card() {
            return has_work_card;
        }

        public void setHas_work_card(boolean has_work_card) {
            this.has_work_card = has_work_card;
        }
        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public int getTop_save() {
            return top_save;
        }

        public void setTop_save(int top_save) {
            this.top_save = top_save;
        }
        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public List<WorkTypes> getWork_types() {
            return work_types;
        }

        public void setWork_types(List<WorkTypes> work_types) {
            this.work_types = work_types;
        }
    }

    /**
     * Pairs a code with a display name, both plain strings that stay null when unset; nothing here
     * checks that codes are unique within the list.
     */
    public static class WorkTypes {

        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

}
