package com.torvolia.core.common.mix.banner.api;

/**
 * Stand-in for the closed ad SDK's mixed banner close listener.
 */
public interface BannerCloseListener {
    void onClose(int reason);
}
