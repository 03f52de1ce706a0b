/*
 * Holds a wide set of configuration values, including flags, counters, strings and nested beans,
 * as a Serializable holder whose only behaviour is accessors and toString. Gson's @SerializedName
 * ties some fields to explicit keys, and the other fields rely on their own snake_case names.
 * Unset primitive fields read as false or 0 and unset reference fields read as null, so callers
 * must check nested beans before using them. Several fields have a getter but no setter, and
 * toString prints only part of the state.
 */
package com.jz.common.keel.model.dto.setupconfig;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SetupConfigBean implements Serializable {

    /**
     * Has no access modifier, so code in the same package can read and write it directly as well
     * as through getActivity and setActivity.
     */
    MyBankConfigBean activity;

    private boolean is_exists_record;
    /**
     * The key in the annotation equals the field name. The annotation keeps the input key fixed
     * even if the Java field is later renamed.
     */
    @SerializedName("login_page")
    private LoginPageBean login_page;

    /**
     * Plain ints that read 0 when the input lacks the key, so a caller cannot tell a missing value
     * from an explicit zero.
     */
    private int change_job_bean;
    private boolean is_show_contact_records_btn;
    private int refresh_job_bean;

    /**
     * One A/B value is a boolean and the other is a String. A caller testing the worker variant
     * must compare strings and allow for null when the key is absent.
     */
    private boolean ab_test_job_611_is_b;
    private String ab_test_worker_611;

    @SerializedName("wechat_customer_config")
    private WechatCustomerConfigBean wechat_customer_config;

    private boolean is_show_share_icon;
    /**
     * These two are ints although is_show_share_icon is a boolean. Changing the type of either
     * would change which input values it accepts.
     */
    private int is_show_read_novel_icon;
    private int is_show_xiaoya_talk_icon;

    @SerializedName("screen_ad_countdown")
    private ScreenAdCountDownBean screen_ad_countdown;

    /** 每日免费发布条数与超出后每条消耗的开工豆（建筑招工表单） */
    private PublishCountOfDay publish_count_of_day;

    /**
     * There is no setter, so outside this class the value can only be read. It stays null until it
     * is filled.
     */
    public PublishCountOfDay getPublish_count_of_day() {
        return publish_count_of_day;
    }

    public XSWageConfigBean getXs_wage_config() {
        return xs_wage_config;
    }

    public void setXs_wage_config(XSWageConfigBean xs_wage_config) {
        this.xs_wage_config = xs_wage_config;
    }

    /**
     * Declared after its accessors; Java resolves fields anywhere in the class body, so this order
     * has no effect on behaviour.
     */
    @SerializedName("xs_wage_config")
    private XSWageConfigBean xs_wage_config;

    @SerializedName("novel_recommend")
    private NovelRecommend novel_recommend;


    public H5ResourcesCacheBean getApp_cache() {
        return app_cache;
    }

    public void setApp_cache(H5ResourcesCacheBean app_cache) {
        this.app_cache = app_cache;
    }

    /**
     * The key, the field name and the type name differ in meaning here, but the mapping depends
     * only on the key app_cache.
     */
    @SerializedName("app_cache")
    private H5ResourcesCacheBean app_cache; // H5缓存部分

    @SerializedName("update_timestamp")
    private UpdateTimestamp update_timestamp;


    /**
     * The field type is JobListDialogConfig while the key is gap_setting; code that looks this
     * config up by type must use getGap_setting.
     */
    @SerializedName("gap_setting")
    private JobListDialogConfig gap_setting;


    /**
     * The two unread counts are Strings, not numbers. A caller that shows or compares them must
     * parse them and handle null when they are absent.
     */
    private String msg_module_toggle;
    private String gallery_unread_count;
    /**
     * Public, unlike its neighbours, so it can be written directly without going through
     * setIs_show_gallery_icon.
     */
    public int is_show_gallery_icon;
    private String xya_unread_count;
    private int im_send_picture_switch;
    /**
     * The explicit 0 equals Java's default. It is the value that remains when the input omits the
     * key and the no-argument constructor has run.
     */
    private int inner_inspection = 0;
    private boolean new_gift_switch; //新人礼弹窗开关

    public int getRefresh_job_bean() {
        return refresh_job_bean;
    }

    public void setRefresh_job_bean(int refresh_job_bean) {
        this.refresh_job_bean = refresh_job_bean;
    }

    public ScreenAdCountDownBean getScreen_ad_countdown() {
        return screen_ad_countdown;
    }

    public void setScreen_ad_countdown(ScreenAdCountDownBean screen_ad_countdown) {
        this.screen_ad_countdown = screen_ad_countdown;
    }

    public boolean isNew_gift_switch() {
        return new_gift_switch;
    }

    public void setNew_gift_switch(boolean new_gift_switch) {
        this.new_gift_switch = new_gift_switch;
    }

    @SerializedName("new_mind_customer")
    private String new_mind_customer;

    /**
     * Exposed only through isIs_money_record at the end of the accessors; it has no setter.
     */
    private boolean is_money_record;

    public String getNew_mind_customer() {
        return new_mind_customer;
    }

    public void setNew_mind_customer(String new_mind_customer) {
        this.new_mind_customer = new_mind_customer;
    }

    public int getInner_inspection() {
        return inner_inspection;
    }

    public void setInner_inspection(int inner_inspection) {
        this.inner_inspection = inner_inspection;
    }

    public LoginPageBean getLogin_page() {
        return login_page;
    }

    public void setLogin_page(LoginPageBean login_page) {
        this.login_page = login_page;
    }

    public int getIm_send_picture_switch() {
        return im_send_picture_switch;
    }

    public void setIm_send_picture_switch(int im_send_picture_switch) {
        this.im_send_picture_switch = im_send_picture_switch;
    }



    public WechatCustomerConfigBean getWechat_customer_config() {
        return wechat_customer_config;
    }

    public void setWechat_customer_config(WechatCustomerConfigBean wechat_customer_config) {
        this.wechat_customer_config = wechat_customer_config;
    }

    public boolean isIs_show_share_icon() {
        return is_show_share_icon;
    }

    public void setIs_show_share_icon(boolean is_show_share_icon) {
        this.is_show_share_icon = is_show_share_icon;
    }

    public int getIs_show_read_novel_icon() {
        return is_show_read_novel_icon;
    }

    public void setIs_show_read_novel_icon(int is_show_read_novel_icon) {
        this.is_show_read_novel_icon = is_show_read_novel_icon;
    }

    public int getIs_show_xiaoya_talk_icon() {
        return is_show_xiaoya_talk_icon;
    }

    public void setIs_show_xiaoya_talk_icon(int is_show_xiaoya_talk_icon) {
        this.is_show_xiaoya_talk_icon = is_show_xiaoya_talk_icon;
    }

    public NovelRecommend getNovel_recommend() {
        return novel_recommend;
    }

    public void setNovel_recommend(NovelRecommend novel_recommend) {
        this.novel_recommend = novel_recommend;
    }

    public UpdateTimestamp getUpdate_timestamp() {
        return update_timestamp;
    }

    public void setUpdate_timestamp(UpdateTimestamp update_timestamp) {
        this.update_timestamp = update_timestamp;
    }

    public JobListDialogConfig getGap_setting() {
        return gap_setting;
    }

    public void setGap_setting(JobListDialogConfig gap_setting) {
        this.gap_setting = gap_setting;
    }


    public String getMsg_module_toggle() {
        return msg_module_toggle;
    }

    public void setMsg_module_toggle(String msg_module_toggle) {
        this.msg_module_toggle = msg_module_toggle;
    }

    public String getGallery_unread_count() {
        return gallery_unread_count;
    }

    public void setGallery_unread_count(String gallery_unread_count) {
        this.gallery_unread_count = gallery_unread_count;
    }

    public int getIs_show_gallery_icon() {
        return is_show_gallery_icon;
    }

    public void setIs_show_gallery_icon(int is_show_gallery_icon) {
        this.is_show_gallery_icon = is_show_gallery_icon;
    }

    /**
     * Getter only, with no setter for xya_unread_count.
     */
    public String getXya_unread_count() {
        return xya_unread_count;
    }

    public boolean isAb_test_job_611_is_b() {
        return ab_test_job_611_is_b;
    }

    public void setAb_test_job_611_is_b(boolean ab_test_job_611_is_b) {
        this.ab_test_job_611_is_b = ab_test_job_611_is_b;
    }

    public String getAb_test_worker_611() {
        return ab_test_worker_611;
    }

    public void setAb_test_worker_611(String ab_test_worker_611) {
        this.ab_test_worker_611 = ab_test_worker_611;
    }

    public int getChange_job_bean() {
        return change_job_bean;
    }

    public void setChange_job_bean(int change_job_bean) {
        this.change_job_bean = change_job_bean;
    }

    public boolean isIs_show_contact_records_btn() {
        return is_show_contact_records_btn;
    }

    public void setIs_show_contact_records_btn(boolean is_show_contact_records_btn) {
        this.is_show_contact_records_btn = is_show_contact_records_btn;
    }

    public MyBankConfigBean getActivity() {
        return activity;
    }

    public void setActivity(MyBankConfigBean activity) {
        this.activity = activity;
    }

    public boolean isIs_exists_record() {
        return is_exists_record;
    }

    public void setIs_exists_record(boolean is_exists_record) {
        this.is_exists_record = is_exists_record;
    }

    /**
     * The accessors here read subscribe_job_unread and is_workday_record, which are declared
     * further down the class.
     */
    public boolean isSubscribe_job_unread() {
        return subscribe_job_unread;
    }

    public void setSubscribe_job_unread(boolean subscribe_job_unread) {
        this.subscribe_job_unread = subscribe_job_unread;
    }

    public boolean isIs_workday_record() {
        return is_workday_record;
    }

    //客服电话
    private String custom_tel;

    public String getCustom_tel() {
        return custom_tel;
    }

    public void setCustom_tel(String custom_tel) {
        this.custom_tel = custom_tel;
    }

    private boolean subscribe_job_unread;

    private boolean is_workday_record;

    /**
     * The getter is named getCommonWord rather than following the snake_case pattern. Tools that
     * derive property names from getters therefore see commonWord, not common_word. It returns the
     * stored list itself, not a copy.
     */
    private List<MessageShortcut> common_word;

    public List<MessageShortcut> getCommonWord() {
        return common_word;
    }

    public boolean isIs_money_record() {
        return is_money_record;
    }

    /**
     * is_workday_agent and workday_ab_experiment have getters but no setters, while
     * novel_workday_num has both.
     */
    private boolean is_workday_agent;
    private String workday_ab_experiment;
    private int novel_workday_num;

    public boolean isIs_workday_agent() {
        return is_workday_agent;
    }

    public String getWorkday_ab_experiment() {
        return workday_ab_experiment;
    }

    public int getNovel_workday_num() {
        return novel_workday_num;
    }

    public void setNovel_workday_num(int novel_workday_num) {
        this.novel_workday_num = novel_workday_num;

    }
    /**
     * Holds three image strings for a login page. It is Serializable on its own so that it can be
     * serialized as part of the outer bean.
     */
    public static class LoginPageBean  implements Serializable{

        private String direct_img;
        private String phone_img;
        private String other_img;

        public String getDirect_img() {
            return direct_img;
        }

        public void setDirect_img(String direct_img) {
            this.direct_img = direct_img;
        }

        public String getPhone_img() {
            return phone_img;
        }

        public void setPhone_img(String phone_img) {
            this.phone_img = phone_img;
        }

        public String getOther_img() {
            return other_img;
        }

        public void setOther_img(String other_img) {
            this.other_img = other_img;
        }

        @Override
        public String toString() {
            // Each string is wrapped in single quotes, so a null value prints as 'null' and cannot
            // be told apart from the literal text null.
            return "LoginPageBean{" +
                    "direct_img='" + direct_img + '\'' +
                    ", phone_img='" + phone_img + '\'' +
                    ", other_img='" + other_img + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        // Prints 20 of the fields. Nested beans appear through their own toString, or as null when
        // unset. Fields such as publish_count_of_day, xs_wage_config, app_cache,
        // screen_ad_countdown, inner_inspection and common_word are left out, so log output built
        // from this string never shows them.
        return "SetupConfigBean{" +
                "wechat_customer_config=" + wechat_customer_config +
                ", is_show_share_icon=" + is_show_share_icon +
                ", is_show_read_novel_icon=" + is_show_read_novel_icon +
                ", is_show_xiaoya_talk_icon=" + is_show_xiaoya_talk_icon +
                ", novel_recommend=" + novel_recommend +
                ", gap_setting=" + gap_setting +
                ", update_timestamp=" + update_timestamp +
                ", msg_module_toggle='" + msg_module_toggle + '\'' +
                ", gallery_unread_count='" + gallery_unread_count + '\'' +
                ", is_show_gallery_icon=" + is_show_gallery_icon +
                ", xya_unread_count='" + xya_unread_count + '\'' +
                ", im_send_picture_switch=" + im_send_picture_switch +
                ", ab_test_job_611_is_b=" + ab_test_job_611_is_b +
                ", ab_test_worker_611='" + ab_test_worker_611 + '\'' +
                ", login_page=" + login_page +
                ", activity=" + activity +
                ", is_exists_record=" + is_exists_record +
                ", subscribe_job_unread=" + subscribe_job_unread +
                ", is_workday_record=" + is_workday_record +
                ", custom_tel='" + custom_tel + '\'' +
                '}';
    }
}
