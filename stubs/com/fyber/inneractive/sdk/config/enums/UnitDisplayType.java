package com.fyber.inneractive.sdk.config.enums;

/**
 * Stand-in for the closed Fyber (Inneractive) SDK's unit display types.
 */
public enum UnitDisplayType {
    DEFAULT
}
