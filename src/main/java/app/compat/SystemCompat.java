/*
 * Thin static wrappers over newer platform APIs: back-invocation callback registration,
 * PackageManager flag objects, content provider lookup and typed Intent extras. Each method
 * forwards its arguments directly to the single platform call it wraps.
 */
package app.compat;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Messenger;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;


public abstract class SystemCompat {
    public static OnBackInvokedCallback chooseBackCallback(Object obj) {
        // This is an unchecked cast, so a non-callback argument throws ClassCastException here, at
        // the cast, rather than later.
        return (OnBackInvokedCallback) obj;
    }

    public static PackageManager.ComponentInfoFlags defaultComponentFlags() {
        // A value of 0 selects no optional flags, so the lookup returns only the default
        // ComponentInfo data. The package variant below does the same for PackageInfo.
        return PackageManager.ComponentInfoFlags.of(0L);
    }

    public static PackageManager.PackageInfoFlags defaultPackageFlags() {
        return PackageManager.PackageInfoFlags.of(0L);
    }

    public static ProviderInfo resolveAppMarketProvider(PackageManager packageManager, PackageManager.ComponentInfoFlags componentInfoFlags) {
        ProviderInfo resolveContentProvider;
        // Looks up the provider for one fixed authority and returns null when no installed
        // provider matches it.
        resolveContentProvider = packageManager.resolveContentProvider("com.huawei.appmarket.commondata", componentInfoFlags);
        return resolveContentProvider;
    }

    public static void registerBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, OnBackInvokedCallback callback) {
        // Registers at priority 0, the default level.
        onBackInvokedDispatcher.registerOnBackInvokedCallback(0, callback);
    }

    public static void registerBackCallbackWithPriority(OnBackInvokedDispatcher onBackInvokedDispatcher, OnBackInvokedCallback callback) {
        // Registers at priority 1000000, above the 0 used by registerBackCallback. The dispatcher
        // therefore delivers back events to this callback ahead of default-priority ones.
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, callback);
    }

    public static Object getClientMessenger(Intent intent) {
        // Uses the typed getParcelableExtra overload from API 33. It returns null when the extra
        // is absent.
        return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }
}
