/*
 * Read-only subscription data whose private fields are reached only through getters and have no
 * setters, so a reflective JSON mapper must fill them.
 */
package com.torlanex.workimpl.bean.subscribe;

import java.util.List;

/** 我的订阅：订阅城市、工种和推送状态（status 2 为推送未开启）。 */
public class MySubscribeJobBean {
    private List<City> city;
    private List<WorkType> wt_list;
    private int status;

    public List<City> getCity() { return city; }

    public List<WorkType> getWt_list() { return wt_list; }

    public int getStatus() { return status; }

    public static class City {
        /**
         * This is a boxed Long, so a missing code arrives as null and unboxing it throws.
         */
        private Long code;
        private String name;

        public Long getCode() { return code; }

        public String getName() { return name; }
    }

    public static class WorkType {
        private Long wt_id;
        private String wt_name;

        public Long getWt_id() { return wt_id; }

        public String getWt_name() { return wt_name; }
    }
}
