/* Stand-in for a closed ad mediation SDK type (com.torvolia.core.basead.adx.api). */
package com.torvolia.core.basead.adx.api;

public class TUAdxBidFloorInfo {
}
