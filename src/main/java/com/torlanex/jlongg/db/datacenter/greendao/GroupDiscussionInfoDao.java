/*
 * Maps GroupDiscussionInfo objects to rows of the groupdiscussioninfo SQLite table for greenDAO's
 * AbstractDao, keyed by a nullable Long id that SQLite assigns on insert. One sequence of 87
 * columns runs through the whole class: the Properties ordinals, the column order in createTable,
 * the bind indexes in both bindValues overloads, and the cursor offsets in readKey and both
 * readEntity methods. A column at ordinal n is therefore bound at n + 1 and read at offset + n. On
 * writes an entity passes through bindValues into a statement; on reads readEntity turns a cursor
 * row into a new entity or overwrites an existing one. Two List<String> fields go through their
 * own StringConverter in both directions, and updateKeyAfterInsert copies the new row id back into
 * the entity after an insert.
 */
package com.torlanex.jlongg.db.datacenter.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.torlanex.jlongg.db.datacenter.StringConverter;
import com.torlanex.jlongg.main.bean.GroupDiscussionInfo;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "groupdiscussioninfo".
*/
public class GroupDiscussionInfoDao extends AbstractDao<GroupDiscussionInfo, Long> {

    /**
     * The same name appears again as quoted literals in createTable, in all nine index statements
     * and in dropTable, so renaming the table means editing all of those strings as well as this
     * constant.
     */
    public static final String TABLENAME = "groupdiscussioninfo";

