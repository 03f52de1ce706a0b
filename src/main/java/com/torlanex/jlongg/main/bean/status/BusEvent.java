package com.torlanex.jlongg.main.bean.status;

/**
 * Events posted on LiveEventBus between screens.
 */
public class BusEvent {

    /** Result of the real-name verification: code 0 means verified. */
    public static class QueryNameAuth {
        public final int code;

        public QueryNameAuth(int code) {
            this.code = code;
        }
    }

    /** A configuration of the given type changed (2: unread counts). */
    public static class ConfigChangeEvent {
        private int config_type;

        public ConfigChangeEvent(int config_type) {
            this.config_type = config_type;
        }

        public int getConfig_type() {
            return config_type;
        }
    }
}
