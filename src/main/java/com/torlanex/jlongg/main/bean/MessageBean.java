/*
 * Models one message for both the server's JSON and LitePal's table, with LitePalSupport giving
 * each instance its own save and delete. Two parts are held twice, as an object and as a JSON
 * string: extend beside extend_json, and user_info beside user_info_json. getExtend and
 * getUser_info parse the string on first call and cache the object, so a message loaded from
 * either source is used the same way. There is no explicit constructor, so the implicit no-arg one
 * serves both LitePal and JSON deserialization; a constructor with arguments would need a no-arg
 * one kept beside it.
 */
package com.torlanex.jlongg.main.bean;

import java.io.Serializable;
import java.util.List;
import org.litepal.crud.LitePalSupport;

/**
 * One chat or system message, stored locally through LitePal (message_uid is the owner's uid). msg_state: 0 sent, 1 sending, 2 failed.
 */
public class MessageBean extends LitePalSupport implements Serializable {
    /**
     * Held as a long here, while MessageExtend keeps msg_id as a String, so moving the id between
     * the two needs a conversion.
     */
    private long msg_id;
    /** State of the record a work message is about; 4: the record was removed. */
    private int status;
    private String local_id;
    private String message_uid;
    /**
     * group_id, group_name and class_type also exist in MessageExtend, as do origin_group_id,
     * origin_class_type, bill_id and url. The two copies are independent fields, and nothing here
     * keeps them in step.
     */
    private String group_id;
    private String group_name;
    private String class_type;
    private String sys_msg_type;
    private String msg_type;
    private String msg_text;
    private String msg_text_other;
    private String msg_title;
    private String title;
    private String msg_sender;
    private long send_time;
    /**
     * A new object, or JSON without this key, gives 0, which reads as sent. A message still on its
     * way must therefore set 1 explicitly, or it shows as already sent.
     */
    private int msg_state;
    /**
     * Lists are kept by reference: setters store the caller's list and getters return it, so later
     * edits to that list change this message.
     */
    private List<String> msg_src;
    private List<String> pic_w_h;
    private MessagePath msg_path;
    private String msg_prodetails;
    /**
     * This string is the source getExtend parses. Changing it later does not refresh an extend
     * that is already cached, so replacing the JSON also needs setExtend(null) or a matching
     * object.
     */
    private String extend_json;
    /**
     * Acts as a cache: getExtend fills it once, and it is then returned as the same instance, so
     * edits to it persist on this message.
     */
    private MessageExtend extend;
    /**
     * Acts as a cache for user_info_json, filled on the first getUser_info call that finds it
     * null.
     */
    private UserInfo user_info;
    /** user_info as stored (json): the store keeps no object column. */
    private String user_info_json;
    private String head_pic;
    private int unread_members_num;
    private int unread_msg_count;
    private long recall_time;
    private int is_help;
    private List<MsgQuestion> msg_question;
    private List<MsgQuestion> msg_class;
    private String question_id;
    private int is_agree;
    private int sign_id;
    private String bill_id;
    private String app_url;
    /**
     * Uses camelCase, unlike the fields beside it, so any name-based JSON mapping uses exactly
     * chatRole as the key.
     */
    private int chatRole;
    private int is_operating;
    private String url;
    private String pro_id;
    private String origin_group_id;
    private String origin_class_type;
    private String push_cate;
    private int phone_num;
    private int dynamic_num;
    private int jigsaw_msg_num;
    /**
     * jigsaw_content and jigsaw_msg_content share one type but are separate objects; setting one
     * never fills the other.
     */
    private JgjSawNativeDataBean jigsaw_content;
    private JgjSawNativeDataBean jigsaw_msg_content;
    private int unread_kqb_count;
    private int is_show_refresh_tag;
    private int is_show_work_refresh_tag;

    public long getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(long msg_id) {
        this.msg_id = msg_id;
    }

    public String getLocal_id() {
        return local_id;
    }

    public void setLocal_id(String local_id) {
        this.local_id = local_id;
    }

    public String getMessage_uid() {
        return message_uid;
    }

