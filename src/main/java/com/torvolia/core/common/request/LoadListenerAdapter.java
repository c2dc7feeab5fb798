/*
 * Gives LoadListener empty start and cancel callbacks, so subclasses need not override them.
 */
package com.torvolia.core.common.request;

public abstract class LoadListenerAdapter implements LoadListener {

    @Override
    public void onLoadCanceled(int requestType) {

    }

    @Override
    public void onLoadStart(int requestType) {

    }

}
