/*
 * Mutable holder of parameters for a contact flow, with nested MarkParams and EvaluationParams
 * groups. It has no behavior: callers fill the fields directly, and defaults apply to anything
 * left unset.
 */
package com.jz.common.contact.bean;

import java.util.List;

public class ContactConfigParamsBean {
    public long uid;
    public long sourceJobPid;

    /**
     * Both ints default to 0 when the caller does not set them.
     */
    public int currentInterceptorId = 0;

    public int scene = 0;

    @Deprecated
    public String freeContactCode;

    public String rechargeDialogTitle;

    public long pid;
    public String precinctCate;
    public String sourceJobWorkType;

    // 标记已沟通
    public boolean contacted = true;

    // 工种包含多工种
    public List<Long> workTypeIds;

    // 卡片标签等相关参数
    public MarkParams markParams;

    /**
     * Any field may be null, because the no-arg constructor sets none of them.
     */
    public static class MarkParams {

        public MarkParams() {

        }

        /**
         * Each constructor sets only its own fields; the rest stay null.
         */
        public MarkParams(String page) {
            this.page = page;
        }

        public MarkParams(List<Integer> infoTagList, Boolean isTop, List<String> features) {
            this.infoTagList = infoTagList;
            this.isTop = isTop;
            this.features = features;
        }

        public String page;

        public List<Integer> infoTagList;

        public Boolean isTop;

        public List<String> features;
    }


    public static class EvaluationParams {

        // 是否已经评价过
        public boolean evaluated;
        // 跳转评价页面所需参数
        public EvaluationConfigBean evaluationConfigBean;
        // 是否弹评价弹窗
        public boolean requireShowDialog;
        public String cityCodes;
        public String workTypes;
        public long pid;
        public boolean isFromH5;
    }

    public EvaluationParams evaluationParams;

    // 拨打后自动创建会话
    public boolean autoCreateChat = true;
}
