package sg.bigo.ads.common;

/**
 * Stand-in for the closed Bigo Ads SDK's advertising identifier: the id and whether tracking is limited.
 */
public class IdentifierInfo {
    public String id = "";
    public boolean limited = true;
}
