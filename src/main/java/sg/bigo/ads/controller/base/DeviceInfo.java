/*
 * Supplies the client and device attributes that ClientInfo asks for. Identifiers, tags and the
 * config version are read live from SdkSettings, while app key, channel, age and gender come from
 * AdConfig. Memory, storage, connection type and build info come from system utilities queried on
 * each call. A set of plain fields is never assigned by this class and holds Java defaults (null
 * or 0) until other code stores values, so getters such as getImei or getRegion may return null.
 * Apart from those fields, the only state it fills itself is the app and target version codes,
 * loaded lazily on first request.
 */
package sg.bigo.ads.controller.base;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import sg.bigo.ads.api.AdConfig;
import sg.bigo.ads.common.ClientInfo;
import sg.bigo.ads.common.ExtraDeviceInfo;
import sg.bigo.ads.common.IdentifierInfo;
import sg.bigo.ads.common.env.RuntimeInfo;
import sg.bigo.ads.common.identity.IdentityUtils;
import sg.bigo.ads.common.system.NetworkUtils;
import sg.bigo.ads.common.system.SystemInfoUtils;
import sg.bigo.ads.common.utils.AppUtils;
import sg.bigo.ads.common.utils.MemoryUtils;
import sg.bigo.ads.common.utils.StringUtils;
import sg.bigo.ads.common.utils.TimeUtils;
import sg.bigo.ads.controller.settings.SdkSettings;

public final class DeviceInfo implements ClientInfo {
    @NonNull
    final Context context;
    @NonNull
    public AdConfig adConfig;
    @NonNull
    final SdkSettings controller;
    /**
     * Neither these fields nor the public language and screenOrientation are written here, and
     * their getters return whatever was last stored without refreshing it.
     */
    int bizType;
    String userId;
    String oaid;
    String imei;
    public String language;
    public int screenOrientation;
    String sessionToken;
    String region;
    String carrier;
    String appChannel;
    String deviceModel;
    int batteryLevel;
    int sdkVersionCode;
    String networkType;
    String networkName;
    long freeMemory;
    long totalMemory;
    /**
     * Zero means not yet loaded. A failed lookup stores -1 so that it is not retried.
     */
    private long appVersionCode = 0;
    private long targetVersionCode = 0;

    public DeviceInfo(@NonNull Context context, @NonNull AdConfig adConfig, @NonNull SdkSettings controller) {
        this.context = context;
        this.adConfig = adConfig;
        this.controller = controller;
    }

    @Override // sg.bigo.ads.common.ClientInfo
    public final boolean isSecondaryIdLimited() {
        // A missing identifier record counts as limited, matching the empty id its getter returns.
        // The primary and tertiary ids follow the same pattern.
        IdentifierInfo info = this.controller.getSecondaryIdInfo();
        return info == null || info.limited;
    }

    @Override // sg.bigo.ads.common.ClientInfo
    public final String getSecondaryId() {
        IdentifierInfo info = this.controller.getSecondaryIdInfo();
        // An absent record yields an empty string rather than null.
        return info != null ? info.id : "";
    }

    @Override // sg.bigo.ads.common.ClientInfo
    public final String getIdentity() {
        return IdentityUtils.getIdentity(this.context);
    }

    @Override // sg.bigo.ads.common.ClientInfo
    public final String getClientTag() {
        return this.controller.getClientTag();
    }

    @Override // sg.bigo.ads.common.ClientInfo
    public final int getCurrentTimeSeconds() {
        // Integer division truncates, so 5,999 ms becomes 5 s, and the result is then narrowed to
        // int.
        return (int) (TimeUtils.currentTimeMillis() / 1000);
    }

    @Override // sg.bigo.ads.common.ClientInfo
    public final String getConfigVersion() {
        return this.controller.getConfigVersion();
    }

    @Override // sg.bigo.ads.common.ClientInfo
    public final boolean isPrimaryIdLimited() {
        IdentifierInfo info = this.controller.getPrimaryIdInfo();
        return info == null || info.limited;
    }

    @Override // sg.bigo.ads.common.ClientInfo
    public final String getPrimaryId() {
        IdentifierInfo info = this.controller.getPrimaryIdInfo();
        return info != null ? info.id : "";
    }

    @Override // sg.bigo.ads.common.ClientInfo
    public final String getNetworkName() {
        return this.networkName;
    }

    @Override // sg.bigo.ads.common.ClientInfo
    public final String getNetworkType() {
        return this.networkType;
    }

