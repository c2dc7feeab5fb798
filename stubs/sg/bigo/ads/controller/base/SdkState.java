package sg.bigo.ads.controller.base;

/**
 * Stand-in for the closed Bigo Ads SDK's SDK state: the session timing.
 */
public final class SdkState {
    private static final SdkState INSTANCE = new SdkState();
    public final Timing timing = new Timing();

    public static SdkState getInstance() {
        return INSTANCE;
    }

    /** Start and end of the SDK session, in ms. */
    public static final class Timing {
        public long startTime = System.currentTimeMillis();
        public long endTime;
    }
}
