/*
 * Holds the SDK's shared constants in nested classes: preference key names, preference file names,
 * load-state values and an on/off toggle. Every member is a static final compile-time constant.
 * Java therefore inlines these values into the code that uses them, and a changed value reaches a
 * caller only when that caller is recompiled. No state or logic lives here.
 */
package com.torvolia.core.common.lifecycle;

public final class SdkConstants {

	public static final String SDK_TAG = "tkv";
    /**
     * SharedPreferences / local-storage keys used by the SDK to
     * persist configuration, identifiers and session state.
     */
    public static final class PrefKeys {
        /**
         * These strings are written to disk as they stand, so changing a value leaves data saved
         * under the old string unreadable by new code; renaming only the Java constant is
         * harmless.
         */
        public static final String EU_INFO = "EU_INFO";
        public static final String AP_SY = "AP_SY";
        public static final String PL_SY = "PL_SY";
        public static final String UP_ID = "UP_ID";

        public static final String EXC_BK = "exc_bk";
        public static final String EXC_SYS = "exc_sys";
        public static final String AP_SY_IN = "AP_SY_IN";
        public static final String EXT_SY = "EXT_SY";

        public static final String UPDATE_TIME_KEY = "SPU_UPDATE_6450_TIME_KEY";
        public static final String IS_MIGRATED_KEY = "is_migrated";
        public static final String CDN_REQUEST_TIME_KEY = "cdn_request_time_key";
        public static final String CDN_DOMAIN_KEY = "cdn_domain_key";
        public static final String INIT_TIME_MS_KEY = "SPU_INIT_TIME_KEY";
        public static final String CUR_USING_DOMAIN_KEY = "cur_using_domain_key";
        public static final String INSPECT_INFO_OFFSET_KEY = "SPU_INSPECT_INFO_OFFSET";
        public static final String UPLOAD_DATA_LEVEL_KEY = "UPLOAD_DATA_LEVEL";
        public static final String SESSION_ID_KEY = "SPU_SESSIONID_KEY";
        /**
         * This is separate from PlaySessionTracker.PSID_KEY, which names the psid field inside the
         * play-record JSON and is not a preference key.
         */
        public static final String PSID_KEY = "SPU_PSID_KEY";
        public static final String PLAUGIN_LOCAL_UPDATE_KEY = "torvolia_plugin_update";
        public static final String AID_KEY = "torvolia_aid";
        public static final String INIT_TIME_KEY = "torvolia_init_time";
        public static final String PLACE_ID_TYPE_KEY = "SPU_PLACE_ID_TYPE";

        public static final String T_ST_KEY = "torvolia_t_st";
        public static final String T_ME_KEY = "torvolia_t_me";

        public static final String PL_SY_COLD_START = "PL_SY_COLD_START";
        public static final String NETWORK_VERSION_NAME_KEY = "NETWORK_VERSION_NAME";

        // Device identifiers
        public static final String GAID_KEY = "torvolia_gaid";
        public static final String AMAZON_ID_KEY = "torvolia_amazon_id";
        public static final String LOCAL_OS_KEY = "local_os";
        public static final String LOCAL_UA_KEY = "local_ua";

        public static final String PLUGIN_FORBID_PREFIX = "torvolia_plugin_forbid_";
        public static final String APP_ID_KEY="torvolia_appid";
        public static final String APP_KEY="torvolia_appkey";

        public static final String WIN_NOTICE="_win_notice";
        public static final String C_NU_KEY="torvolia_c_nu";
    }

    /**
     * SharedPreferences file names (namespaces) used by the SDK.
     */
    public static final class StorageKeys {
        public static final String EXC_LOG = "exc_log";
        public static final String PLACE_DATA_TKV = "torvolia_place_data_tkv";
        public static final String APP_PL_CL_RETRY = "torvolia_app_pl_cl_retry";
        public static final String CRASH = "torvolia_crash";

        // SP File
        public static final String ONLINE_API_FILE = "torvolia_onlineapi_file";
        public static final String ADX_FILE = "thinkupadx_file";//adx sharedpreference
        /**
         * PlaySessionTracker keeps its pending play record in this file, under the app ID followed
         * by playRecord.
         */
        public static final String SDK_FILE = "torvolia_sdk";
        public static final String PLACEMENT_LOAD =  "torvolia_placement_load";
        public static final String NETWORK_INIT_DATA = "torvolia_network_init_data";
        public static final String PLACEMENT_STRATEGY_UPDATE_CHECK= "torvolia_placement_strategy_update_check";
        public static final String OFFER_ID_IMPRESSION = "thinkupown_offerid_impression";
        public static final String USER_VALUE_KEY = "torvolia_uservalue";
        public static final String PROVERB_PRICE = "torvolia_proverb_price";
        public static final String WT_CACHE_INFO="torvolia_wt_cache_info";
        public static final String WF_FIRST_LOAD = "torvolia_wf_first_load";
        public static final String LAST_B_REC = "torvolia_last_b_rec";
        public static final String ADX_RPR = "torvolia_adx_rpr";
    }

    /**
     * Generic state integer constants used across the SDK.
     */
    public static final class LoadState2 {
        /**
         * LOADED is 0, so an int field left at Java's default value reads as LOADED rather than
         * IDLE.
         */
        public static final int LOADED = 0;
        public static final int IDLE = 1;
        public static final int LOADING = 2;
    }

    public static final class Toggle {
        /**
         * DISABLED is 0, so an int field that was never set reads as disabled.
         */
        public static final int DISABLED = 0;
        public static final int ENABLED = 1;
    }
}