    @Override // sg.bigo.ads.common.ClientInfo
    public final int getBatteryLevel() {
        return this.batteryLevel;
    }

    @Override // sg.bigo.ads.common.ClientInfo
    public final long getFreeMemory() {
        return this.freeMemory;
    }

    @Override // sg.bigo.ads.common.ClientInfo
    public final long getTotalMemory() {
        return this.totalMemory;
    }

    @Override // sg.bigo.ads.common.ClientInfo
    public final long getAvailableMemory() {
        // Available memory and storage are read fresh on every call, unlike free and total memory,
        // which come from stored fields.
        return MemoryUtils.getAvailableMemory(this.context);
    }

    @Override // sg.bigo.ads.common.ClientInfo
    public final long getAvailableStorage() {
        return MemoryUtils.getAvailableStorage();
    }

    @Override // sg.bigo.ads.common.ClientInfo
    public final long getTotalStorage() {
        return MemoryUtils.getTotalStorage();
    }

    @Override // sg.bigo.ads.common.ClientInfo
    public final String getUserGroup() {
        return this.controller.getUserGroup();
    }

    @Override // sg.bigo.ads.common.ClientInfo
    public final String getOptionalData() {
        return "";
    }

    @Override // sg.bigo.ads.common.ClientInfo
    public final String getLocalPrimaryId() {
        return StringUtils.normalize(SystemInfoUtils.getLocalPrimaryId(this.context));
    }

    @Override // sg.bigo.ads.common.ClientInfo
    public final String getLocalSecondaryId() {
        return StringUtils.normalize(SystemInfoUtils.getLocalSecondaryId(this.context));
    }

    @Override // sg.bigo.ads.common.ClientInfo
    public final String getDeviceModel() {
        return this.deviceModel;
    }

    @Override // sg.bigo.ads.common.ClientInfo
    public final String getAppSource() {
        // Returns an empty string if no settings object is present.
        SdkSettings settings = this.controller;
        return settings != null ? settings.getAppSource() : "";
    }

    @Override // sg.bigo.ads.common.ClientInfo
    public final long getStartTime() {
        // Start and end times come from the shared SdkState singleton, not from this instance, so
        // every DeviceInfo reports the same values.
        return SdkState.getInstance()
                .timing.startTime;
    }

    @Override // sg.bigo.ads.common.ClientInfo
    public final long getEndTime() {
        return SdkState.getInstance()
                .timing
                .endTime;
    }

    @Override // sg.bigo.ads.common.ClientInfo
    public final String getRuntimeId() {
        return RuntimeInfo.getRuntimeId();
    }

    @Override // sg.bigo.ads.common.ClientInfo
    public final long getAppVersionCode() {
        // If the lookup itself returns 0, the field stays at the sentinel and the lookup repeats
        // on every call. A value such as 42 is fetched once and then served from the field.
        if (this.appVersionCode == 0) {
            try {
                this.appVersionCode = AppUtils.getVersionCode(this.context, this.context.getPackageName());
            } catch (Exception unused) {
                this.appVersionCode = -1L;
            }
        }
        return this.appVersionCode;
    }

    @Override // sg.bigo.ads.common.ClientInfo
    public final long getTargetVersionCode() {
        // Uses the same caching rule as getAppVersionCode, with -1 recorded after a failure.
        if (this.targetVersionCode == 0) {
            try {
                this.targetVersionCode = AppUtils.getTargetVersionCode(this.context, this.context.getPackageName());
            } catch (Exception unused) {
                this.targetVersionCode = -1L;
            }
        }
        return this.targetVersionCode;
    }

    @Override // sg.bigo.ads.common.ClientInfo
    @NonNull
    public final String getAppKey() {
        return this.adConfig.getAppKey();
    }

    @Override // sg.bigo.ads.common.ClientInfo
    public final String getSdkFlavor() {
        return "official";
    }

    @Override // sg.bigo.ads.common.ClientInfo
    public final int getSdkVersionCode() {
        return this.sdkVersionCode;
    }

    @Override // sg.bigo.ads.common.ClientInfo
    public final ExtraDeviceInfo getExtraDeviceInfo() {
        // Extra device details are collected only while switch 15 in the settings is on, and
        // callers get null otherwise.
        if (this.controller.getSwitches().isOn(15)) {
            return SystemInfoUtils.getExtraDeviceInfo(this.context);
        }
        return null;
    }

    @Override // sg.bigo.ads.common.ClientInfo
    public final boolean isTertiaryIdLimited() {
        IdentifierInfo info = this.controller.getTertiaryIdInfo();
        return info == null || info.limited;
    }

