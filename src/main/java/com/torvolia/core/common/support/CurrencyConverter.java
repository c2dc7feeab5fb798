/*
 * Converts prices among RMB, RMB cents and USD using one rate set through setUsdRate. usdRate
 * turns yuan into USD, and inverseRate, its reciprocal, turns USD into yuan. parseCurrency maps
 * currency codes to the enum.
 */
package com.torvolia.core.common.support;

import com.torvolia.core.api.TUAdConst;

public class CurrencyConverter {
	private static double usdRate = 0;

//	CURRENCY.RMB --> CURRENCY.RMB_CENT * 100


	private static double inverseRate = 0;

	public static double getUsdRate(){
		return usdRate;
	}
	public static double getInverseRate(){
		return inverseRate;
	}

	public static double convert(double price, TUAdConst.CURRENCY from, TUAdConst.CURRENCY to){
		// Non-positive prices and a null target come back unchanged.
		if (price<=0 || to == null) {
			return price;
		}
		try {
			if (from != to) {
				// A null source currency throws here; the throw is caught and the price is
				// returned unchanged.
				switch (from) {
					case RMB:
						if (to == TUAdConst.CURRENCY.USD) {
							price *= usdRate;
						} else if (to == TUAdConst.CURRENCY.RMB_CENT) {
							price *= 100;
						}
						break;
					case RMB_CENT:
						if (to == TUAdConst.CURRENCY.USD) {
							// For example, 500 cents at a rate of 0.14 becomes 5 yuan and then 0.7
							// USD.
							price = price / 100 * usdRate;
						} else if (to == TUAdConst.CURRENCY.RMB) {
							price = price / 100;
						}
						break;

					// Until a positive rate is set, both rates are 0, so conversions involving USD
					// yield 0.
					default:
						if (to == TUAdConst.CURRENCY.RMB) {
							price *= inverseRate;
						} else if (to == TUAdConst.CURRENCY.RMB_CENT) {
							price = price * inverseRate * 100;
						}
						break;
				}
			}
		} catch (Throwable e){
			e.getMessage();
		}
		return price;
	}

	public static TUAdConst.CURRENCY parseCurrency(String currency){
		if ("CNY".equalsIgnoreCase(currency)){
			return TUAdConst.CURRENCY.RMB;
		}else if("USD".equalsIgnoreCase(currency)){
			return TUAdConst.CURRENCY.USD;
		}else{
			// Any other code, including null, is treated as cents.
			return TUAdConst.CURRENCY.RMB_CENT;
		}
	}

	public static void setUsdRate(double usdRateNew){
		usdRate = usdRateNew;
		// A non-positive rate is stored in usdRate but keeps the previous inverseRate.
		if (usdRateNew>0){
			inverseRate = 1.0 / usdRateNew;
		}
	}
	private static final String TAG = "o0m";
}
