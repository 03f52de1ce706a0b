/*
 * Write-only request body: setters build the nested data, DataBean and DataDetailBean tree, and
 * there are no getters, so the object only serves to be serialized into the report. A caller fills
 * a DataDetailBean, puts it in a DataBean with the industry and request time, then sets that on
 * the outer bean.
 */
package com.torlanex.jlongg.main.bean;

/**
 * Body of the 360 search conversion report (uploadWebConvert).
 */
public class Upload360Bean {
    private DataBean data;

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String data_industry;
        /**
         * A long, so values past the int range fit, and it reads 0 if never set.
         */
        private long request_time;
        private DataDetailBean data_detail;

        public void setData_industry(String data_industry) {
            this.data_industry = data_industry;
        }

        public void setRequest_time(long request_time) {
            this.request_time = request_time;
        }

        public void setData_detail(DataDetailBean data_detail) {
            this.data_detail = data_detail;
        }

        /**
         * Describes the event itself; its fields are written only through the setters below.
         */
        public static class DataDetailBean {
            private String event;
            private long event_time;
            private String qhclickid;

            public void setEvent(String event) {
                this.event = event;
            }

            public void setEvent_time(long event_time) {
                this.event_time = event_time;
            }

            public void setQhclickid(String qhclickid) {
                this.qhclickid = qhclickid;
            }
        }
    }
}
