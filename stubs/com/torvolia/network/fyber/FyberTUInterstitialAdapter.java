package com.torvolia.network.fyber;

import com.torvolia.core.api.TUBaseAdAdapter;

/**
 * Stand-in for the closed ad mediation SDK's Fyber interstitial adapter (the Fyber SDK is not in the build).
 */
public abstract class FyberTUInterstitialAdapter extends TUBaseAdAdapter {
}
