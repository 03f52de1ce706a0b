package com.jz.pickerview;

public final class R {
    private R() {
    }
    public static final class attr {
        private attr() {
        }

        public static final int wheelview_dividerColor = 2130970625;
        public static final int wheelview_dividerWidth = 2130970626;
        public static final int wheelview_divider_visible = 2130970627;
        public static final int wheelview_gravity = 2130970628;
        public static final int wheelview_lineSpacingMultiplier = 2130970629;
        public static final int wheelview_textColorCenter = 2130970630;
        public static final int wheelview_textColorOut = 2130970631;
        public static final int wheelview_textSize = 2130970632;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 2131886335;
        public static final int pickerview_cancel = 2131887497;
        public static final int pickerview_day = 2131887498;
        public static final int pickerview_hours = 2131887499;
        public static final int pickerview_minutes = 2131887500;
        public static final int pickerview_month = 2131887501;
        public static final int pickerview_seconds = 2131887502;
        public static final int pickerview_submit = 2131887503;
        public static final int pickerview_year = 2131887504;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] pickerview = new int[]{2130969731, 2130969732, 2130969733, 2130969734,
                2130969735, 2130969736, 2130970625, 2130970626, 2130970627, 2130970628, 2130970629, 2130970630,
                2130970631, 2130970632};
        public static final int pickerview_pickerview_dividerColor = 0;
        public static final int pickerview_pickerview_gravity = 1;
        public static final int pickerview_pickerview_lineSpacingMultiplier = 2;
        public static final int pickerview_pickerview_textColorCenter = 3;
        public static final int pickerview_pickerview_textColorOut = 4;
        public static final int pickerview_pickerview_textSize = 5;
        public static final int pickerview_wheelview_dividerColor = 6;
        public static final int pickerview_wheelview_dividerWidth = 7;
        public static final int pickerview_wheelview_divider_visible = 8;
        public static final int pickerview_wheelview_gravity = 9;
        public static final int pickerview_wheelview_lineSpacingMultiplier = 10;
        public static final int pickerview_wheelview_textColorCenter = 11;
        public static final int pickerview_wheelview_textColorOut = 12;
        public static final int pickerview_wheelview_textSize = 13;
    }

    public static final class color {
        private color() {
        }

        public static final int pickerview_bgColor_default = 2131100272;
        public static final int pickerview_bgColor_overlay = 2131100273;
        public static final int pickerview_bg_topbar = 2131100274;
        public static final int pickerview_timebtn_nor = 2131100275;
        public static final int pickerview_timebtn_pre = 2131100276;
        public static final int pickerview_topbar_title = 2131100277;
        public static final int pickerview_wheelview_textcolor_center = 2131100278;
        public static final int pickerview_wheelview_textcolor_divider = 2131100279;
        public static final int pickerview_wheelview_textcolor_out = 2131100280;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int pickerview_textsize = 2131166012;
        public static final int pickerview_topbar_btn_textsize = 2131166013;
        public static final int pickerview_topbar_height = 2131166014;
        public static final int pickerview_topbar_padding = 2131166015;
        public static final int pickerview_topbar_title_textsize = 2131166016;
    }

    public static final class layout {
        private layout() {
        }

        public static final int view_datepicker = 2131560796;
        public static final int view_timepicker = 2131560801;
    }

    public static final class id {
        private id() {
        }

        public static final int center = 2131362930;
        public static final int left = 2131365713;
        public static final int right = 2131367331;
        public static final int wheel_day = 2131370596;
        public static final int wheel_hour = 2131370599;
        public static final int wheel_min = 2131370600;
        public static final int wheel_month = 2131370601;
        public static final int wheel_second = 2131370603;
        public static final int wheel_year = 2131370605;
    }
}