    /**
     * Properties of entity GroupDiscussionInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds an ordinal, a Java type, the entity field name, a primary-key flag
         * and the column name. The ordinal is also the column's position in createTable and its
         * cursor offset in readEntity, so reordering these entries without the matching methods
         * would read and write the wrong columns. Id is the only entry flagged as key, and its
         * boxed Long type is what lets an unsaved entity carry a null id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        /**
         * Properties with a primitive type, like this int, map to NOT NULL columns because the
         * entity field can never be null. String and Long properties map to nullable columns.
         */
        public final static Property Is_upload = new Property(1, int.class, "is_upload", false, "is_upload");
        /**
         * cuid is the leading column of index_4, index_7, index_8 and index_9, so a query that
         * filters first on cuid can use any of those indexes.
         */
        public final static Property Cuid = new Property(2, String.class, "cuid", false, "cuid");
        public final static Property Change_num = new Property(3, int.class, "change_num", false, "change_num");
        public final static Property Device_token = new Property(4, String.class, "device_token", false, "device_token");
        public final static Property Is_active = new Property(5, int.class, "is_active", false, "is_active");
        /**
         * group_id leads index_1 and index_3, and local_group_id at ordinal 7 leads index_5 in the
         * same pattern.
         */
        public final static Property Group_id = new Property(6, String.class, "group_id", false, "group_id");
        public final static Property Local_group_id = new Property(7, String.class, "local_group_id", false, "local_group_id");
        public final static Property Group_name = new Property(8, String.class, "group_name", false, "group_name");
        public final static Property Class_type = new Property(9, String.class, "class_type", false, "class_type");
        public final static Property All_pro_name = new Property(10, String.class, "all_pro_name", false, "all_pro_name");
        /**
         * pro_id has its own single-column index, index_2, and local_pro_id at ordinal 12 has
         * index_6.
         */
        public final static Property Pro_id = new Property(11, String.class, "pro_id", false, "pro_id");
        public final static Property Local_pro_id = new Property(12, String.class, "local_pro_id", false, "local_pro_id");
        public final static Property Pro_name = new Property(13, String.class, "pro_name", false, "pro_name");
        /**
         * Declared as String here although the entity holds a List<String>. The column stores the
         * text that members_head_picConverter produces, so a QueryBuilder condition on this
         * property compares against that converted text, not against single list items.
         */
        public final static Property Members_head_pic = new Property(14, String.class, "members_head_pic", false, "members_head_pic");
        public final static Property Creater_name = new Property(15, String.class, "creater_name", false, "creater_name");
        public final static Property Msg_text = new Property(16, String.class, "msg_text", false, "msg_text");
        public final static Property Msg_sender = new Property(17, String.class, "msg_sender", false, "msg_sender");
        public final static Property Real_name = new Property(18, String.class, "real_name", false, "real_name");
        public final static Property Members_num = new Property(19, String.class, "members_num", false, "members_num");
        public final static Property At_message = new Property(20, String.class, "at_message", false, "at_message");
        public final static Property Is_no_disturbed = new Property(21, int.class, "is_no_disturbed", false, "is_no_disturbed");
        public final static Property Is_sticked = new Property(22, int.class, "is_sticked", false, "is_sticked");
        /**
         * long properties use INTEGER columns and are read back with getLong, so their full 64-bit
         * range survives a round trip. int properties are read with getInt.
         */
        public final static Property Send_time = new Property(23, long.class, "send_time", false, "send_time");
        public final static Property Is_chat = new Property(24, int.class, "is_chat", false, "is_chat");
        public final static Property Modify_time = new Property(25, long.class, "modify_time", false, "modify_time");
        public final static Property Is_selected = new Property(26, int.class, "is_selected", false, "is_selected");
        public final static Property Is_report = new Property(27, int.class, "is_report", false, "is_report");
        public final static Property Is_not_source = new Property(28, int.class, "is_not_source", false, "is_not_source");
        public final static Property Can_at_all = new Property(29, int.class, "can_at_all", false, "can_at_all");
        public final static Property Is_delete = new Property(30, int.class, "is_delete", false, "is_delete");
        public final static Property Is_exist = new Property(31, int.class, "is_exist", false, "is_exist");
        public final static Property Is_friend = new Property(32, int.class, "is_friend", false, "is_friend");
        public final static Property Max_readed_msg_id = new Property(33, long.class, "max_readed_msg_id", false, "max_readed_msg_id");
        public final static Property Max_asked_msg_id = new Property(34, long.class, "max_asked_msg_id", false, "max_asked_msg_id");
        public final static Property Unsend_msg = new Property(35, String.class, "unsend_msg", false, "unsend_msg");
        public final static Property Create_uid = new Property(36, String.class, "create_uid", false, "create_uid");
        public final static Property Url = new Property(37, String.class, "url", false, "url");
        public final static Property Leader_role = new Property(38, int.class, "leader_role", false, "leader_role");
        public final static Property Real_role = new Property(39, int.class, "real_role", false, "real_role");
        public final static Property Agent_uid = new Property(40, String.class, "agent_uid", false, "agent_uid");
        public final static Property Outer_eid = new Property(41, String.class, "outer_eid", false, "outer_eid");
        public final static Property Outer_project_id = new Property(42, String.class, "outer_project_id", false, "outer_project_id");
        public final static Property Outer_group_id = new Property(43, String.class, "outer_group_id", false, "outer_group_id");
        public final static Property Work_type_info_json = new Property(44, String.class, "work_type_info_json", false, "work_type_info_json");
        public final static Property Buyer_person = new Property(45, int.class, "buyer_person", false, "buyer_person");
        /**
         * This property and Cloud_disk at ordinal 48 are the only double properties. They are the
         * only REAL columns, the only values bound with bindDouble and the only ones read with
         * getDouble.
         */
        public final static Property Used_space = new Property(46, double.class, "used_space", false, "used_space");
        public final static Property Cloud_space = new Property(47, long.class, "cloud_space", false, "cloud_space");
        public final static Property Cloud_disk = new Property(48, double.class, "cloud_disk", false, "cloud_disk");
        public final static Property Is_default = new Property(49, int.class, "is_default", false, "is_default");
        public final static Property Cur_name = new Property(50, String.class, "cur_name", false, "cur_name");
        /**
         * A plain String column separate from Members_head_pic at ordinal 14. Nothing in this
         * class derives one from the other or keeps the two in step.
         */
        public final static Property Members_head_pic_json = new Property(51, String.class, "members_head_pic_json", false, "members_head_pic_json");
        public final static Property Unread_msg_count = new Property(52, int.class, "unread_msg_count", false, "unread_msg_count");
        public final static Property Create_time = new Property(53, long.class, "create_time", false, "create_time");
        public final static Property Title = new Property(54, String.class, "title", false, "title");
        public final static Property Sort_time = new Property(55, long.class, "sort_time", false, "sort_time");
        public final static Property Add_from = new Property(56, int.class, "add_from", false, "add_from");
        public final static Property Hint_msg_date = new Property(57, String.class, "hint_msg_date", false, "hint_msg_date");
        public final static Property Draft_text = new Property(58, String.class, "draft_text", false, "draft_text");
        public final static Property Verified = new Property(59, int.class, "verified", false, "verified");
        public final static Property Unread_quality_count = new Property(60, int.class, "unread_quality_count", false, "unread_quality_count");
        public final static Property Unread_safe_count = new Property(61, int.class, "unread_safe_count", false, "unread_safe_count");
        public final static Property Unread_inspect_count = new Property(62, int.class, "unread_inspect_count", false, "unread_inspect_count");
        public final static Property Unread_task_count = new Property(63, int.class, "unread_task_count", false, "unread_task_count");
        public final static Property Unread_notice_count = new Property(64, int.class, "unread_notice_count", false, "unread_notice_count");
        public final static Property Unread_sign_count = new Property(65, int.class, "unread_sign_count", false, "unread_sign_count");
        public final static Property Unread_meeting_count = new Property(66, int.class, "unread_meeting_count", false, "unread_meeting_count");
        public final static Property Unread_approval_count = new Property(67, int.class, "unread_approval_count", false, "unread_approval_count");
        public final static Property Unread_log_count = new Property(68, int.class, "unread_log_count", false, "unread_log_count");
        public final static Property Unread_weath_count = new Property(69, int.class, "unread_weath_count", false, "unread_weath_count");
        public final static Property Work_message_num = new Property(70, int.class, "work_message_num", false, "work_message_num");
        public final static Property Other_group_unread_msg_count = new Property(71, int.class, "other_group_unread_msg_count", false, "other_group_unread_msg_count");
        /**
         * This column name keeps an upper-case letter. SQLite matches column names regardless of
         * case, so SQL written in lower case still reaches it.
         */
        public final static Property Unread_billRecord_count = new Property(72, int.class, "unread_billRecord_count", false, "unread_billRecord_count");
        public final static Property Unread_helper = new Property(73, int.class, "unread_helper", false, "unread_helper");
        public final static Property Unread_kqb_count = new Property(74, int.class, "unread_kqb_count", false, "unread_kqb_count");
        public final static Property Coordinate_info_json = new Property(75, String.class, "coordinate_info_json", false, "coordinate_info_json");
        public final static Property Team_info_json = new Property(76, String.class, "team_info_json", false, "team_info_json");
        public final static Property Role_type = new Property(77, int.class, "role_type", false, "role_type");
        public final static Property Bombed = new Property(78, int.class, "bombed", false, "bombed");
        public final static Property Bomb_reply = new Property(79, int.class, "bomb_reply", false, "bomb_reply");
        /**
         * A second list property, flattened by its own bomb_pidConverter. Bomb_pid_json at ordinal
         * 81 is an independent String column, and this class never fills it from the list.
         */
        public final static Property Bomb_pid = new Property(80, String.class, "bomb_pid", false, "bomb_pid");
        public final static Property Bomb_pid_json = new Property(81, String.class, "bomb_pid_json", false, "bomb_pid_json");
        public final static Property Local_bomb_reply = new Property(82, int.class, "local_bomb_reply", false, "local_bomb_reply");
        public final static Property Company_name = new Property(83, String.class, "company_name", false, "company_name");
        public final static Property Is_read_info = new Property(84, int.class, "is_read_info", false, "is_read_info");
        public final static Property Show_ten_sec_publish = new Property(85, int.class, "show_ten_sec_publish", false, "show_ten_sec_publish");
        /**
         * The only property whose field name differs from its column name. Conditions built from
         * this constant use recommend_work_status, and raw SQL must use that name too, not
         * recommendWorkStatus. As ordinal 86 it is the last column, bound at index 87 and read at
         * offset + 86.
         */
        public final static Property RecommendWorkStatus = new Property(86, int.class, "recommendWorkStatus", false, "recommend_work_status");
    }

    /**
     * Converts the members_head_pic list into one TEXT value when binding index 15, and back into
     * a list when reading offset + 14.
     */
    private final StringConverter members_head_picConverter = new StringConverter();
    /**
     * A separate instance for the bomb_pid list, used for bind index 81 and cursor offset + 80, so
     * each list field has its own converter.
     */
    private final StringConverter bomb_pidConverter = new StringConverter();

    /**
     * Builds the DAO from its configuration alone, without a DaoSession.
     */
    public GroupDiscussionInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO inside a session: the DaoSession goes to the base class together with the
     * configuration.
     */
    public GroupDiscussionInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // constraint is either "IF NOT EXISTS " with its trailing space or nothing, and the same
        // value is spliced into CREATE TABLE and all nine CREATE INDEX statements. With
        // ifNotExists true, a repeated call leaves the existing table and indexes in place. With
        // false, CREATE TABLE throws when the table already exists, before any index statement
        // runs.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in Properties ordinal order. id is INTEGER PRIMARY KEY AUTOINCREMENT,
        // so a row inserted with a NULL id gets a fresh rowid, and SQLite does not reuse ids of
        // deleted rows. Every column backed by a primitive is NOT NULL, so an insert that left one
        // unbound would fail; bindValues therefore binds all of them unconditionally.
        db.execSQL("CREATE TABLE " + constraint + "\"groupdiscussioninfo\" (" +
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"is_upload\" INTEGER NOT NULL ," + // 1: is_upload
                "\"cuid\" TEXT," + // 2: cuid
                "\"change_num\" INTEGER NOT NULL ," + // 3: change_num
                "\"device_token\" TEXT," + // 4: device_token
                "\"is_active\" INTEGER NOT NULL ," + // 5: is_active
                "\"group_id\" TEXT," + // 6: group_id
                "\"local_group_id\" TEXT," + // 7: local_group_id
                "\"group_name\" TEXT," + // 8: group_name
                "\"class_type\" TEXT," + // 9: class_type
                "\"all_pro_name\" TEXT," + // 10: all_pro_name
                "\"pro_id\" TEXT," + // 11: pro_id
                "\"local_pro_id\" TEXT," + // 12: local_pro_id
                "\"pro_name\" TEXT," + // 13: pro_name
                "\"members_head_pic\" TEXT," + // 14: members_head_pic
                "\"creater_name\" TEXT," + // 15: creater_name
                "\"msg_text\" TEXT," + // 16: msg_text
                "\"msg_sender\" TEXT," + // 17: msg_sender
                "\"real_name\" TEXT," + // 18: real_name
                "\"members_num\" TEXT," + // 19: members_num
                "\"at_message\" TEXT," + // 20: at_message
                "\"is_no_disturbed\" INTEGER NOT NULL ," + // 21: is_no_disturbed
                "\"is_sticked\" INTEGER NOT NULL ," + // 22: is_sticked
                "\"send_time\" INTEGER NOT NULL ," + // 23: send_time
                "\"is_chat\" INTEGER NOT NULL ," + // 24: is_chat
                "\"modify_time\" INTEGER NOT NULL ," + // 25: modify_time
                "\"is_selected\" INTEGER NOT NULL ," + // 26: is_selected
                "\"is_report\" INTEGER NOT NULL ," + // 27: is_report
                "\"is_not_source\" INTEGER NOT NULL ," + // 28: is_not_source
                "\"can_at_all\" INTEGER NOT NULL ," + // 29: can_at_all
                "\"is_delete\" INTEGER NOT NULL ," + // 30: is_delete
                "\"is_exist\" INTEGER NOT NULL ," + // 31: is_exist
                "\"is_friend\" INTEGER NOT NULL ," + // 32: is_friend
                "\"max_readed_msg_id\" INTEGER NOT NULL ," + // 33: max_readed_msg_id
                "\"max_asked_msg_id\" INTEGER NOT NULL ," + // 34: max_asked_msg_id
                "\"unsend_msg\" TEXT," + // 35: unsend_msg
                "\"create_uid\" TEXT," + // 36: create_uid
                "\"url\" TEXT," + // 37: url
                "\"leader_role\" INTEGER NOT NULL ," + // 38: leader_role
                "\"real_role\" INTEGER NOT NULL ," + // 39: real_role
                "\"agent_uid\" TEXT," + // 40: agent_uid
                "\"outer_eid\" TEXT," + // 41: outer_eid
                "\"outer_project_id\" TEXT," + // 42: outer_project_id
                "\"outer_group_id\" TEXT," + // 43: outer_group_id
                "\"work_type_info_json\" TEXT," + // 44: work_type_info_json
                "\"buyer_person\" INTEGER NOT NULL ," + // 45: buyer_person
                "\"used_space\" REAL NOT NULL ," + // 46: used_space
                "\"cloud_space\" INTEGER NOT NULL ," + // 47: cloud_space
                "\"cloud_disk\" REAL NOT NULL ," + // 48: cloud_disk
                "\"is_default\" INTEGER NOT NULL ," + // 49: is_default
                "\"cur_name\" TEXT," + // 50: cur_name
                "\"members_head_pic_json\" TEXT," + // 51: members_head_pic_json
                "\"unread_msg_count\" INTEGER NOT NULL ," + // 52: unread_msg_count
                "\"create_time\" INTEGER NOT NULL ," + // 53: create_time
                "\"title\" TEXT," + // 54: title
                "\"sort_time\" INTEGER NOT NULL ," + // 55: sort_time
                "\"add_from\" INTEGER NOT NULL ," + // 56: add_from
                "\"hint_msg_date\" TEXT," + // 57: hint_msg_date
                "\"draft_text\" TEXT," + // 58: draft_text
                "\"verified\" INTEGER NOT NULL ," + // 59: verified
                "\"unread_quality_count\" INTEGER NOT NULL ," + // 60: unread_quality_count
                "\"unread_safe_count\" INTEGER NOT NULL ," + // 61: unread_safe_count
                "\"unread_inspect_count\" INTEGER NOT NULL ," + // 62: unread_inspect_count
                "\"unread_task_count\" INTEGER NOT NULL ," + // 63: unread_task_count
                "\"unread_notice_count\" INTEGER NOT NULL ," + // 64: unread_notice_count
                "\"unread_sign_count\" INTEGER NOT NULL ," + // 65: unread_sign_count
                "\"unread_meeting_count\" INTEGER NOT NULL ," + // 66: unread_meeting_count
                "\"unread_approval_count\" INTEGER NOT NULL ," + // 67: unread_approval_count
                "\"unread_log_count\" INTEGER NOT NULL ," + // 68: unread_log_count
                "\"unread_weath_count\" INTEGER NOT NULL ," + // 69: unread_weath_count
                "\"work_message_num\" INTEGER NOT NULL ," + // 70: work_message_num
                "\"other_group_unread_msg_count\" INTEGER NOT NULL ," + // 71: other_group_unread_msg_count
                "\"unread_billRecord_count\" INTEGER NOT NULL ," + // 72: unread_billRecord_count
                "\"unread_helper\" INTEGER NOT NULL ," + // 73: unread_helper
                "\"unread_kqb_count\" INTEGER NOT NULL ," + // 74: unread_kqb_count
                "\"coordinate_info_json\" TEXT," + // 75: coordinate_info_json
                "\"team_info_json\" TEXT," + // 76: team_info_json
                "\"role_type\" INTEGER NOT NULL ," + // 77: role_type
                "\"bombed\" INTEGER NOT NULL ," + // 78: bombed
                "\"bomb_reply\" INTEGER NOT NULL ," + // 79: bomb_reply
                "\"bomb_pid\" TEXT," + // 80: bomb_pid
                "\"bomb_pid_json\" TEXT," + // 81: bomb_pid_json
                "\"local_bomb_reply\" INTEGER NOT NULL ," + // 82: local_bomb_reply
                "\"company_name\" TEXT," + // 83: company_name
                "\"is_read_info\" INTEGER NOT NULL ," + // 84: is_read_info
                "\"show_ten_sec_publish\" INTEGER NOT NULL ," + // 85: show_ten_sec_publish
                "\"recommend_work_status\" INTEGER NOT NULL );"); // 86: recommendWorkStatus
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "groupinfo_index_1 ON \"groupdiscussioninfo\"" +
                " (\"group_id\" ASC,\"class_type\" ASC);");
        // index_2 and index_6 are single-column indexes; the rest are composite. SQLite can use a
        // composite index for any query that constrains a leading run of its columns. So index_1
        // above serves lookups on group_id alone as well as group_id with class_type.
        db.execSQL("CREATE INDEX " + constraint + "groupinfo_index_2 ON \"groupdiscussioninfo\"" +
                " (\"pro_id\" ASC);");
        // index_3 starts with the same two columns as index_1 and adds cuid, so it can answer
        // lookups that fix group_id, class_type and cuid together.
        db.execSQL("CREATE INDEX " + constraint + "groupinfo_index_3 ON \"groupdiscussioninfo\"" +
                " (\"group_id\" ASC,\"class_type\" ASC,\"cuid\" ASC);");
        // index_4 orders cuid before is_upload, so it serves filters on cuid alone or on cuid with
        // is_upload; index_7 extends this same order with class_type.
        db.execSQL("CREATE INDEX " + constraint + "groupinfo_index_4 ON \"groupdiscussioninfo\"" +
                " (\"cuid\" ASC,\"is_upload\" ASC);");
        // Has the same shape as index_1 but keyed on local_group_id, so it covers lookups by
        // local_group_id alone or together with class_type.
        db.execSQL("CREATE INDEX " + constraint + "groupinfo_index_5 ON \"groupdiscussioninfo\"" +
                " (\"local_group_id\" ASC,\"class_type\" ASC);");
        // Single-column index on local_pro_id, the local counterpart of index_2 on pro_id.
        db.execSQL("CREATE INDEX " + constraint + "groupinfo_index_6 ON \"groupdiscussioninfo\"" +
                " (\"local_pro_id\" ASC);");
        // With cuid, is_upload and class_type in this order, a filter on all three can be answered
        // from this index without scanning rows that only match the first two.
        db.execSQL("CREATE INDEX " + constraint + "groupinfo_index_7 ON \"groupdiscussioninfo\"" +
                " (\"cuid\" ASC,\"is_upload\" ASC,\"class_type\" ASC);");
        // Puts cuid before group_id, unlike index_1 and index_3, so a filter on cuid and group_id
        // can use it even when class_type is not given.
        db.execSQL("CREATE INDEX " + constraint + "groupinfo_index_8 ON \"groupdiscussioninfo\"" +
                " (\"cuid\" ASC,\"group_id\" ASC,\"class_type\" ASC);");
        // Has the same shape as index_8 but on local_group_id. All nine index names share the
        // groupinfo_index_ prefix and a running number, and a new index needs a name not already
        // taken in this database.
        db.execSQL("CREATE INDEX " + constraint + "groupinfo_index_9 ON \"groupdiscussioninfo\"" +
                " (\"cuid\" ASC,\"local_group_id\" ASC,\"class_type\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true this builds DROP TABLE IF EXISTS "groupdiscussioninfo", which does
        // nothing when the table is absent. With false the IF EXISTS clause is left out and the
        // statement fails in that case. SQLite removes the table's nine indexes along with it, so
        // a later createTable can rebuild everything.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"groupdiscussioninfo\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement whose placeholders follow createTable's column order.
     * SQLite parameters start at 1, so each index is the Properties ordinal plus one: Group_id at
     * ordinal 6 is bound at 7, and RecommendWorkStatus at ordinal 86 is bound at 87. The body must
     * stay identical to the SQLiteStatement overload below, since the base class can reach the
     * table through either.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupDiscussionInfo entity) {
        // SQLite keeps parameter values until they are cleared, and the statement is reused for
        // many entities. Without this call, a null field skipped below would keep the previous
        // entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        // A null id is left unbound and so goes in as NULL, which makes SQLite choose a new rowid.
        // A non-null id is written as given, so inserting an id that already exists conflicts with
        // the primary key unless the statement replaces rows.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive getters cannot return null, so these are bound without a check, which keeps
        // the NOT NULL columns satisfied. A zero field is stored as 0, never as NULL.
        stmt.bindLong(2, entity.getIs_upload());
 
        // Each nullable String is bound only when present. Skipping it leaves the parameter NULL
        // after clearBindings, and the nullable TEXT column accepts that.
        String cuid = entity.getCuid();
        if (cuid != null) {
            stmt.bindString(3, cuid);
        }
        stmt.bindLong(4, entity.getChange_num());
 
        String device_token = entity.getDevice_token();
        if (device_token != null) {
            stmt.bindString(5, device_token);
        }
        stmt.bindLong(6, entity.getIs_active());
 
        // group_id at index 7 and class_type at index 10 feed index_1, index_3, index_8 and
        // index_9. A null here stores NULL, which those indexes still hold but which an equality
        // lookup on these columns will not match.
        String group_id = entity.getGroup_id();
        if (group_id != null) {
            stmt.bindString(7, group_id);
        }
 
        String local_group_id = entity.getLocal_group_id();
        if (local_group_id != null) {
            stmt.bindString(8, local_group_id);
        }
 
        String group_name = entity.getGroup_name();
        if (group_name != null) {
            stmt.bindString(9, group_name);
        }
 
        String class_type = entity.getClass_type();
        if (class_type != null) {
            stmt.bindString(10, class_type);
        }
 
        String all_pro_name = entity.getAll_pro_name();
        if (all_pro_name != null) {
            stmt.bindString(11, all_pro_name);
        }
 
        String pro_id = entity.getPro_id();
        if (pro_id != null) {
            stmt.bindString(12, pro_id);
        }
 
        String local_pro_id = entity.getLocal_pro_id();
        if (local_pro_id != null) {
            stmt.bindString(13, local_pro_id);
        }
 
        String pro_name = entity.getPro_name();
        if (pro_name != null) {
            stmt.bindString(14, pro_name);
        }
 
        // The list is flattened to one string by members_head_picConverter before binding. A null
        // list stays NULL, and readEntity turns that back into a null list without calling the
        // converter. How an empty list is stored is decided by StringConverter alone.
        List<String> members_head_pic = entity.getMembers_head_pic();
        if (members_head_pic != null) {
            stmt.bindString(15, members_head_picConverter.convertToDatabaseValue(members_head_pic));
        }
 
        String creater_name = entity.getCreater_name();
        if (creater_name != null) {
            stmt.bindString(16, creater_name);
        }
 
        String msg_text = entity.getMsg_text();
        if (msg_text != null) {
            stmt.bindString(17, msg_text);
        }
 
        String msg_sender = entity.getMsg_sender();
        if (msg_sender != null) {
            stmt.bindString(18, msg_sender);
        }
 
        String real_name = entity.getReal_name();
        if (real_name != null) {
            stmt.bindString(19, real_name);
        }
 
        String members_num = entity.getMembers_num();
        if (members_num != null) {
            stmt.bindString(20, members_num);
        }
 
        String at_message = entity.getAt_message();
        if (at_message != null) {
            stmt.bindString(21, at_message);
        }
        // From index 22 to 35 every value is primitive: the int fields are widened to long by
        // bindLong, and send_time, modify_time and the two msg id fields are bound as full long
        // values.
        stmt.bindLong(22, entity.getIs_no_disturbed());
        stmt.bindLong(23, entity.getIs_sticked());
        stmt.bindLong(24, entity.getSend_time());
        stmt.bindLong(25, entity.getIs_chat());
        stmt.bindLong(26, entity.getModify_time());
        stmt.bindLong(27, entity.getIs_selected());
        stmt.bindLong(28, entity.getIs_report());
        stmt.bindLong(29, entity.getIs_not_source());
        stmt.bindLong(30, entity.getCan_at_all());
        stmt.bindLong(31, entity.getIs_delete());
        stmt.bindLong(32, entity.getIs_exist());
        stmt.bindLong(33, entity.getIs_friend());
        stmt.bindLong(34, entity.getMax_readed_msg_id());
        stmt.bindLong(35, entity.getMax_asked_msg_id());
 
        String unsend_msg = entity.getUnsend_msg();
        if (unsend_msg != null) {
            stmt.bindString(36, unsend_msg);
        }
 
        String create_uid = entity.getCreate_uid();
        if (create_uid != null) {
            stmt.bindString(37, create_uid);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(38, url);
        }
        // leader_role and real_role are int fields bound unconditionally at 39 and 40, between the
        // nullable url and agent_uid strings.
        stmt.bindLong(39, entity.getLeader_role());
        stmt.bindLong(40, entity.getReal_role());
 
        String agent_uid = entity.getAgent_uid();
        if (agent_uid != null) {
            stmt.bindString(41, agent_uid);
        }
 
        String outer_eid = entity.getOuter_eid();
        if (outer_eid != null) {
            stmt.bindString(42, outer_eid);
        }
 
        String outer_project_id = entity.getOuter_project_id();
        if (outer_project_id != null) {
            stmt.bindString(43, outer_project_id);
        }
 
        String outer_group_id = entity.getOuter_group_id();
        if (outer_group_id != null) {
            stmt.bindString(44, outer_group_id);
        }
 
        String work_type_info_json = entity.getWork_type_info_json();
        if (work_type_info_json != null) {
            stmt.bindString(45, work_type_info_json);
        }
        stmt.bindLong(46, entity.getBuyer_person());
        // used_space and cloud_disk go through bindDouble into their REAL columns. cloud_space
        // between them is a long and uses bindLong, which matches the getDouble, getLong,
        // getDouble sequence in readEntity.
        stmt.bindDouble(47, entity.getUsed_space());
        stmt.bindLong(48, entity.getCloud_space());
        stmt.bindDouble(49, entity.getCloud_disk());
        stmt.bindLong(50, entity.getIs_default());
 
        String cur_name = entity.getCur_name();
        if (cur_name != null) {
            stmt.bindString(51, cur_name);
        }
 
        String members_head_pic_json = entity.getMembers_head_pic_json();
        if (members_head_pic_json != null) {
            stmt.bindString(52, members_head_pic_json);
        }
        // unread_msg_count and create_time sit between two nullable strings. Because their getters
        // are primitive, they are always bound, even when the neighbouring strings are skipped.
        stmt.bindLong(53, entity.getUnread_msg_count());
        stmt.bindLong(54, entity.getCreate_time());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(55, title);
        }
        stmt.bindLong(56, entity.getSort_time());
        stmt.bindLong(57, entity.getAdd_from());
 
        String hint_msg_date = entity.getHint_msg_date();
        if (hint_msg_date != null) {
            stmt.bindString(58, hint_msg_date);
        }
 
        String draft_text = entity.getDraft_text();
        if (draft_text != null) {
            stmt.bindString(59, draft_text);
        }
        // Indexes 60 to 75 are all int counters and flags, bound in one run with no null checks.
        // Their order must match offsets 59 to 74 in both readEntity methods.
        stmt.bindLong(60, entity.getVerified());
        stmt.bindLong(61, entity.getUnread_quality_count());
        stmt.bindLong(62, entity.getUnread_safe_count());
        stmt.bindLong(63, entity.getUnread_inspect_count());
        stmt.bindLong(64, entity.getUnread_task_count());
        stmt.bindLong(65, entity.getUnread_notice_count());
        stmt.bindLong(66, entity.getUnread_sign_count());
        stmt.bindLong(67, entity.getUnread_meeting_count());
        stmt.bindLong(68, entity.getUnread_approval_count());
        stmt.bindLong(69, entity.getUnread_log_count());
        stmt.bindLong(70, entity.getUnread_weath_count());
        stmt.bindLong(71, entity.getWork_message_num());
        stmt.bindLong(72, entity.getOther_group_unread_msg_count());
        stmt.bindLong(73, entity.getUnread_billRecord_count());
        stmt.bindLong(74, entity.getUnread_helper());
        stmt.bindLong(75, entity.getUnread_kqb_count());
 
        String coordinate_info_json = entity.getCoordinate_info_json();
        if (coordinate_info_json != null) {
            stmt.bindString(76, coordinate_info_json);
        }
 
        String team_info_json = entity.getTeam_info_json();
        if (team_info_json != null) {
            stmt.bindString(77, team_info_json);
        }
        stmt.bindLong(78, entity.getRole_type());
        stmt.bindLong(79, entity.getBombed());
        stmt.bindLong(80, entity.getBomb_reply());
 
        // Uses bomb_pidConverter, not the members_head_pic converter, and binds at 81 for ordinal
        // 80. bomb_pid_json at 82 is bound separately from its own getter.
        List<String> bomb_pid = entity.getBomb_pid();
        if (bomb_pid != null) {
            stmt.bindString(81, bomb_pidConverter.convertToDatabaseValue(bomb_pid));
        }
 
        String bomb_pid_json = entity.getBomb_pid_json();
        if (bomb_pid_json != null) {
            stmt.bindString(82, bomb_pid_json);
        }
        stmt.bindLong(83, entity.getLocal_bomb_reply());
 
        String company_name = entity.getCompany_name();
        if (company_name != null) {
            stmt.bindString(84, company_name);
        }
        stmt.bindLong(85, entity.getIs_read_info());
        stmt.bindLong(86, entity.getShow_ten_sec_publish());
        // The last placeholder, 87, covers ordinal 86. A new column needs a bind appended here and
        // in the other overload, plus matching entries in createTable, Properties and both
        // readEntity methods, all at the same position.
        stmt.bindLong(87, entity.getRecommendWorkStatus());
    }

    /**
     * Applies the same bindings to a plain Android SQLiteStatement. The two overloads must change
     * together, or rows written through one path would differ from rows written through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GroupDiscussionInfo entity) {
        // Needed for the same reason as in the other overload: otherwise stale values from the
        // previous entity would fill every null id, String or list skipped below.
        stmt.clearBindings();
 
        // A null id again leaves index 1 as NULL, so SQLite picks the rowid.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getIs_upload());
 
        String cuid = entity.getCuid();
        if (cuid != null) {
            stmt.bindString(3, cuid);
        }
        stmt.bindLong(4, entity.getChange_num());
 
        String device_token = entity.getDevice_token();
        if (device_token != null) {
            stmt.bindString(5, device_token);
        }
        stmt.bindLong(6, entity.getIs_active());
 
        String group_id = entity.getGroup_id();
        if (group_id != null) {
            stmt.bindString(7, group_id);
        }
 
        String local_group_id = entity.getLocal_group_id();
        if (local_group_id != null) {
            stmt.bindString(8, local_group_id);
        }
 
        String group_name = entity.getGroup_name();
        if (group_name != null) {
            stmt.bindString(9, group_name);
        }
 
        String class_type = entity.getClass_type();
        if (class_type != null) {
            stmt.bindString(10, class_type);
        }
 
        String all_pro_name = entity.getAll_pro_name();
        if (all_pro_name != null) {
            stmt.bindString(11, all_pro_name);
        }
 
        String pro_id = entity.getPro_id();
        if (pro_id != null) {
            stmt.bindString(12, pro_id);
        }
 
        String local_pro_id = entity.getLocal_pro_id();
        if (local_pro_id != null) {
            stmt.bindString(13, local_pro_id);
        }
 
        String pro_name = entity.getPro_name();
        if (pro_name != null) {
            stmt.bindString(14, pro_name);
        }
 
        // Must use the same converter instance that readEntity uses for offset + 14, so the stored
        // text converts back into the list it came from.
        List<String> members_head_pic = entity.getMembers_head_pic();
        if (members_head_pic != null) {
            stmt.bindString(15, members_head_picConverter.convertToDatabaseValue(members_head_pic));
        }
 
        String creater_name = entity.getCreater_name();
        if (creater_name != null) {
            stmt.bindString(16, creater_name);
        }
 
        String msg_text = entity.getMsg_text();
        if (msg_text != null) {
            stmt.bindString(17, msg_text);
        }
 
        String msg_sender = entity.getMsg_sender();
        if (msg_sender != null) {
            stmt.bindString(18, msg_sender);
        }
 
        String real_name = entity.getReal_name();
        if (real_name != null) {
            stmt.bindString(19, real_name);
        }
 
        String members_num = entity.getMembers_num();
        if (members_num != null) {
            stmt.bindString(20, members_num);
        }
 
        String at_message = entity.getAt_message();
        if (at_message != null) {
            stmt.bindString(21, at_message);
        }
        stmt.bindLong(22, entity.getIs_no_disturbed());
        stmt.bindLong(23, entity.getIs_sticked());
        // send_time at 24 and modify_time at 26 are long, and the surrounding values are int; all
        // go through bindLong, as in the DatabaseStatement overload.
        stmt.bindLong(24, entity.getSend_time());
        stmt.bindLong(25, entity.getIs_chat());
        stmt.bindLong(26, entity.getModify_time());
        stmt.bindLong(27, entity.getIs_selected());
        stmt.bindLong(28, entity.getIs_report());
        stmt.bindLong(29, entity.getIs_not_source());
        stmt.bindLong(30, entity.getCan_at_all());
        stmt.bindLong(31, entity.getIs_delete());
        stmt.bindLong(32, entity.getIs_exist());
        stmt.bindLong(33, entity.getIs_friend());
        stmt.bindLong(34, entity.getMax_readed_msg_id());
        stmt.bindLong(35, entity.getMax_asked_msg_id());
 
        String unsend_msg = entity.getUnsend_msg();
        if (unsend_msg != null) {
            stmt.bindString(36, unsend_msg);
        }
 
        String create_uid = entity.getCreate_uid();
        if (create_uid != null) {
            stmt.bindString(37, create_uid);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(38, url);
        }
        // Same unconditional binds at 39 and 40 as above, keeping the NOT NULL role columns
        // filled.
        stmt.bindLong(39, entity.getLeader_role());
        stmt.bindLong(40, entity.getReal_role());
 
        String agent_uid = entity.getAgent_uid();
        if (agent_uid != null) {
            stmt.bindString(41, agent_uid);
        }
 
        String outer_eid = entity.getOuter_eid();
        if (outer_eid != null) {
            stmt.bindString(42, outer_eid);
        }
 
        String outer_project_id = entity.getOuter_project_id();
        if (outer_project_id != null) {
            stmt.bindString(43, outer_project_id);
        }
 
        String outer_group_id = entity.getOuter_group_id();
        if (outer_group_id != null) {
            stmt.bindString(44, outer_group_id);
        }
 
        String work_type_info_json = entity.getWork_type_info_json();
        if (work_type_info_json != null) {
            stmt.bindString(45, work_type_info_json);
        }
        stmt.bindLong(46, entity.getBuyer_person());
        stmt.bindDouble(47, entity.getUsed_space());
        stmt.bindLong(48, entity.getCloud_space());
        stmt.bindDouble(49, entity.getCloud_disk());
        stmt.bindLong(50, entity.getIs_default());
 
        String cur_name = entity.getCur_name();
        if (cur_name != null) {
            stmt.bindString(51, cur_name);
        }
 
        String members_head_pic_json = entity.getMembers_head_pic_json();
        if (members_head_pic_json != null) {
            stmt.bindString(52, members_head_pic_json);
        }
        // As in the other overload, these two primitives are bound even when title at 55 is null
        // and skipped.
        stmt.bindLong(53, entity.getUnread_msg_count());
        stmt.bindLong(54, entity.getCreate_time());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(55, title);
        }
        stmt.bindLong(56, entity.getSort_time());
        stmt.bindLong(57, entity.getAdd_from());
 
        String hint_msg_date = entity.getHint_msg_date();
        if (hint_msg_date != null) {
            stmt.bindString(58, hint_msg_date);
        }
 
        String draft_text = entity.getDraft_text();
        if (draft_text != null) {
            stmt.bindString(59, draft_text);
        }
        stmt.bindLong(60, entity.getVerified());
        stmt.bindLong(61, entity.getUnread_quality_count());
        stmt.bindLong(62, entity.getUnread_safe_count());
        stmt.bindLong(63, entity.getUnread_inspect_count());
        stmt.bindLong(64, entity.getUnread_task_count());
        stmt.bindLong(65, entity.getUnread_notice_count());
        stmt.bindLong(66, entity.getUnread_sign_count());
        stmt.bindLong(67, entity.getUnread_meeting_count());
        stmt.bindLong(68, entity.getUnread_approval_count());
        stmt.bindLong(69, entity.getUnread_log_count());
        stmt.bindLong(70, entity.getUnread_weath_count());
        stmt.bindLong(71, entity.getWork_message_num());
        stmt.bindLong(72, entity.getOther_group_unread_msg_count());
        stmt.bindLong(73, entity.getUnread_billRecord_count());
        stmt.bindLong(74, entity.getUnread_helper());
        stmt.bindLong(75, entity.getUnread_kqb_count());
 
        String coordinate_info_json = entity.getCoordinate_info_json();
        if (coordinate_info_json != null) {
            stmt.bindString(76, coordinate_info_json);
        }
 
        String team_info_json = entity.getTeam_info_json();
        if (team_info_json != null) {
            stmt.bindString(77, team_info_json);
        }
        stmt.bindLong(78, entity.getRole_type());
        stmt.bindLong(79, entity.getBombed());
        stmt.bindLong(80, entity.getBomb_reply());
 
        // Same converter and index as the other overload, bomb_pidConverter at 81, so rows written
        // through either statement type read back the same way.
        List<String> bomb_pid = entity.getBomb_pid();
        if (bomb_pid != null) {
            stmt.bindString(81, bomb_pidConverter.convertToDatabaseValue(bomb_pid));
        }
 
        String bomb_pid_json = entity.getBomb_pid_json();
        if (bomb_pid_json != null) {
            stmt.bindString(82, bomb_pid_json);
        }
        stmt.bindLong(83, entity.getLocal_bomb_reply());
 
        String company_name = entity.getCompany_name();
        if (company_name != null) {
            stmt.bindString(84, company_name);
        }
        stmt.bindLong(85, entity.getIs_read_info());
        stmt.bindLong(86, entity.getShow_ten_sec_publish());
        // Ends at placeholder 87, exactly as the DatabaseStatement overload does.
        stmt.bindLong(87, entity.getRecommendWorkStatus());
    }

    /**
     * Reads only the id, from the first entity column at offset. It checks isNull first, so a NULL
     * id comes back as null rather than whatever getLong returns for NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row; with offset 3 the id is
        // read from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity through its all-field constructor, passing columns offset + 0 to offset
     * + 86 in Properties order. The argument order must match the constructor's parameter order
     * exactly: neighbouring fields of the same type could be swapped with no compile error. With
     * offset 3, for example, is_upload comes from column 4 and recommend_work_status from column
     * 89.
     */
    @Override
    public GroupDiscussionInfo readEntity(Cursor cursor, int offset) {
        // Nullable columns are tested with isNull so that NULL becomes null for the Long, String
        // and list fields. Primitive columns are read directly because createTable declares them
        // NOT NULL. Each list converter is called only when its column holds text.
        GroupDiscussionInfo entity = new GroupDiscussionInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // is_upload
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cuid
            cursor.getInt(offset + 3), // change_num
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // device_token
            cursor.getInt(offset + 5), // is_active
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // group_id
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // local_group_id
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // group_name
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // class_type
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // all_pro_name
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // pro_id
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // local_pro_id
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // pro_name
            cursor.isNull(offset + 14) ? null : members_head_picConverter.convertToEntityProperty(cursor.getString(offset + 14)), // members_head_pic
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // creater_name
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // msg_text
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // msg_sender
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // real_name
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // members_num
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // at_message
            cursor.getInt(offset + 21), // is_no_disturbed
            cursor.getInt(offset + 22), // is_sticked
            cursor.getLong(offset + 23), // send_time
            cursor.getInt(offset + 24), // is_chat
            cursor.getLong(offset + 25), // modify_time
            cursor.getInt(offset + 26), // is_selected
            cursor.getInt(offset + 27), // is_report
            cursor.getInt(offset + 28), // is_not_source
            cursor.getInt(offset + 29), // can_at_all
            cursor.getInt(offset + 30), // is_delete
            cursor.getInt(offset + 31), // is_exist
            cursor.getInt(offset + 32), // is_friend
            cursor.getLong(offset + 33), // max_readed_msg_id
            cursor.getLong(offset + 34), // max_asked_msg_id
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // unsend_msg
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // create_uid
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // url
            cursor.getInt(offset + 38), // leader_role
            cursor.getInt(offset + 39), // real_role
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // agent_uid
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // outer_eid
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // outer_project_id
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // outer_group_id
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // work_type_info_json
            cursor.getInt(offset + 45), // buyer_person
            cursor.getDouble(offset + 46), // used_space
            cursor.getLong(offset + 47), // cloud_space
            cursor.getDouble(offset + 48), // cloud_disk
            cursor.getInt(offset + 49), // is_default
            cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50), // cur_name
            cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51), // members_head_pic_json
            cursor.getInt(offset + 52), // unread_msg_count
            cursor.getLong(offset + 53), // create_time
            cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54), // title
            cursor.getLong(offset + 55), // sort_time
            cursor.getInt(offset + 56), // add_from
            cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57), // hint_msg_date
            cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58), // draft_text
            cursor.getInt(offset + 59), // verified
            cursor.getInt(offset + 60), // unread_quality_count
            cursor.getInt(offset + 61), // unread_safe_count
            cursor.getInt(offset + 62), // unread_inspect_count
            cursor.getInt(offset + 63), // unread_task_count
            cursor.getInt(offset + 64), // unread_notice_count
            cursor.getInt(offset + 65), // unread_sign_count
            cursor.getInt(offset + 66), // unread_meeting_count
            cursor.getInt(offset + 67), // unread_approval_count
            cursor.getInt(offset + 68), // unread_log_count
            cursor.getInt(offset + 69), // unread_weath_count
            cursor.getInt(offset + 70), // work_message_num
            cursor.getInt(offset + 71), // other_group_unread_msg_count
            cursor.getInt(offset + 72), // unread_billRecord_count
            cursor.getInt(offset + 73), // unread_helper
            cursor.getInt(offset + 74), // unread_kqb_count
            cursor.isNull(offset + 75) ? null : cursor.getString(offset + 75), // coordinate_info_json
            cursor.isNull(offset + 76) ? null : cursor.getString(offset + 76), // team_info_json
            cursor.getInt(offset + 77), // role_type
            cursor.getInt(offset + 78), // bombed
            cursor.getInt(offset + 79), // bomb_reply
            cursor.isNull(offset + 80) ? null : bomb_pidConverter.convertToEntityProperty(cursor.getString(offset + 80)), // bomb_pid
            cursor.isNull(offset + 81) ? null : cursor.getString(offset + 81), // bomb_pid_json
            cursor.getInt(offset + 82), // local_bomb_reply
            cursor.isNull(offset + 83) ? null : cursor.getString(offset + 83), // company_name
            cursor.getInt(offset + 84), // is_read_info
            cursor.getInt(offset + 85), // show_ten_sec_publish
            cursor.getInt(offset + 86) // recommendWorkStatus
        );
        // The entity is returned as built. Any identity-scope caching is left to the base-class
        // method that calls this one.
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the same columns and offsets as the
     * constructor form, so after a refresh no field keeps its old value. A NULL column sets the
     * field to null rather than leaving it untouched.
     */
    @Override
    public void readEntity(Cursor cursor, GroupDiscussionInfo entity, int offset) {
        // The id is overwritten too, so reading a row into an entity that held a different id
        // changes which row that entity represents.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIs_upload(cursor.getInt(offset + 1));
        entity.setCuid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setChange_num(cursor.getInt(offset + 3));
        entity.setDevice_token(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIs_active(cursor.getInt(offset + 5));
        entity.setGroup_id(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLocal_group_id(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setGroup_name(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setClass_type(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAll_pro_name(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPro_id(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setLocal_pro_id(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setPro_name(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        // The converter runs only when offset + 14 is not NULL; otherwise the list is set to null
        // directly.
        entity.setMembers_head_pic(cursor.isNull(offset + 14) ? null : members_head_picConverter.convertToEntityProperty(cursor.getString(offset + 14)));
        entity.setCreater_name(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setMsg_text(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setMsg_sender(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setReal_name(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setMembers_num(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setAt_message(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        // Offsets 21 to 34 are primitive columns read without isNull checks, in the same order as
        // binds 22 to 35.
        entity.setIs_no_disturbed(cursor.getInt(offset + 21));
        entity.setIs_sticked(cursor.getInt(offset + 22));
        entity.setSend_time(cursor.getLong(offset + 23));
        entity.setIs_chat(cursor.getInt(offset + 24));
        entity.setModify_time(cursor.getLong(offset + 25));
        entity.setIs_selected(cursor.getInt(offset + 26));
        entity.setIs_report(cursor.getInt(offset + 27));
        entity.setIs_not_source(cursor.getInt(offset + 28));
        entity.setCan_at_all(cursor.getInt(offset + 29));
        entity.setIs_delete(cursor.getInt(offset + 30));
        entity.setIs_exist(cursor.getInt(offset + 31));
        entity.setIs_friend(cursor.getInt(offset + 32));
        // Both msg id fields are read with getLong, matching their long type and the bindLong
        // calls at 34 and 35.
        entity.setMax_readed_msg_id(cursor.getLong(offset + 33));
        entity.setMax_asked_msg_id(cursor.getLong(offset + 34));
        entity.setUnsend_msg(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setCreate_uid(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setUrl(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setLeader_role(cursor.getInt(offset + 38));
        entity.setReal_role(cursor.getInt(offset + 39));
        entity.setAgent_uid(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setOuter_eid(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setOuter_project_id(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setOuter_group_id(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setWork_type_info_json(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setBuyer_person(cursor.getInt(offset + 45));
        // getDouble reads the REAL columns at offset + 46 and offset + 48, and getLong reads
        // cloud_space between them, mirroring the bind calls at 47, 48 and 49.
        entity.setUsed_space(cursor.getDouble(offset + 46));
        entity.setCloud_space(cursor.getLong(offset + 47));
        entity.setCloud_disk(cursor.getDouble(offset + 48));
        entity.setIs_default(cursor.getInt(offset + 49));
        entity.setCur_name(cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50));
        entity.setMembers_head_pic_json(cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51));
        // unread_msg_count is read with getInt and create_time with getLong; swapping these calls
        // would truncate the long value.
        entity.setUnread_msg_count(cursor.getInt(offset + 52));
        entity.setCreate_time(cursor.getLong(offset + 53));
        entity.setTitle(cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54));
        entity.setSort_time(cursor.getLong(offset + 55));
        entity.setAdd_from(cursor.getInt(offset + 56));
        entity.setHint_msg_date(cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57));
        entity.setDraft_text(cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58));
        entity.setVerified(cursor.getInt(offset + 59));
        entity.setUnread_quality_count(cursor.getInt(offset + 60));
        entity.setUnread_safe_count(cursor.getInt(offset + 61));
        entity.setUnread_inspect_count(cursor.getInt(offset + 62));
        entity.setUnread_task_count(cursor.getInt(offset + 63));
        entity.setUnread_notice_count(cursor.getInt(offset + 64));
        entity.setUnread_sign_count(cursor.getInt(offset + 65));
        entity.setUnread_meeting_count(cursor.getInt(offset + 66));
        entity.setUnread_approval_count(cursor.getInt(offset + 67));
        entity.setUnread_log_count(cursor.getInt(offset + 68));
        entity.setUnread_weath_count(cursor.getInt(offset + 69));
        entity.setWork_message_num(cursor.getInt(offset + 70));
        entity.setOther_group_unread_msg_count(cursor.getInt(offset + 71));
        entity.setUnread_billRecord_count(cursor.getInt(offset + 72));
        entity.setUnread_helper(cursor.getInt(offset + 73));
        entity.setUnread_kqb_count(cursor.getInt(offset + 74));
        entity.setCoordinate_info_json(cursor.isNull(offset + 75) ? null : cursor.getString(offset + 75));
        entity.setTeam_info_json(cursor.isNull(offset + 76) ? null : cursor.getString(offset + 76));
        // The three int columns before bomb_pid are read directly; the list at offset + 80 is the
        // next converted field.
        entity.setRole_type(cursor.getInt(offset + 77));
        entity.setBombed(cursor.getInt(offset + 78));
        entity.setBomb_reply(cursor.getInt(offset + 79));
        // Reads offset + 80 through bomb_pidConverter, the same instance that wrote bind index 81.
        entity.setBomb_pid(cursor.isNull(offset + 80) ? null : bomb_pidConverter.convertToEntityProperty(cursor.getString(offset + 80)));
        entity.setBomb_pid_json(cursor.isNull(offset + 81) ? null : cursor.getString(offset + 81));
        entity.setLocal_bomb_reply(cursor.getInt(offset + 82));
        entity.setCompany_name(cursor.isNull(offset + 83) ? null : cursor.getString(offset + 83));
        entity.setIs_read_info(cursor.getInt(offset + 84));
        entity.setShow_ten_sec_publish(cursor.getInt(offset + 85));
        // offset + 86 is the last entity column; with offset 0 it is cursor column 86. Any later
        // columns in a joined row are left for the caller to read.
        entity.setRecommendWorkStatus(cursor.getInt(offset + 86));
     }
    
    /**
     * Called after an insert with the rowid SQLite reported. Writing it into the entity means an
     * entity inserted with a null id holds its assigned id afterwards, and the same value is
     * returned boxed as the key. If the entity already had an id, the rowid of an INTEGER PRIMARY
     * KEY row equals that id, so setting it again changes nothing.
     */
    @Override
    protected final Long updateKeyAfterInsert(GroupDiscussionInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * A null entity yields a null key instead of throwing, and so does an unsaved entity whose id
     * is null; callers cannot tell those two cases apart from the result.
     */
    @Override
    public Long getKey(GroupDiscussionInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * True once an id is set, whether by the caller or by updateKeyAfterInsert. Unlike getKey, it
     * calls getId without a null check, so the entity passed in must not be null.
     */
    @Override
    public boolean hasKey(GroupDiscussionInfo entity) {
        return entity.getId() != null;
    }

    /**
     * The base class reads this flag to decide whether entities of this type may be updated; this
     * DAO always reports that they can.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
