/*
 * Implements an AuthenticatorDecorator that does nothing: every status query returns false,
 * getContext and getIgniteService return null, and connect, the setters, the credential request
 * and every service or credential callback are empty. The click target and callback only reach the
 * superclass constructor.
 */
package com.welsavel.ignite.authenticator.decorator;

import android.content.ComponentName;
import android.content.Context;
import android.os.IBinder;

import com.welsavel.ignite.cl.aidl.IIgniteServiceAPI;
import com.fyber.inneractive.sdk.ignite.IgniteCallback;

public final class NullAuthenticatorDecorator extends AuthenticatorDecorator {
    /**
     * Hands both arguments to the superclass; no method in this class uses the callback.
     */
    public NullAuthenticatorDecorator(ClickTarget clickTarget, IgniteCallback callback) {
        super(clickTarget, callback);
    }

    @Override
    public final boolean isReady() {
        return false;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final void connect() {
    }

    @Override
    public final boolean isConnected() {
        return false;
    }

    @Override
    public final boolean isBound() {
        return false;
    }

    @Override
    public final void setSessionId(String sessionId) {
    }

    @Override
    public final void setUsername(String username) {
    }

    @Override
    public final void requestCredentials(String value) {
    }

    @Override
    public final Context getContext() {
        return null;
    }

    @Override
    public final IIgniteServiceAPI getIgniteService() {
        return null;
    }

    @Override
    public final void onCredentialsRequestFailed(String message) {
    }

    @Override
    public final void onBindService(ComponentName className, IBinder service) {
    }

    @Override
    public final void onCredentialsRequestSuccess(String username, String password) {
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
    }
}
