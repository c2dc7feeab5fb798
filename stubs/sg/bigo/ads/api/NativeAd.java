package sg.bigo.ads.api;

/**
 * Stand-in for the closed Bigo Ads SDK's native ad.
 */
public class NativeAd {
}
