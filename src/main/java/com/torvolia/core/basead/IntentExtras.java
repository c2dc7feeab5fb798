/*
 * Holds the string keys used to put ad data and display flags into Android Intent extras and read
 * them back, grouped in one nested class so that both sides of a hand-off use the same names.
 */
package com.torvolia.core.basead;

public final class IntentExtras {
    /**
     * Constants only; the public constructor exists, but the class keeps no instance state.
     */
    public static final class AdExtraKeys {
        public AdExtraKeys() {
        }

        public static final String REQUEST_INFO = "extra_request_info";
        public static final String OFFER_AD = "extra_offer_ad";
        public static final String TARGET_URL = "extra_target_url";
        public static final String CLICK_HANDLER = "extra_click_handler";
        public static final String ENTER_TYPE = "extra_enter_type";
        public static final String IS_SHOWING_ENDCARD_AFTER_VIDEO_PLAY = "extra_is_showing_endcard_after_video_play";
        public static final String IS_SHOW_END_CARD = "extra_is_show_end_card";
        public static final String HAS_PERFORM_CLICK = "extra_has_perform_click";
        public static final String HAS_REWARD_SAVESTATE = "extra_has_reward_savestate";
        public static final String SCENARIO = "extra_scenario";
        public static final String AD_FORMAT = "extra_ad_format";
        public static final String EVENT_ID = "extra_event_id";
        public static final String SHOW_BANNER_TIME = "extra_show_banner_time";
        public static final String HIDE_BANNER_TIME = "extra_hide_banner_time";
        public static final String CLOSE_VIEW_SCALE = "extra_close_view_scale";
        public static final String IS_MUTE = "extra_is_mute";
        /**
         * Every other key starts with the extra_ prefix and this one does not, so readers should
         * use the constant rather than rebuild the string.
         */
        public static final String SUPPORT_DEEPLINK_JUMP = "support_deeplink_jump";
    }


}
