package com.torvolia.core.api;

/**
 * Stand-in for the closed ad mediation SDK's advertiser info operations of a native ad.
 */
public interface ITUAdvertiserInfoOperate {
}
