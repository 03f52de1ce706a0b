/*
 * Holds one conversation row, whether a group, a project or a single chat, both as a LitePal model
 * through LitePalSupport and as an object that can travel through Java serialization. Almost every
 * field is a plain column with a getter and setter that copies the value without checks; flags are
 * ints, times and message ids are longs. Lists such as members_head_pic and bomb_pid sit beside
 * separate _json text fields that are never synchronised here. The long constructor fills all
 * stored columns but message_uid in one call, the short one builds a bare group from a message,
 * and the trailing fields only carry what a chat screen is opened with.
 */
package com.torlanex.jlongg.main.bean;

import org.litepal.crud.LitePalSupport;

import java.io.Serializable;
import java.util.List;

/**
 * One conversation row (group, project or single chat) as stored by GroupDiscussionInfoDao;
 * the columns follow the DAO's Properties in order.
 */
public class GroupDiscussionInfo extends LitePalSupport implements Serializable {

    /**
     * Boxed Long, so a fresh object holds null rather than 0; code that unboxes it into a long
     * without a null check throws NullPointerException.
     */
    private Long id;
    private int is_upload;
    private String cuid;
    /** Owner uid of the row in the LitePal store (LitePalGroupDiscussionDBHelperImpl); greenDAO keeps it in cuid. */
    private String message_uid;
    private int change_num;
    private String device_token;
    /**
     * is_active is an int flag; the four-argument constructor writes 1 or 0, but setIs_active
     * stores any int it is given, so readers should not assume only those two values.
     */
    private int is_active;
    /**
     * group_id and local_group_id are independent strings; nothing in this class derives one from
     * the other or keeps them consistent, so a caller that changes one updates the other itself.
     */
    private String group_id;
    private String local_group_id;
    private String group_name;
    private String class_type;
    private String all_pro_name;
    /**
     * pro_id and local_pro_id follow the same rule as the group ids: two separate strings with no
     * link kept here.
     */
    private String pro_id;
    private String local_pro_id;
    private String pro_name;
    /**
     * The head picture list lives beside members_head_pic_json; the two are separate fields, so
     * filling one says nothing about the other until a caller converts and sets it.
     */
    private List<String> members_head_pic;
    private String creater_name;
    private String msg_text;
    private String msg_sender;
    private String real_name;
    /**
     * The member count is kept as text, not an int, so it is null when unset and must be parsed
     * before any arithmetic or numeric comparison.
     */
    private String members_num;
    private String at_message;
    private int is_no_disturbed;
    private int is_sticked;
    /**
     * send_time, modify_time, create_time and sort_time are primitive longs, so each reads 0 until
     * set; this class does not derive any of them from another or record their unit.
     */
    private long send_time;
    private int is_chat;
    private long modify_time;
    private int is_selected;
    private int is_report;
    private int is_not_source;
    private int can_at_all;
    private int is_delete;
    private int is_exist;
    private int is_friend;
    /**
     * Both message-id markers are plain longs starting at 0; their setters overwrite without
     * comparing, so keeping them as maximums is left to the caller.
     */
    private long max_readed_msg_id;
    private long max_asked_msg_id;
    /**
     * unsend_msg and draft_text are separate strings; this class keeps no link between them.
     */
    private String unsend_msg;
    private String create_uid;
    private String url;
    /**
     * leader_role and real_role are separate ints; nothing here derives one from the other.
     */
    private int leader_role;
    private int real_role;
    private String agent_uid;
    private String outer_eid;
    private String outer_project_id;
    private String outer_group_id;
    private String work_type_info_json;
    private int buyer_person;
    /**
     * used_space and cloud_disk are doubles while cloud_space is a long, so mixing them in one
     * expression widens the long to double, e.g. cloud_space 1024 minus used_space 0.5 gives
     * 1023.5; none of the three is computed from the others here.
     */
    private double used_space;
    private long cloud_space;
    private double cloud_disk;
    private int is_default;
    private String cur_name;
    private String members_head_pic_json;
    /**
     * Each unread counter from here down to unread_kqb_count is its own int with no total field,
     * so any badge sum is added up by the caller; with three counters at 2, 0 and 5 the caller
     * gets 7 only by adding them itself.
     */
    private int unread_msg_count;
    private long create_time;
    private String title;
    private long sort_time;
    private int add_from;
    /**
     * hint_msg_date keeps a date as text, not as a long like the other times, so comparing it with
     * them needs parsing first.
     */
    private String hint_msg_date;
    private String draft_text;
    private int verified;
    private int unread_quality_count;
    private int unread_safe_count;
    private int unread_inspect_count;
    private int unread_task_count;
    private int unread_notice_count;
    private int unread_sign_count;
    private int unread_meeting_count;
    private int unread_approval_count;
    private int unread_log_count;
    private int unread_weath_count;
    private int work_message_num;
    private int other_group_unread_msg_count;
    private int unread_billRecord_count;
    private int unread_helper;
    private int unread_kqb_count;
    /**
     * coordinate_info_json and team_info_json hold raw JSON text; nothing in this class parses or
     * checks it, so a malformed string is stored as is.
     */
    private String coordinate_info_json;
    private String team_info_json;
    private int role_type;
    private int bombed;
    private int bomb_reply;
    /**
     * bomb_pid repeats the members_head_pic pattern: a list kept beside its own bomb_pid_json
     * text, with no automatic sync between them.
     */
    private List<String> bomb_pid;
    private String bomb_pid_json;
    /**
     * local_bomb_reply is separate from bomb_reply; neither setter touches the other.
     */
    private int local_bomb_reply;
    private String company_name;
    private int is_read_info;
    private int show_ten_sec_publish;
    private int recommendWorkStatus;

