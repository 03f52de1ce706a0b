/*
 * Mutable state carried through one contact flow. ContactFragment creates it for each process call
 * and fills in preparation data, rights, equity and the privacy choice as responses arrive.
 * Interceptors read exceptionResp and currentInterceptorId to decide whether to act.
 */
package com.jz.common.contact.bean;

import com.jz.common.bean.EnterpriseEquityBean;
import com.jz.common.bean.UserRightsInfoBean;
import com.jz.scaffold.keel.bean.RespRoot;

/**
 * 联系拦截链上传递的数据
 */
public class ContactInterceptorChainBean {
    public ContactCategoryEnum contactCategory;
    public ContactTypeEnum contactType;
    public ContactConfigParamsBean contactConfigParamsBean;
    /** 当前要处理的拦截器 id，0 表示直接联系 */
    public int currentInterceptorId;
    /** 准入接口数据 */
    public ContactPreparationRespBean contactPreparationDataBean;
    /** 接口返回的错误（错误码、提示） */
    public RespRoot<?> exceptionResp;
    /** 是否使用隐私号拨打，null 表示未选择 */
    public Boolean isPrivacyPhone;
    public UserRightsInfoBean userRightsInfoBean;
    public EnterpriseEquityBean enterpriseEquity;

    public ContactInterceptorChainBean(ContactCategoryEnum contactCategory, ContactTypeEnum contactType,
                                       ContactConfigParamsBean contactConfigParamsBean) {
        this.contactCategory = contactCategory;
        this.contactType = contactType;
        this.contactConfigParamsBean = contactConfigParamsBean;
        // Without config params, the id keeps its int default of 0.
        if (contactConfigParamsBean != null) {
            this.currentInterceptorId = contactConfigParamsBean.currentInterceptorId;
        }
    }
}
