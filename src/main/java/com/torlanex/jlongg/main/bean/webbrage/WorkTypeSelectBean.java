/*
 * Holds the settings for a work-type picker: how many levels exist, which level the chosen items
 * sit on, whether several may be picked and the upper limit on picks, the list of mapped work
 * types, and a description of the expected work type from personal info. The outer class is plain
 * getters and setters. WorkTypeData pairs an id with a display name. WorkTypeDataResult wraps a
 * list of those pairs.
 */
package com.torlanex.jlongg.main.bean.webbrage;

import java.util.List;

public class WorkTypeSelectBean {

    /**
     * 最大层级
     */
    private int maxLevel;

    /**
     * 选中项目的层级
     */
    private int selectedLevel;

    /**
     * 是否多选
     */
    private boolean multiple;

    /**
     * 最多可选择的个数
     */
    private int max;

    /**
     * 选择映射的工种
     */
    private List<WorkTypeData> worktype;

    /**
     * 个人信息期望工种
     */
    private String expectedWorkTypeDesc;

    public int getMaxLevel() {
        return maxLevel;
    }

    public void setMaxLevel(int maxLevel) {
        this.maxLevel = maxLevel;
    }

    public int getSelectedLevel() {
        return selectedLevel;
    }

    public void setSelectedLevel(int selectedLevel) {
        this.selectedLevel = selectedLevel;
    }

    public boolean isMultiple() {
        return multiple;
    }

    public void setMultiple(boolean multiple) {
        this.multiple = multiple;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    /**
     * Returns null until setWorktype has been called.
     */
    public List<WorkTypeData> getWorktype() {
        return worktype;
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list show through this
     * bean.
     */
    public void setWorktype(List<WorkTypeData> worktype) {
        this.worktype = worktype;
    }

    /**
     * Takes its list only through the constructor and keeps it in a private field.
     */
    public static class WorkTypeDataResult {
        public WorkTypeDataResult(List<WorkTypeData> result) {
            this.result = result;
        }

        /**
         * 选择项
         */
        private List<WorkTypeData>  result;
    }

    /**
     * Both values may be changed after construction through the setters below.
     */
    public static class WorkTypeData {
        public WorkTypeData(String classId, String name) {
            this.classId = classId;
            this.name = name;
        }

        /**
         * 工种ID
         */
        private String classId;

        /**
         * 工种名称
         */
        private String name;

        public String getClassId() {
            return classId;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public String getExpectedWorkTypeDesc() {
        return expectedWorkTypeDesc;
    }

    public void setExpectedWorkTypeDesc(String expectedWorkTypeDesc) {
        this.expectedWorkTypeDesc = expectedWorkTypeDesc;
    }
}
