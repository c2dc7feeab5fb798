package sg.bigo.ads.ad;

/**
 * Stand-in for the closed Bigo Ads SDK's base of its ads.
 */
public abstract class BaseAd<T, R> {
}