    /** Category name of the log a work message refers to; shown as the log page's title, not stored. */
    private transient String cat_name;

    /**
     * The empty constructor is needed for reflection-based creation, as when rows are read back or
     * an object is parsed; because other constructors exist, Java would not supply one if this
     * were removed.
     */
    public GroupDiscussionInfo() {
    }

    /** A group known only from a message (id, type, name); isActive: the group is in use. */
    public GroupDiscussionInfo(String group_id, String class_type, String group_name, boolean isActive) {
        // Only the id, type, name and active flag are set; every other field keeps its Java
        // default, 0 or null, so unread counts start at zero and id is null.
        this.group_id = group_id;
        this.class_type = class_type;
        this.group_name = group_name;
        // true becomes 1 and false 0, matching the int form of the field; new
        // GroupDiscussionInfo(id, type, name, false) leaves is_active at 0.
        this.is_active = isActive ? 1 : 0;
    }

    /**
     * Since the field is transient, Java serialization also skips it, so a deserialized copy
     * returns null here until setCat_name is called again.
     */
    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    /**
     * Takes every stored column except message_uid, in the order the fields are declared;
     * message_uid, cat_name and the chat-opening fields at the end of the class stay null or 0
     * after this call.
     */
    public GroupDiscussionInfo(Long id, int is_upload, String cuid, int change_num, String device_token, int is_active, String group_id, String local_group_id, String group_name, String class_type, String all_pro_name, String pro_id, String local_pro_id, String pro_name, List<String> members_head_pic, String creater_name, String msg_text, String msg_sender, String real_name, String members_num, String at_message, int is_no_disturbed, int is_sticked, long send_time, int is_chat, long modify_time, int is_selected, int is_report, int is_not_source, int can_at_all, int is_delete, int is_exist, int is_friend, long max_readed_msg_id, long max_asked_msg_id, String unsend_msg, String create_uid, String url, int leader_role, int real_role, String agent_uid, String outer_eid, String outer_project_id, String outer_group_id, String work_type_info_json, int buyer_person, double used_space, long cloud_space, double cloud_disk, int is_default, String cur_name, String members_head_pic_json, int unread_msg_count, long create_time, String title, long sort_time, int add_from, String hint_msg_date, String draft_text, int verified, int unread_quality_count, int unread_safe_count, int unread_inspect_count, int unread_task_count, int unread_notice_count, int unread_sign_count, int unread_meeting_count, int unread_approval_count, int unread_log_count, int unread_weath_count, int work_message_num, int other_group_unread_msg_count, int unread_billRecord_count, int unread_helper, int unread_kqb_count, String coordinate_info_json, String team_info_json, int role_type, int bombed, int bomb_reply, List<String> bomb_pid, String bomb_pid_json, int local_bomb_reply, String company_name, int is_read_info, int show_ten_sec_publish, int recommendWorkStatus) {
        this.id = id;
        this.is_upload = is_upload;
        this.cuid = cuid;
        this.change_num = change_num;
        this.device_token = device_token;
        this.is_active = is_active;
        this.group_id = group_id;
        this.local_group_id = local_group_id;
        this.group_name = group_name;
        this.class_type = class_type;
        this.all_pro_name = all_pro_name;
        this.pro_id = pro_id;
        this.local_pro_id = local_pro_id;
        this.pro_name = pro_name;
        // The list reference is kept, not copied, so later changes the caller makes to that list
        // show through this object; bomb_pid below is handled the same way.
        this.members_head_pic = members_head_pic;
        this.creater_name = creater_name;
        this.msg_text = msg_text;
        this.msg_sender = msg_sender;
        this.real_name = real_name;
        this.members_num = members_num;
        this.at_message = at_message;
        this.is_no_disturbed = is_no_disturbed;
        this.is_sticked = is_sticked;
        this.send_time = send_time;
        this.is_chat = is_chat;
        this.modify_time = modify_time;
        this.is_selected = is_selected;
        this.is_report = is_report;
        this.is_not_source = is_not_source;
        this.can_at_all = can_at_all;
        this.is_delete = is_delete;
        this.is_exist = is_exist;
        this.is_friend = is_friend;
        this.max_readed_msg_id = max_readed_msg_id;
        this.max_asked_msg_id = max_asked_msg_id;
        this.unsend_msg = unsend_msg;
        this.create_uid = create_uid;
        this.url = url;
        this.leader_role = leader_role;
        this.real_role = real_role;
        this.agent_uid = agent_uid;
        this.outer_eid = outer_eid;
        this.outer_project_id = outer_project_id;
        this.outer_group_id = outer_group_id;
        this.work_type_info_json = work_type_info_json;
        this.buyer_person = buyer_person;
        this.used_space = used_space;
        this.cloud_space = cloud_space;
        this.cloud_disk = cloud_disk;
        this.is_default = is_default;
        this.cur_name = cur_name;
        this.members_head_pic_json = members_head_pic_json;
        this.unread_msg_count = unread_msg_count;
        this.create_time = create_time;
        this.title = title;
        this.sort_time = sort_time;
        this.add_from = add_from;
        this.hint_msg_date = hint_msg_date;
        this.draft_text = draft_text;
        this.verified = verified;
        this.unread_quality_count = unread_quality_count;
        this.unread_safe_count = unread_safe_count;
        this.unread_inspect_count = unread_inspect_count;
        this.unread_task_count = unread_task_count;
        this.unread_notice_count = unread_notice_count;
        this.unread_sign_count = unread_sign_count;
        this.unread_meeting_count = unread_meeting_count;
        this.unread_approval_count = unread_approval_count;
        this.unread_log_count = unread_log_count;
        this.unread_weath_count = unread_weath_count;
        this.work_message_num = work_message_num;
        this.other_group_unread_msg_count = other_group_unread_msg_count;
        this.unread_billRecord_count = unread_billRecord_count;
        this.unread_helper = unread_helper;
        this.unread_kqb_count = unread_kqb_count;
        this.coordinate_info_json = coordinate_info_json;
        this.team_info_json = team_info_json;
        this.role_type = role_type;
        this.bombed = bombed;
        this.bomb_reply = bomb_reply;
        this.bomb_pid = bomb_pid;
        this.bomb_pid_json = bomb_pid_json;
        this.local_bomb_reply = local_bomb_reply;
        this.company_name = company_name;
        this.is_read_info = is_read_info;
        this.show_ten_sec_publish = show_ten_sec_publish;
        this.recommendWorkStatus = recommendWorkStatus;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getIs_upload() {
        return is_upload;
    }

    public void setIs_upload(int is_upload) {
        this.is_upload = is_upload;
    }

    public String getCuid() {
        return cuid;
    }

    public void setCuid(String cuid) {
        this.cuid = cuid;
    }

    public int getChange_num() {
        return change_num;
    }

    public void setChange_num(int change_num) {
        this.change_num = change_num;
    }

    public String getDevice_token() {
        return device_token;
    }

    public void setDevice_token(String device_token) {
        this.device_token = device_token;
    }

    public int getIs_active() {
        return is_active;
    }

    public void setIs_active(int is_active) {
        this.is_active = is_active;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getLocal_group_id() {
        return local_group_id;
    }

    public void setLocal_group_id(String local_group_id) {
        this.local_group_id = local_group_id;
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

    public String getAll_pro_name() {
        return all_pro_name;
    }

    public void setAll_pro_name(String all_pro_name) {
        this.all_pro_name = all_pro_name;
    }

    public String getPro_id() {
        return pro_id;
    }

    public void setPro_id(String pro_id) {
        this.pro_id = pro_id;
    }

    public String getLocal_pro_id() {
        return local_pro_id;
    }

    public void setLocal_pro_id(String local_pro_id) {
        this.local_pro_id = local_pro_id;
    }

    public String getPro_name() {
        return pro_name;
    }

    public void setPro_name(String pro_name) {
        this.pro_name = pro_name;
    }

    public List<String> getMembers_head_pic() {
        return members_head_pic;
    }

    /**
     * Replaces only the list; members_head_pic_json keeps its old text, so code that relies on the
     * JSON column must set it as well.
     */
    public void setMembers_head_pic(List<String> members_head_pic) {
        this.members_head_pic = members_head_pic;
    }

    public String getCreater_name() {
        return creater_name;
    }

    public void setCreater_name(String creater_name) {
        this.creater_name = creater_name;
    }

    public String getMsg_text() {
        return msg_text;
    }

    public void setMsg_text(String msg_text) {
        this.msg_text = msg_text;
    }

    public String getMsg_sender() {
        return msg_sender;
    }

    public void setMsg_sender(String msg_sender) {
        this.msg_sender = msg_sender;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getMembers_num() {
        return members_num;
    }

    /**
     * Accepts any text, including null or a non-number, since no parsing happens here.
     */
    public void setMembers_num(String members_num) {
        this.members_num = members_num;
    }

    public String getAt_message() {
        return at_message;
    }

    public void setAt_message(String at_message) {
        this.at_message = at_message;
    }

    public int getIs_no_disturbed() {
        return is_no_disturbed;
    }

    public void setIs_no_disturbed(int is_no_disturbed) {
        this.is_no_disturbed = is_no_disturbed;
    }

    public int getIs_sticked() {
        return is_sticked;
    }

    public void setIs_sticked(int is_sticked) {
        this.is_sticked = is_sticked;
    }

    public long getSend_time() {
        return send_time;
    }

    /**
     * Overwrites without checks; sort_time is not updated with it, so ordering by sort_time needs
     * a separate setSort_time call.
     */
    public void setSend_time(long send_time) {
        this.send_time = send_time;
    }

    public int getIs_chat() {
        return is_chat;
    }

    public void setIs_chat(int is_chat) {
        this.is_chat = is_chat;
    }

    public long getModify_time() {
        return modify_time;
    }

    public void setModify_time(long modify_time) {
        this.modify_time = modify_time;
    }

    public int getIs_selected() {
        return is_selected;
    }

    public void setIs_selected(int is_selected) {
        this.is_selected = is_selected;
    }

    public int getIs_report() {
        return is_report;
    }

    public void setIs_report(int is_report) {
        this.is_report = is_report;
    }

    public int getIs_not_source() {
        return is_not_source;
    }

    public void setIs_not_source(int is_not_source) {
        this.is_not_source = is_not_source;
    }

    public int getCan_at_all() {
        return can_at_all;
    }

    public void setCan_at_all(int can_at_all) {
        this.can_at_all = can_at_all;
    }

    public int getIs_delete() {
        return is_delete;
    }

    /**
     * Changes only the int flag; nothing here removes the row from any store.
     */
    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }

    public int getIs_exist() {
        return is_exist;
    }

    public void setIs_exist(int is_exist) {
        this.is_exist = is_exist;
    }

    public int getIs_friend() {
        return is_friend;
    }

    public void setIs_friend(int is_friend) {
        this.is_friend = is_friend;
    }

    public long getMax_readed_msg_id() {
        return max_readed_msg_id;
    }

    /**
     * Overwrites without comparing, so if the marker is 120 and 95 is passed, it becomes 95;
     * callers that want a maximum compare first.
     */
    public void setMax_readed_msg_id(long max_readed_msg_id) {
        this.max_readed_msg_id = max_readed_msg_id;
    }

    public long getMax_asked_msg_id() {
        return max_asked_msg_id;
    }

    /**
     * Same rule as setMax_readed_msg_id: no comparison, the last value passed wins.
     */
    public void setMax_asked_msg_id(long max_asked_msg_id) {
        this.max_asked_msg_id = max_asked_msg_id;
    }

    public String getUnsend_msg() {
        return unsend_msg;
    }

    public void setUnsend_msg(String unsend_msg) {
        this.unsend_msg = unsend_msg;
    }

    public String getCreate_uid() {
        return create_uid;
    }

    public void setCreate_uid(String create_uid) {
        this.create_uid = create_uid;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Stores the url string unchanged, with no format check.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public int getLeader_role() {
        return leader_role;
    }

    public void setLeader_role(int leader_role) {
        this.leader_role = leader_role;
    }

    public int getReal_role() {
        return real_role;
    }

    public void setReal_role(int real_role) {
        this.real_role = real_role;
    }

    public String getAgent_uid() {
        return agent_uid;
    }

    public void setAgent_uid(String agent_uid) {
        this.agent_uid = agent_uid;
    }

    public String getOuter_eid() {
        return outer_eid;
    }

    public void setOuter_eid(String outer_eid) {
        this.outer_eid = outer_eid;
    }

    public String getOuter_project_id() {
        return outer_project_id;
    }

    public void setOuter_project_id(String outer_project_id) {
        this.outer_project_id = outer_project_id;
    }

    public String getOuter_group_id() {
        return outer_group_id;
    }

    public void setOuter_group_id(String outer_group_id) {
        this.outer_group_id = outer_group_id;
    }

    public String getWork_type_info_json() {
        return work_type_info_json;
    }

    /**
     * Replaces only the text; work_type_info near the end of the class is left as it was.
     */
    public void setWork_type_info_json(String work_type_info_json) {
        this.work_type_info_json = work_type_info_json;
    }

    public int getBuyer_person() {
        return buyer_person;
    }

    public void setBuyer_person(int buyer_person) {
        this.buyer_person = buyer_person;
    }

    public double getUsed_space() {
        return used_space;
    }

    public void setUsed_space(double used_space) {
        this.used_space = used_space;
    }

    public long getCloud_space() {
        return cloud_space;
    }

    public void setCloud_space(long cloud_space) {
        this.cloud_space = cloud_space;
    }

    public double getCloud_disk() {
        return cloud_disk;
    }

    public void setCloud_disk(double cloud_disk) {
        this.cloud_disk = cloud_disk;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    public String getCur_name() {
        return cur_name;
    }

    public void setCur_name(String cur_name) {
        this.cur_name = cur_name;
    }

    public String getMembers_head_pic_json() {
        return members_head_pic_json;
    }

    /**
     * Replaces only the text; members_head_pic keeps its old list, so the two can disagree until
     * both are set.
     */
    public void setMembers_head_pic_json(String members_head_pic_json) {
        this.members_head_pic_json = members_head_pic_json;
    }

    public int getUnread_msg_count() {
        return unread_msg_count;
    }

    /**
     * Stores the count as given, with no clamp at zero, so passing -1 stores -1, and no change is
     * made to the other unread counters.
     */
    public void setUnread_msg_count(int unread_msg_count) {
        this.unread_msg_count = unread_msg_count;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public String getTitle() {
        return title;
    }

    /**
     * title is stored apart from group_name and pro_name; setting one does not rename the others.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public long getSort_time() {
        return sort_time;
    }

    /**
     * sort_time is set on its own; no setter here derives it from send_time, modify_time or
     * create_time.
     */
    public void setSort_time(long sort_time) {
        this.sort_time = sort_time;
    }

    public int getAdd_from() {
        return add_from;
    }

    public void setAdd_from(int add_from) {
        this.add_from = add_from;
    }

    public String getHint_msg_date() {
        return hint_msg_date;
    }

    public void setHint_msg_date(String hint_msg_date) {
        this.hint_msg_date = hint_msg_date;
    }

    public String getDraft_text() {
        return draft_text;
    }

    /**
     * Stores null or empty text as given; nothing here clears unsend_msg when a draft changes.
     */
    public void setDraft_text(String draft_text) {
        this.draft_text = draft_text;
    }

    public int getVerified() {
        return verified;
    }

    /**
     * Any int is accepted; no flag range is enforced.
     */
    public void setVerified(int verified) {
        this.verified = verified;
    }

    public int getUnread_quality_count() {
        return unread_quality_count;
    }

    public void setUnread_quality_count(int unread_quality_count) {
        this.unread_quality_count = unread_quality_count;
    }

    public int getUnread_safe_count() {
        return unread_safe_count;
    }

    public void setUnread_safe_count(int unread_safe_count) {
        this.unread_safe_count = unread_safe_count;
    }

    public int getUnread_inspect_count() {
        return unread_inspect_count;
    }

    public void setUnread_inspect_count(int unread_inspect_count) {
        this.unread_inspect_count = unread_inspect_count;
    }

    public int getUnread_task_count() {
        return unread_task_count;
    }

    public void setUnread_task_count(int unread_task_count) {
        this.unread_task_count = unread_task_count;
    }

    public int getUnread_notice_count() {
        return unread_notice_count;
    }

    public void setUnread_notice_count(int unread_notice_count) {
        this.unread_notice_count = unread_notice_count;
    }

    public int getUnread_sign_count() {
        return unread_sign_count;
    }

    public void setUnread_sign_count(int unread_sign_count) {
        this.unread_sign_count = unread_sign_count;
    }

    public int getUnread_meeting_count() {
        return unread_meeting_count;
    }

    public void setUnread_meeting_count(int unread_meeting_count) {
        this.unread_meeting_count = unread_meeting_count;
    }

    public int getUnread_approval_count() {
        return unread_approval_count;
    }

    public void setUnread_approval_count(int unread_approval_count) {
        this.unread_approval_count = unread_approval_count;
    }

    public int getUnread_log_count() {
        return unread_log_count;
    }

    public void setUnread_log_count(int unread_log_count) {
        this.unread_log_count = unread_log_count;
    }

    public int getUnread_weath_count() {
        return unread_weath_count;
    }

    public void setUnread_weath_count(int unread_weath_count) {
        this.unread_weath_count = unread_weath_count;
    }

    public int getWork_message_num() {
        return work_message_num;
    }

    /**
     * Kept separately from the per-kind unread counters; setting it leaves them untouched, and
     * nothing here sums them into it.
     */
    public void setWork_message_num(int work_message_num) {
        this.work_message_num = work_message_num;
    }

    public int getOther_group_unread_msg_count() {
        return other_group_unread_msg_count;
    }

    /**
     * This count is stored apart from unread_msg_count; setting one leaves the other unchanged.
     */
    public void setOther_group_unread_msg_count(int other_group_unread_msg_count) {
        this.other_group_unread_msg_count = other_group_unread_msg_count;
    }

    public int getUnread_billRecord_count() {
        return unread_billRecord_count;
    }

    public void setUnread_billRecord_count(int unread_billRecord_count) {
        this.unread_billRecord_count = unread_billRecord_count;
    }

    public int getUnread_helper() {
        return unread_helper;
    }

    public void setUnread_helper(int unread_helper) {
        this.unread_helper = unread_helper;
    }

    public int getUnread_kqb_count() {
        return unread_kqb_count;
    }

    public void setUnread_kqb_count(int unread_kqb_count) {
        this.unread_kqb_count = unread_kqb_count;
    }

    public String getCoordinate_info_json() {
        return coordinate_info_json;
    }

    public void setCoordinate_info_json(String coordinate_info_json) {
        this.coordinate_info_json = coordinate_info_json;
    }

    public String getTeam_info_json() {
        return team_info_json;
    }

    /**
     * Stores the text unparsed; a malformed or null value is kept as given, like
     * coordinate_info_json.
     */
    public void setTeam_info_json(String team_info_json) {
        this.team_info_json = team_info_json;
    }

    public int getRole_type() {
        return role_type;
    }

    public void setRole_type(int role_type) {
        this.role_type = role_type;
    }

    public int getBombed() {
        return bombed;
    }

    public void setBombed(int bombed) {
        this.bombed = bombed;
    }

    public int getBomb_reply() {
        return bomb_reply;
    }

    public void setBomb_reply(int bomb_reply) {
        this.bomb_reply = bomb_reply;
    }

    public List<String> getBomb_pid() {
        return bomb_pid;
    }

    /**
     * Replaces only the list reference; bomb_pid_json keeps its text, so both are set when they
     * must agree.
     */
    public void setBomb_pid(List<String> bomb_pid) {
        this.bomb_pid = bomb_pid;
    }

    public String getBomb_pid_json() {
        return bomb_pid_json;
    }

    /**
     * Text form of the bomb ids; setting it does not rebuild bomb_pid.
     */
    public void setBomb_pid_json(String bomb_pid_json) {
        this.bomb_pid_json = bomb_pid_json;
    }

    public int getLocal_bomb_reply() {
        return local_bomb_reply;
    }

    /**
     * Changes only the local reply value; bomb_reply keeps its own.
     */
    public void setLocal_bomb_reply(int local_bomb_reply) {
        this.local_bomb_reply = local_bomb_reply;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public int getIs_read_info() {
        return is_read_info;
    }

    public void setIs_read_info(int is_read_info) {
        this.is_read_info = is_read_info;
    }

    public int getShow_ten_sec_publish() {
        return show_ten_sec_publish;
    }

    public void setShow_ten_sec_publish(int show_ten_sec_publish) {
        this.show_ten_sec_publish = show_ten_sec_publish;
    }

    public int getRecommendWorkStatus() {
        return recommendWorkStatus;
    }

    public void setRecommendWorkStatus(int recommendWorkStatus) {
        this.recommendWorkStatus = recommendWorkStatus;
    }

    /** Fields a chat screen is opened with; not columns of the DAO. */
    private int is_find_job;
    /**
     * None of is_find_job, is_resume, haveWork, detailMessage, work_type_info or pid is set by a
     * constructor, so each reads 0 or null until its setter runs; unlike cat_name they are not
     * transient, so Java serialization carries them.
     */
    private int is_resume;
    private int haveWork;
    private String detailMessage;
    private GroupWorkTypeInfo work_type_info;
    private String pid;

    /** The job (or worker) the single chat was opened for. */
    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public int getIs_find_job() {
        return is_find_job;
    }

    public void setIs_find_job(int is_find_job) {
        this.is_find_job = is_find_job;
    }

    public int getIs_resume() {
        return is_resume;
    }

    public void setIs_resume(int is_resume) {
        this.is_resume = is_resume;
    }

    public int getHaveWork() {
        return haveWork;
    }

    public void setHaveWork(int haveWork) {
        this.haveWork = haveWork;
    }

    /** The job or worker card (JSON) shown at the top of a single chat. */
    public String getDetailMessage() {
        return detailMessage;
    }

    /**
     * Takes the card as raw text; nothing here parses it or checks that it is valid JSON.
     */
    public void setDetailMessage(String detailMessage) {
        this.detailMessage = detailMessage;
    }

    public GroupWorkTypeInfo getWork_type_info() {
        return work_type_info;
    }

    /**
     * Sets only the object; work_type_info_json keeps its text, so the object and the JSON column
     * can differ until both are set.
     */
    public void setWork_type_info(GroupWorkTypeInfo work_type_info) {
        this.work_type_info = work_type_info;
    }
}
