/*
 * A recruitment order as parsed data: work types, property groups and city hang off the order, and
 * project holds another WorkInfo of the same type, so the structure can nest. Property labels sit
 * two levels down, inside each FullPropertyLabel's list. Every field stays null until it is
 * filled.
 */
package com.torlanex.jlongg.work.bean;

import com.torlanex.jlongg.main.bean.CityInfoMode;

import java.io.Serializable;
import java.util.List;

/**
 * 招工信息(工单)
 */
public class WorkInfo implements Serializable {

    /** 招工的项目信息 */
    private WorkInfo project;
    /**
     * Each entry keeps its code as a String, unlike the int code of
     * WorkerDetailMessage.WorkTypeBean, so mapping between the two needs a conversion.
     */
    private List<WorkTypeTagData> work_types;
    private List<FullPropertyLabel> full_properties;
    /** 项目所在城市 */
    private CityInfoMode city;

    public WorkInfo getProject() {
        return project;
    }

    public void setProject(WorkInfo project) {
        this.project = project;
    }

    /**
     * city has no setter, so app code can only read it.
     */
    public CityInfoMode getCity() {
        return city;
    }

    public List<WorkTypeTagData> getWork_types() {
        return work_types;
    }

    public void setWork_types(List<WorkTypeTagData> work_types) {
        this.work_types = work_types;
    }

    public List<FullPropertyLabel> getFull_properties() {
        return full_properties;
    }

    public void setFull_properties(List<FullPropertyLabel> full_properties) {
        this.full_properties = full_properties;
    }

    /** 工种 */
    public static class WorkTypeTagData implements Serializable {
        private String code;
        private String name;
        private int level;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /** 一组工单属性(如 工作时间、结算方式) */
    public static class FullPropertyLabel implements Serializable {
        /**
         * Reaching a label means going through each group's properties list, and either list may
         * be null when it was never set.
         */
        private List<PropertiesLabel> properties;

        public List<PropertiesLabel> getProperties() {
            return properties;
        }

        public void setProperties(List<PropertiesLabel> properties) {
            this.properties = properties;
        }
    }

    /** 工单属性标签 */
    public static class PropertiesLabel implements Serializable {
        private String name;

        public PropertiesLabel() {
        }

        /**
         * Lets code build a label straight from text; the no-argument constructor leaves name
         * null.
         */
        public PropertiesLabel(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
