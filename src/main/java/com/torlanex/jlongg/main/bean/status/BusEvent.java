/*
 * Groups the event payload classes as static nested types, each carrying only the data a receiver
 * needs to refresh. Most are built once with all values and read through public fields, while
 * ConfigChangeEvent and RecordEvent expose getters. ProChangeEvent and RecordWorkAlertChangeEvent
 * carry no data, so the type itself is the message. Only code and record are final; the other
 * public fields can still be reassigned after construction.
 */
package com.torlanex.jlongg.main.bean.status;

/**
 * Events posted on LiveEventBus between screens.
 */
public class BusEvent {

    /** Result of the real-name verification: code 0 means verified. */
    public static class QueryNameAuth {
        /**
         * Final, so the result cannot change after posting; any code other than 0 means not
         * verified.
         */
        public final int code;

        public QueryNameAuth(int code) {
            this.code = code;
        }
    }

    /** A configuration of the given type changed (2: unread counts). */
    public static class ConfigChangeEvent {
        /**
         * Set once in the constructor and only readable through the getter.
         */
        private int config_type;

        public ConfigChangeEvent(int config_type) {
            this.config_type = config_type;
        }

        public int getConfig_type() {
            return config_type;
        }
    }

    /** A project or group was renamed. */
    public static class ProOrGroupChangeEvent {
        /**
         * The constructor stores all four values as given without checks, so receivers must handle
         * nulls in any of them.
         */
        public String proId;
        public String groupId;
        public String proName;
        public String groupName;

        public ProOrGroupChangeEvent(String proId, String groupId, String proName, String groupName) {
            this.proId = proId;
            this.groupId = groupId;
            this.proName = proName;
            this.groupName = groupName;
        }
    }

    /** Agent-foreman changes by key; a null map only asks for a reload. */
    public static class ChangeAgent {
        /**
         * The map is stored as given, not copied, so the poster should not change it after
         * posting.
         */
        public java.util.HashMap<String, com.torlanex.jlongg.db.datacenter.entity.AgentForeman> changeMap;

        public ChangeAgent(java.util.HashMap<String, com.torlanex.jlongg.db.datacenter.entity.AgentForeman> changeMap) {
            this.changeMap = changeMap;
        }
    }

    /** Work or money was recorded (or not). */
    public static class RecordEvent {
        private final boolean record;

        public RecordEvent(boolean record) {
            this.record = record;
        }

        public boolean isRecord() {
            return record;
        }
    }

    /** The project list changed. */
    public static class ProChangeEvent {
    }

    /** Show the records of a date (may be null) and project. */
    public static class AccountRefresh {
        public org.joda.time.DateTime dateTime;
        public String proId;

        public AccountRefresh(org.joda.time.DateTime dateTime, String proId) {
            this.dateTime = dateTime;
            this.proId = proId;
        }
    }

    /** A project's wage template of one account type changed. */
    public static class RecordWorkTemplate {
        /**
         * pro_id and account_type say which template changed, and jgjWageTemplate is the template
         * object itself, stored as given.
         */
        public String pro_id;
        public int account_type;
        public com.torlanex.jlongg.db.datacenter.entity.JgjWageTemplate jgjWageTemplate;

        public RecordWorkTemplate(String pro_id, int account_type, com.torlanex.jlongg.db.datacenter.entity.JgjWageTemplate jgjWageTemplate) {
            this.pro_id = pro_id;
            this.account_type = account_type;
            this.jgjWageTemplate = jgjWageTemplate;
        }
    }

    /** Members' wage templates of a project changed. */
    public static class MemberTplRefresh {
        public String pro_id;
        /**
         * The list is stored as given, not copied, and may hold templates of several members of
         * the one project.
         */
        public java.util.List<com.torlanex.jlongg.db.datacenter.entity.JgjWageTemplate> addrList;

        public MemberTplRefresh(String pro_id, java.util.List<com.torlanex.jlongg.db.datacenter.entity.JgjWageTemplate> addrList) {
            this.pro_id = pro_id;
            this.addrList = addrList;
        }
    }

    /** The record-work alert was switched. */
    public static class RecordWorkAlertChangeEvent {
    }

    /** The number of the user's own groups changed by changeNum (+1 created, -1 deleted). */
    public static class ModifyIsHaveSelfGroupStatus {
        /**
         * A signed change rather than a new total, so receivers add it to the count they already
         * hold.
         */
        public int changeNum;

        public ModifyIsHaveSelfGroupStatus(int changeNum) {
            this.changeNum = changeNum;
        }
    }
}
