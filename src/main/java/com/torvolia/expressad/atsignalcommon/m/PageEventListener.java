/*
 * A callback pair that reports whether a page failed or became ready.
 */
package com.torvolia.expressad.atsignalcommon.m;

public interface PageEventListener {

    void onPageError();

    void onPageReady();

}
