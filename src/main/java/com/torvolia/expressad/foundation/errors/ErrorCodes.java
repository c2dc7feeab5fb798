/*
 * Holds fixed integer error codes, grouped by thousands, and fixed English error messages as
 * public constants. The class has no state or behaviour, so callers only read these values to
 * report or compare failures.
 */
package com.torvolia.expressad.foundation.errors;

/**
 * 错误码与错误信息
 */
public final class ErrorCodes {

    public static final String AD_AREA_TOO_SMALL = "ad display area is too small";

    public static final int ERROR_1000 = 1000;


    public static final int ERROR_2000 = 2000;

    public static final int ERROR_3000 = 3000;

    public static final int ERROR_3001 = 3000;

    /**
     * 数据请求出错
     */
    public static final String DATA_ERROR = "data error";


    public static final int ERROR_5000 = 5000;

    /**
     * Uses -1 as the no-error value, which lies outside the positive range used by every other
     * integer code here.
     */
    public static final int ERROR_NONE = -1;

    /**
     * 没有正确的view id 集合
     */
    public static final String VIEW_IDS_NOT_FOUND = "not found View IDS";

    /**
     * 资源文件加载不到
     */
    public static final String RESOURCE_NOT_FOUND = "not found resource";


    /**
     * banner 模块和配置没有
     */
    public static final String BANNER_MODULE_MISSING = "banner module is miss";


    public static final int ERROR_6000 = 6000;

    public static final int ERROR_6001 = 6001;

    public static final int ERROR_6002 = 6002;

    public static final int ERROR_6003 = 6003;

    /**
     * Bid 上的必要参数缺失
     */
    public static final String BID_PARAM_MISSING = "bid required param is missing or error";

    public static final int ERROR_7001 = 7001;

    public static final int ERROR_7002 = 7002;
}