    public void setMessage_uid(String message_uid) {
        this.message_uid = message_uid;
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

    public String getClass_type() {
        return class_type;
    }

    public void setClass_type(String class_type) {
        this.class_type = class_type;
    }

    public String getSys_msg_type() {
        return sys_msg_type;
    }

    public void setSys_msg_type(String sys_msg_type) {
        this.sys_msg_type = sys_msg_type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public String getMsg_text() {
        return msg_text;
    }

    public void setMsg_text(String msg_text) {
        this.msg_text = msg_text;
    }

    public String getMsg_text_other() {
        return msg_text_other;
    }

    public void setMsg_text_other(String msg_text_other) {
        this.msg_text_other = msg_text_other;
    }

    public String getMsg_title() {
        return msg_title;
    }

    public void setMsg_title(String msg_title) {
        this.msg_title = msg_title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMsg_sender() {
        return msg_sender;
    }

    public void setMsg_sender(String msg_sender) {
        this.msg_sender = msg_sender;
    }

    public long getSend_time() {
        return send_time;
    }

    public void setSend_time(long send_time) {
        this.send_time = send_time;
    }

    public int getMsg_state() {
        return msg_state;
    }

    public void setMsg_state(int msg_state) {
        this.msg_state = msg_state;
    }

    public List<String> getMsg_src() {
        return msg_src;
    }

    public void setMsg_src(List<String> msg_src) {
        this.msg_src = msg_src;
    }

    public List<String> getPic_w_h() {
        return pic_w_h;
    }

    public void setPic_w_h(List<String> pic_w_h) {
        this.pic_w_h = pic_w_h;
    }

    public MessagePath getMsg_path() {
        return msg_path;
    }

    public void setMsg_path(MessagePath msg_path) {
        this.msg_path = msg_path;
    }

    public String getMsg_prodetails() {
        return msg_prodetails;
    }

    public void setMsg_prodetails(String msg_prodetails) {
        this.msg_prodetails = msg_prodetails;
    }

    public String getExtend_json() {
        return extend_json;
    }

    public void setExtend_json(String extend_json) {
        this.extend_json = extend_json;
    }

    /** The extra data; a message read back from the store or the server carries it as extend_json only. */
    public MessageExtend getExtend() {
        // Parses only when nothing is cached and the JSON is non-empty. A null or empty
        // extend_json leaves extend null, so callers must still handle a null result.
        if (extend == null && extend_json != null && !extend_json.isEmpty()) {
            // The result is stored in extend, so later calls skip parsing and return this same
            // instance.
            extend = com.jz.basic.json.JsonProxy.instance().fromJson(extend_json, MessageExtend.class);
        }
        return extend;
    }

    /**
     * Does not write extend_json, so a message saved after this keeps the old JSON while getExtend
     * returns the new object.
     */
    public void setExtend(MessageExtend extend) {
        this.extend = extend;
    }

    /** The sender; a stored message has it from user_info_json. */
    public UserInfo getUser_info() {
        // Unlike getExtend, this checks only for null, so an empty user_info_json is still handed
        // to the parser. While the result stays null, the parse runs again on every call.
        if (user_info == null && user_info_json != null) {
            // A fresh Gson instance is made for each parse; the result is kept in user_info.
            user_info = new com.google.gson.Gson().fromJson(user_info_json, UserInfo.class);
        }
        return user_info;
    }

    /**
     * Does not clear a cached user_info, so new JSON takes effect only on a message whose
     * user_info is still null.
     */
    public void setUser_info_json(String user_info_json) {
        this.user_info_json = user_info_json;
    }

    /**
     * Does not update user_info_json, so the object and its JSON stay separate until the caller
     * sets both.
     */
    public void setUser_info(UserInfo user_info) {
        this.user_info = user_info;
    }

    public int getUnread_members_num() {
        return unread_members_num;
    }

    public void setUnread_members_num(int unread_members_num) {
        this.unread_members_num = unread_members_num;
    }

    public int getUnread_msg_count() {
        return unread_msg_count;
    }

    public void setUnread_msg_count(int unread_msg_count) {
        this.unread_msg_count = unread_msg_count;
    }

    public long getRecall_time() {
        return recall_time;
    }

    public void setRecall_time(long recall_time) {
        this.recall_time = recall_time;
    }

    public int getIs_help() {
        return is_help;
    }

    public void setIs_help(int is_help) {
        this.is_help = is_help;
    }

    public List<MsgQuestion> getMsg_question() {
        return msg_question;
    }

    public void setMsg_question(List<MsgQuestion> msg_question) {
        this.msg_question = msg_question;
    }

    public List<MsgQuestion> getMsg_class() {
        return msg_class;
    }

    public void setMsg_class(List<MsgQuestion> msg_class) {
        this.msg_class = msg_class;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public int getIs_agree() {
        return is_agree;
    }

    public void setIs_agree(int is_agree) {
        this.is_agree = is_agree;
    }

    public int getSign_id() {
        return sign_id;
    }

    public void setSign_id(int sign_id) {
        this.sign_id = sign_id;
    }

    public String getBill_id() {
        return bill_id;
    }

    public void setBill_id(String bill_id) {
        this.bill_id = bill_id;
    }

    public String getApp_url() {
        return app_url;
    }

    public void setApp_url(String app_url) {
        this.app_url = app_url;
    }

    public int getChatRole() {
        return chatRole;
    }

    public void setChatRole(int chatRole) {
        this.chatRole = chatRole;
    }

    public int getIs_operating() {
        return is_operating;
    }

    public void setIs_operating(int is_operating) {
        this.is_operating = is_operating;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPro_id() {
        return pro_id;
    }

    public void setPro_id(String pro_id) {
        this.pro_id = pro_id;
    }

    public String getOrigin_group_id() {
        return origin_group_id;
    }

    public void setOrigin_group_id(String origin_group_id) {
        this.origin_group_id = origin_group_id;
    }

    public String getOrigin_class_type() {
        return origin_class_type;
    }

    public void setOrigin_class_type(String origin_class_type) {
        this.origin_class_type = origin_class_type;
    }

    public String getPush_cate() {
        return push_cate;
    }

    public void setPush_cate(String push_cate) {
        this.push_cate = push_cate;
    }

    public int getPhone_num() {
        return phone_num;
    }

    public void setPhone_num(int phone_num) {
        this.phone_num = phone_num;
    }

    public int getDynamic_num() {
        return dynamic_num;
    }

    public void setDynamic_num(int dynamic_num) {
        this.dynamic_num = dynamic_num;
    }

    public int getJigsaw_msg_num() {
        return jigsaw_msg_num;
    }

    public void setJigsaw_msg_num(int jigsaw_msg_num) {
        this.jigsaw_msg_num = jigsaw_msg_num;
    }

    public JgjSawNativeDataBean getJigsaw_content() {
        return jigsaw_content;
    }

    public void setJigsaw_content(JgjSawNativeDataBean jigsaw_content) {
        this.jigsaw_content = jigsaw_content;
    }

    public JgjSawNativeDataBean getJigsaw_msg_content() {
        return jigsaw_msg_content;
    }

    public void setJigsaw_msg_content(JgjSawNativeDataBean jigsaw_msg_content) {
        this.jigsaw_msg_content = jigsaw_msg_content;
    }

    public int getUnread_kqb_count() {
        return unread_kqb_count;
    }

    public void setUnread_kqb_count(int unread_kqb_count) {
        this.unread_kqb_count = unread_kqb_count;
    }

    public int getIs_show_refresh_tag() {
        return is_show_refresh_tag;
    }

    public void setIs_show_refresh_tag(int is_show_refresh_tag) {
        this.is_show_refresh_tag = is_show_refresh_tag;
    }

    public int getIs_show_work_refresh_tag() {
        return is_show_work_refresh_tag;
    }

    public void setIs_show_work_refresh_tag(int is_show_work_refresh_tag) {
        this.is_show_work_refresh_tag = is_show_work_refresh_tag;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    /** 薪资(班组长)未读数(socket 消息 user_status / user_integral / coupon / xs_wage) */
    private int xs_wage_foreman_num;

    /**
     * These counters have no setters, so only deserialization fills them, and each stays 0 when
     * the payload leaves its key out.
     */
    public int getXs_wage_foreman_num() {
        return xs_wage_foreman_num;
    }

    /** 薪资(工人)未读数(socket 消息 user_status / user_integral / coupon / xs_wage) */
    private int xs_wage_worker_num;

    public int getXs_wage_worker_num() {
        return xs_wage_worker_num;
    }

    /** 礼品卡数(socket 消息 user_status / user_integral / coupon / xs_wage) */
    private int card_total;

    public int getCard_total() {
        return card_total;
    }

    /** 优惠券数(socket 消息 user_status / user_integral / coupon / xs_wage) */
    private int coupon_total;

    public int getCoupon_total() {
        return coupon_total;
    }

    /** 我的招工被查看的未读数(socket 消息 user_status / user_integral / coupon / xs_wage) */
    private int find_helper_look_at_num;

    public int getFind_helper_look_at_num() {
        return find_helper_look_at_num;
    }

    /** 我的名片被查看的未读数(socket 消息 user_status / user_integral / coupon / xs_wage) */
    private int find_job_look_at_num;

    public int getFind_job_look_at_num() {
        return find_job_look_at_num;
    }

    /** 反馈回复未读数(socket 消息 user_status / user_integral / coupon / xs_wage) */
    private int feedback_num;

    public int getFeedback_num() {
        return feedback_num;
    }

    /** 积分总数(socket 消息 user_status / user_integral / coupon / xs_wage) */
    private int integral_total;

    public int getIntegral_total() {
        return integral_total;
    }
}
