/* Stand-in for the ad mediation SDK's Mintegral interstitial adapter (closed), a type only: the ad service is not rebuilt. */
package com.torvolia.network.mintegral;

import com.torvolia.core.api.TUBaseAdAdapter;

public class MintegralTUInterstitialAdapter extends TUBaseAdAdapter {
}
