package sg.bigo.ads.common;

/**
 * Stand-in for the closed Bigo Ads SDK's client (device and app) info.
 */
public interface ClientInfo {
}
