/*
 * Holds one shared SplashRenderer, created when the holder class is first used; its rendering
 * behaviour comes from SplashViewCreator.
 */
package com.torvolia.expressad.splash.render;

public final class SplashRenderer extends SplashViewCreator {
    private SplashRenderer() {
    }

    /**
     * The byte parameter is ignored; it gives the holder a public constructor that delegates to
     * the private one.
     */
    public SplashRenderer(byte b) {
        this();
    }

    private static SplashRenderer getInstance() {
        return SingletonHolder.getInstance();
    }

    public static final class SingletonHolder {
        private static final SplashRenderer INSTANCE = new SplashRenderer((byte) 0);

        public static SplashRenderer getInstance() {
            return INSTANCE;
        }
    }

}
