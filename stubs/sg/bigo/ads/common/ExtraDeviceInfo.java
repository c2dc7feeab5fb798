package sg.bigo.ads.common;

/**
 * Stand-in for the closed Bigo Ads SDK's extra device info.
 */
public class ExtraDeviceInfo {
}
