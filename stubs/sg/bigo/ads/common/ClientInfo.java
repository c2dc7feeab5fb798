package sg.bigo.ads.common;

import android.content.Context;

/**
 * Stand-in for the closed Bigo Ads SDK's client (device and app) info sent with its requests.
 */
public interface ClientInfo {
    boolean isSecondaryIdLimited();

    String getSecondaryId();

    String getIdentity();

    String getClientTag();

    int getCurrentTimeSeconds();

    String getConfigVersion();

    boolean isPrimaryIdLimited();

    String getPrimaryId();

    String getNetworkName();

    String getNetworkType();

    int getBatteryLevel();

    long getFreeMemory();

    long getTotalMemory();

    long getAvailableMemory();

    long getAvailableStorage();

    long getTotalStorage();

    String getUserGroup();

    String getOptionalData();

    String getLocalPrimaryId();

    String getLocalSecondaryId();

    String getDeviceModel();

    String getAppSource();

    long getStartTime();

    long getEndTime();

    String getRuntimeId();

    long getAppVersionCode();

    long getTargetVersionCode();

    String getAppKey();

    String getSdkFlavor();

    int getSdkVersionCode();

    ExtraDeviceInfo getExtraDeviceInfo();

    boolean isTertiaryIdLimited();

    String getTertiaryId();

    Context getContext();

    String getImei();

    String getOaid();

    int getBizType();

    String getChannel();

    int getAge();

    int getGender();

    long getActivatedTime();

    String getOsName();

    String getOsVersion();

    String getUserId();

    String getSessionToken();

    String getRegion();

    String getCarrier();

    String getAppChannel();

    int getScreenOrientation();

    String getLanguage();

    String getConnectionType();

    String getBuildInfo();

    String getDeviceId();

    String getServerDeviceId();

    String getLocalDeviceId();

    String getOptionalId();

    String getOptionalInfo();

    String getSdkVersionName();
}
