/*
 * Holds the settings and progress of one download task as a mutable bean: callers fill it through
 * setters, read it back through getters, and toString renders every field on one line. Each setter
 * stores its argument unchanged, so each getter returns what was last set. With nothing set, a
 * getter returns the Java default (0, false or null), except downloadFailedSceneList, which starts
 * as an empty string. Nothing in the class is synchronized.
 */
package com.torvolia.core.common.bidding;

public final class DownloadTaskBean {
    /**
     * These three string fields have no initializer, so getUrl, getPkgName and getTitle return
     * null on a fresh bean.
     */
    private String url;
    private String pkgName;
    private String title;

    public final void setUrl(String url) {
        this.url = url;
    }

    public final void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }


    public final void setTitle(String title) {
        this.title = title;
    }

    private String clickId;

    public final void setClickId(String clickId) {
        this.clickId = clickId;
    }

    /**
     * uniqueID is never generated here, so it stays null until setUniqueID is called; toString
     * prints it first.
     */
    private String uniqueID;
    /**
     * Kept as a raw int, so getEnableUseWebViewUa returns the stored number as it is.
     */
    private int enableUseWebViewUa;
    /**
     * Any int is accepted, and the bean defines no constants for it.
     */
    private int downloadType;

    /**
     * Fields are declared between methods, and Java resolves them across the whole class body, so
     * a setter may sit above the field it writes. This one writes its parameter i into
     * notificationType, which is declared below it; setRequestId does the same.
     */
    public final void setNotificationType(int i) {
        notificationType = i;
    }

    private int notificationType;
    /**
     * These five switches are plain ints with no boolean view. Any value, including a negative
     * one, is stored and returned unchanged.
     */
    private int intOpenSwitch;
    private int intOpenTime;
    private int apkVerify;
    private int apkReDownload;
    private int apkAllowInstallInBg;
    private String iconUrl;
    private String deeplinkUrl;
    /**
     * Read and written only through setOfferSourceType and getOfferSourceType, and the bean gives
     * its values no meaning of its own.
     */
    private int offerSourceType;

    public final void setOfferSourceType(int offerSourceType) {
        this.offerSourceType = offerSourceType;
    }

    private String appName;
    /**
     * The path is kept as text only, and nothing here touches the file system.
     */
    private String filePath;
    /**
     * partCount and enablePartDownload are independent. Turning part download off leaves partCount
     * as it was, and a positive partCount does not turn it on.
     */
    private int partCount;
    private boolean enablePartDownload;
    /**
     * The start and end timestamps are stored as given. The class never compares them or derives a
     * duration from them, and both stay 0 until set.
     */
    private long downloadStartTimeStamp;

    public final void setDownloadStartTimeStamp(long downloadStartTimeStamp) {
        this.downloadStartTimeStamp = downloadStartTimeStamp;
    }

    private long downloadEndTimeStamp;

    public final void setDownloadEndTimeStamp(long downloadEndTimeStamp) {
        this.downloadEndTimeStamp = downloadEndTimeStamp;
    }

    private int status;
    /**
     * An int field with an is-prefixed name. Its accessors are setUploadInstalledAgentEvent and
     * getUploadInstalledAgentEvent, while toString prints it under the field name.
     */
    private int isUploadInstalledAgentEvent;
    /**
     * downloadingScene and recoverDownloadScene are separate ints, so setting one leaves the other
     * unchanged.
     */
    private int downloadingScene;
    // 恢复下载的场景
    private int recoverDownloadScene;

    public final void setRecoverDownloadScene(int recoverDownloadScene) {
        this.recoverDownloadScene = recoverDownloadScene;
    }

    /**
     * The only field with an initializer, so a fresh bean returns an empty string here.
     * setDownloadFailedSceneList(null) still stores null, which the getter then returns.
     */
    private String downloadFailedSceneList = "";

    public final void setDownloadFailedSceneList(String downloadFailedSceneList) {
        this.downloadFailedSceneList = downloadFailedSceneList;
    }

    private String actionOfferDownloadTk;
    // 板位信息
    private String placementId;
    private String adSourceId;
    private String networkFirmId;

    public final void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    /**
     * getRequestId returns null until setRequestId is called, because no default id is generated.
     */
    private String requestId;
    private String offerId;
    // 下载进度
    private long progress;

    public final void setProgress(long progress) {
        this.progress = progress;
    }

    // 文件大小
    private long fileSize;
    // offer 存在时间
    private long offerCacheTime;
    // 参竞方Id
    private String dspId;
    private String desc;

    public final void setDesc(String desc) {
        this.desc = desc;
    }

    public final String getDesc() {
        return desc;
    }

    /**
     * Stored apart from deeplinkUrl, so setting one never changes the other.
     */
    private String deeplinkClickAction;

    public final void setDeeplinkClickAction(String deeplinkClickAction) {
        this.deeplinkClickAction = deeplinkClickAction;
    }

    public final String getDeeplinkClickAction() {
        return deeplinkClickAction;
    }

    public final int getRecoverDownloadScene() {
        return recoverDownloadScene;
    }

    public final void setUniqueID(String uniqueID) {
        this.uniqueID = uniqueID;
    }

    public final void setEnableUseWebViewUa(int enableUseWebViewUa) {
        this.enableUseWebViewUa = enableUseWebViewUa;
    }

    public final void setDownloadType(int downloadType) {
        this.downloadType = downloadType;
    }

    public final void setIntOpenSwitch(int intOpenSwitch) {
        this.intOpenSwitch = intOpenSwitch;
    }

    public final void setIntOpenTime(int intOpenTime) {
        this.intOpenTime = intOpenTime;
    }

    public final void setApkVerify(int apkVerify) {
        this.apkVerify = apkVerify;
    }

    public final void setApkReDownload(int apkReDownload) {
        this.apkReDownload = apkReDownload;
    }

    public final void setApkAllowInstallInBg(int apkAllowInstallInBg) {
        this.apkAllowInstallInBg = apkAllowInstallInBg;
    }

    public final void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public final void setDeeplinkUrl(String deeplinkUrl) {
        this.deeplinkUrl = deeplinkUrl;
    }

    public final void setAppName(String appName) {
        this.appName = appName;
    }

    public final void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public final void setPartCount(int partCount) {
        this.partCount = partCount;
    }

    public final void setEnablePartDownload(boolean enablePartDownload) {
        this.enablePartDownload = enablePartDownload;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setUploadInstalledAgentEvent(int isUploadInstalledAgentEvent) {
        this.isUploadInstalledAgentEvent = isUploadInstalledAgentEvent;
    }

    public final void setDownloadingScene(int downloadingScene) {
        this.downloadingScene = downloadingScene;
    }


    public final void setActionOfferDownloadTk(String actionOfferDownloadTk) {
        this.actionOfferDownloadTk = actionOfferDownloadTk;
    }

    public final void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public final void setAdSourceId(String adSourceId) {
        this.adSourceId = adSourceId;
    }

    public final void setNetworkFirmId(String networkFirmId) {
        this.networkFirmId = networkFirmId;
    }

    public final void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public final void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public final void setOfferCacheTime(long offerCacheTime) {
        // Stored as passed, and the bean never compares it with any clock.
        this.offerCacheTime = offerCacheTime;
    }

    public final void setDspId(String dspId) {
        this.dspId = dspId;
    }

    public final long getDownloadEndTimeStamp() {
        return downloadEndTimeStamp;
    }

    public final int getDownloadingScene() {
        return downloadingScene;
    }

    public final String getDownloadFailedSceneList() {
        return downloadFailedSceneList;
    }

    public final String getActionOfferDownloadTk() {
        return actionOfferDownloadTk;
    }

    public final String getPlacementId() {
        return placementId;
    }

    public final String getAdSourceId() {
        return adSourceId;
    }

    public final String getNetworkFirmId() {
        return networkFirmId;
    }

    public final String getRequestId() {
        return requestId;
    }

    public final String getOfferId() {
        return offerId;
    }

    /**
     * Returns the raw progress as last set, with no percentage computed from fileSize.
     */
    public final long getProgress() {
        return progress;
    }

    public final long getFileSize() {
        return fileSize;
    }

    public final long getOfferCacheTime() {
        return offerCacheTime;
    }

    public final String getDspId() {
        return dspId;
    }

    public final int getApkReDownload() {
        return apkReDownload;
    }

    public final int getApkAllowInstallInBg() {
        return apkAllowInstallInBg;
    }

    public final int getOfferSourceType() {
        return offerSourceType;
    }

    public final String getDeeplinkUrl() {
        return deeplinkUrl;
    }

    public final int getApkVerify() {
        return apkVerify;
    }

    public final String getUniqueID() {
        return uniqueID;
    }

    public final String getClickId() {
        return clickId;
    }


    public final int getIntOpenSwitch() {
        return intOpenSwitch;
    }

    public final int getEnableUseWebViewUa() {
        return enableUseWebViewUa;
    }

    /**
     * Only exactly 1 yields true, so 0, 2 or -1 all yield false.
     */
    public final boolean isEnableUseWebViewUa() {
        return enableUseWebViewUa == 1;
    }

    public final int getDownloadType() {
        return downloadType;
    }

    public final int getNotificationType() {
        return notificationType;
    }

    public final long getDownloadStartTimeStamp() {
        return downloadStartTimeStamp;
    }

    public final String getIconUrl() {
        return iconUrl;
    }

    public final boolean isEnablePartDownload() {
        return enablePartDownload;
    }

    public final String getAppName() {
        return appName;
    }

    public final String getFilePath() {
        return filePath;
    }

    public final int getIntOpenTime() {
        return intOpenTime;
    }

    /**
     * Returns the last value passed to setStatus, or 0 on a fresh bean, because the bean never
     * changes status by itself.
     */
    public final int getStatus() {
        return status;
    }

    public final int getUploadInstalledAgentEvent() {
        return isUploadInstalledAgentEvent;
    }

    public final String getUrl() {
        return url;
    }

    public final String getPkgName() {
        return pkgName;
    }

    public final String getTitle() {
        return title;
    }

    public final int getPartCount() {
        return partCount;
    }

    @Override
    public final String toString() {
        // String fields are wrapped in single quotes and numbers appear bare, while dspId and desc
        // are appended without quotes. A null string prints as the word null, so a fresh bean
        // shows url='null' but downloadFailedSceneList=''. Fields appear in this method's own
        // order, not declaration order, and a new field shows up here only if added by hand.
        return "DownloadTaskBean{"
                + "uniqueID='" + uniqueID + '\''
                + ", clickId='" + clickId + '\''
                + ", requestId='" + requestId + '\''
                + ", offerId='" + offerId + '\''
                + ", url='" + url + '\''
                + ", pkgName='" + pkgName + '\''
                + ", title='" + title + '\''
                + ", deeplinkClickAction='" + deeplinkClickAction + '\''
                + ", enableUseWebViewUa=" + enableUseWebViewUa
                + ", downloadType=" + downloadType
                + ", notificationType=" + notificationType
                + ", intOpenSwitch=" + intOpenSwitch
                + ", intOpenTime=" + intOpenTime
                + ", apkVerify=" + apkVerify
                + ", apkReDownload=" + apkReDownload
                + ", apkAllowInstallInBg=" + apkAllowInstallInBg
                + ", iconUrl='" + iconUrl + '\''
                + ", deeplinkUrl='" + deeplinkUrl + '\''
                + ", offerSourceType=" + offerSourceType
                + ", appName='" + appName + '\''
                + ", filePath='" + filePath + '\''
                + ", partCount=" + partCount
                + ", enablePartDownload=" + enablePartDownload
                + ", downloadStartTimeStamp=" + downloadStartTimeStamp
                + ", downloadEndTimeStamp=" + downloadEndTimeStamp
                + ", status=" + status
                + ", isUploadInstalledAgentEvent=" + isUploadInstalledAgentEvent
                + ", downloadingScene=" + downloadingScene
                + ", recoverDownloadScene=" + recoverDownloadScene
                + ", downloadFailedSceneList='" + downloadFailedSceneList + '\''
                + ", actionOfferDownloadTk='" + actionOfferDownloadTk + '\''
                + ", placementId='" + placementId + '\''
                + ", adSourceId='" + adSourceId + '\''
                + ", networkFirmId='" + networkFirmId + '\''
                + ", progress=" + progress
                + ", fileSize=" + fileSize
                + ", offerCacheTime=" + offerCacheTime
                + ", dspId=" + dspId
                + ", desc=" + desc
                + '}';
    }

}
