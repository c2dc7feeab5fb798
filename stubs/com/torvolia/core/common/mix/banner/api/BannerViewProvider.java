package com.torvolia.core.common.mix.banner.api;

/**
 * Stand-in for the closed ad SDK's mixed banner view provider.
 */
public interface BannerViewProvider {
    BannerView createBannerView();
}
