package com.welsavel.ignite.authenticator.decorator;

import android.content.ComponentName;
import android.content.Context;
import android.os.IBinder;

import com.fyber.inneractive.sdk.ignite.IgniteCallback;
import com.welsavel.ignite.cl.aidl.IIgniteServiceAPI;

/**
 * Stand-in for the closed "ignite" ad-network SDK's authenticator decorator: the base the
 * null decorator overrides, holding the click target and callback it is built with.
 */
public abstract class AuthenticatorDecorator {
    protected final ClickTarget clickTarget;
    protected final IgniteCallback callback;

    public AuthenticatorDecorator(ClickTarget clickTarget, IgniteCallback callback) {
        this.clickTarget = clickTarget;
        this.callback = callback;
    }

    public abstract boolean isReady();

    public abstract boolean isEnabled();

    public abstract void connect();

    public abstract boolean isConnected();

    public abstract boolean isBound();

    public abstract void setSessionId(String sessionId);

    public abstract void setUsername(String username);

    public abstract void requestCredentials(String value);

    public abstract Context getContext();

    public abstract IIgniteServiceAPI getIgniteService();

    public abstract void onCredentialsRequestFailed(String message);

    public abstract void onBindService(ComponentName className, IBinder service);

    public abstract void onCredentialsRequestSuccess(String username, String password);

    public abstract void onServiceConnected(ComponentName name, IBinder service);

    public abstract void onServiceDisconnected(ComponentName name);
}