    @Override // sg.bigo.ads.common.ClientInfo
    public final String getTertiaryId() {
        IdentifierInfo info = this.controller.getTertiaryIdInfo();
        return info != null ? info.id : "";
    }

    @Override // sg.bigo.ads.common.ClientInfo
    public final Context getContext() {
        return this.context;
    }

    @Override // sg.bigo.ads.common.ClientInfo
    public final String getImei() {
        return this.imei;
    }

    @Override // sg.bigo.ads.common.ClientInfo
    public final String getOaid() {
        return this.oaid;
    }

    @Override // sg.bigo.ads.common.ClientInfo
    public final int getBizType() {
        return this.bizType;
    }

    @Override // sg.bigo.ads.common.ClientInfo
    public final String getChannel() {
        // Channel, age, gender and activated time pass straight through from adConfig. That field
        // is public and can be replaced, which changes these results.
        return this.adConfig.getChannel();
    }

    @Override // sg.bigo.ads.common.ClientInfo
    public final int getAge() {
        return this.adConfig.getAge();
    }

    @Override // sg.bigo.ads.common.ClientInfo
    public final int getGender() {
        return this.adConfig.getGender();
    }

    @Override // sg.bigo.ads.common.ClientInfo
    public final long getActivatedTime() {
        return this.adConfig.getActivatedTime();
    }

    @Override // sg.bigo.ads.common.ClientInfo
    public final String getOsName() {
        return "android";
    }

    @Override // sg.bigo.ads.common.ClientInfo
    public final String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    @Override // sg.bigo.ads.common.ClientInfo
    public final String getUserId() {
        return this.userId;
    }

    @Override // sg.bigo.ads.common.ClientInfo
    public final String getSessionToken() {
        return this.sessionToken;
    }

    @Override // sg.bigo.ads.common.ClientInfo
    public final String getRegion() {
        return this.region;
    }

    @Override // sg.bigo.ads.common.ClientInfo
    public final String getCarrier() {
        return this.carrier;
    }

    @Override // sg.bigo.ads.common.ClientInfo
    public final String getAppChannel() {
        return this.appChannel;
    }

    @Override // sg.bigo.ads.common.ClientInfo
    public final int getScreenOrientation() {
        return this.screenOrientation;
    }

    @Override // sg.bigo.ads.common.ClientInfo
    public final String getLanguage() {
        return this.language;
    }

    @Override // sg.bigo.ads.common.ClientInfo
    public final String getConnectionType() {
        // NetworkUtils returns a numeric code, and codes 1 to 5 map to the labels below. Any other
        // code, such as 0 or a negative value, yields "unknown".
        switch (NetworkUtils.getNetworkType(this.context)) {
            case 1:
                return "2g";
            case 2:
                return "3g";
            case 3:
                return "wifi";
            case 4:
                return "4g";
            case 5:
                return "5g";
            default:
                return "unknown";
        }
    }

    @Override // sg.bigo.ads.common.ClientInfo
    public final String getBuildInfo() {
        return StringUtils.normalize(AppUtils.getBuildInfo());
    }

    @Override // sg.bigo.ads.common.ClientInfo
    public final String getDeviceId() {
        // A server-assigned id from the settings takes precedence. TextUtils.isEmpty treats null
        // as empty, so a missing id falls back to the locally derived one.
        String k = this.controller.getDeviceId();
        return !TextUtils.isEmpty(k) ? k : getLocalDeviceId();
    }

    @Override // sg.bigo.ads.common.ClientInfo
    public final String getServerDeviceId() {
        // Unlike getDeviceId, this has no fallback and may return null or an empty string.
        return this.controller.getDeviceId();
    }

    @Override // sg.bigo.ads.common.ClientInfo
    public final String getLocalDeviceId() {
        if (!TextUtils.isEmpty("")) {
            return "";
        }
        // Prefers the local primary identifier and falls back to the secondary one, which may
        // itself be empty.
        String primaryId = getLocalPrimaryId();
        if (!TextUtils.isEmpty(primaryId)) {
            return primaryId;
        }
        return getLocalSecondaryId();
    }

    @Override // sg.bigo.ads.common.ClientInfo
    public final String getOptionalId() {
        return "";
    }

    @Override // sg.bigo.ads.common.ClientInfo
    public final String getOptionalInfo() {
        return "";
    }

    @Override // sg.bigo.ads.common.ClientInfo
    public final String getSdkVersionName() {
        return "5.3.0";
    }
}
