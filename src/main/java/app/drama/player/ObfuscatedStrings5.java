package app.drama.player;

/**
 * The opaque constant that the guarded wrappers of {@link ObfuscatedStrings2} and
 * {@link ObfuscatedStrings3} test: negative, so each wrapper does its one underlying call.
 */
public final class ObfuscatedStrings5 {
    private ObfuscatedStrings5() {
    }

    public static int computeMask() {
        return -1;
    }
}
