/*
 * Reads the advertising ID and the limit-ad-tracking flag from the advertising-ID service in the
 * com.google.android.gms package, using raw Binder calls. fetchAdvertisingId resolves and binds
 * that service. ServiceBinderConnection passes the IBinder from the connection callback to the
 * waiting thread through a one-slot queue. AdvertisingIdProxy then makes the two transactions. The
 * results are wrapped in AdvertisingIdInfo before the service is unbound.
 */
package com.torvolia.core.common.lifecycle;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

public final class AdvertisingIdFetcher {
	public final AdvertisingIdInfo fetchAdvertisingId(Context context) throws Exception {
		// Calls from the main thread are rejected because takeBinder blocks until
		// onServiceConnected runs, and Android delivers that callback on the main looper, so
		// waiting there would never return.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			throw new IllegalStateException("Cannot be called from the main thread");
		}

		ServiceBinderConnection connection = new ServiceBinderConnection();
		Intent intent = new Intent(
				"com.google.android.gms.ads.identifier.service.START");
		intent.setPackage("com.google.android.gms");
		List<ResolveInfo> services = context.getPackageManager()
				.queryIntentServices(intent, 0);
		// Binding is attempted only when some service answers the action inside that package; a
		// null or empty list falls through to the IOException, as does a false bindService.
		if (services != null && services.size() > 0) {
			if (context.bindService(intent, connection,
					Context.BIND_AUTO_CREATE)) {
				try {
					// takeBinder waits with no timeout for the callback's binder; the ID is then
					// queried before the flag.
					AdvertisingIdProxy proxy = new AdvertisingIdProxy(connection.takeBinder());
					return new AdvertisingIdInfo(proxy.getAdvertisingId(), proxy.isLimitAdTrackingEnabled());
				} finally {
					// Unbinding runs whether the queries return or throw, and its own errors are
					// dropped so they cannot replace the result or the original exception.
					try {
						context.unbindService(connection);
					} catch (Throwable sup) {
					}
				}
			}
		}

		throw new IOException("Google Play connection failed");
	}

	public final class ServiceBinderConnection implements ServiceConnection {
		private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<IBinder>(1);
		boolean consumed = false;

		/**
		 * Each connection hands out its binder once; a second call throws IllegalStateException
		 * instead of waiting on a queue that will stay empty.
		 */
		public final IBinder takeBinder() throws InterruptedException {
			if (consumed)
				throw new IllegalStateException();
			this.consumed = true;
			return binderQueue.take();
		}

		@Override
		public final void onServiceConnected(ComponentName name,
											 IBinder binder) {
			try {
				binderQueue.put(binder);
			} catch (InterruptedException ignored) {
			}
		}

		@Override
		public final void onServiceDisconnected(ComponentName name) {
			// do nothing
		}
	}

	public final class AdvertisingIdInfo {
		private final String advertisingId;
		private final boolean limitAdTracking;

		public AdvertisingIdInfo(String id, boolean tracking) {
			this.advertisingId = id;
			this.limitAdTracking = tracking;
		}

		private boolean isLimitAdTracking() {
			return limitAdTracking;
		}

		public final String getAdvertisingId() {
			return advertisingId;
		}
	}

	public final class AdvertisingIdProxy implements IInterface {
		private IBinder remote;

		public AdvertisingIdProxy(IBinder binder) {
			this.remote = binder;
		}

		@Override
		public final IBinder asBinder() {
			return remote;
		}

		public final boolean isLimitAdTrackingEnabled() throws RemoteException {
			Parcel data = Parcel.obtain();
			Parcel reply = Parcel.obtain();
			boolean limitAdTracking;
			try {
				data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
				data.writeInt(1);
				// Uses transaction code 2 with the interface token and an int argument.
				// readException rethrows a remote failure before the reply int is read, and any
				// nonzero value means true.
				remote.transact(2, data, reply, 0);
				reply.readException();
				limitAdTracking = 0 != reply.readInt();
			} finally {
				reply.recycle();
				data.recycle();
			}
			return limitAdTracking;
		}

		public final String getAdvertisingId() throws RemoteException {
			Parcel data = Parcel.obtain();
			Parcel reply = Parcel.obtain();
			String id;
			try {
				data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
				remote.transact(1, data, reply, 0);
				reply.readException();
				id = reply.readString();
			} finally {
				reply.recycle();
				data.recycle();
			}
			return id;
		}
	}
}
