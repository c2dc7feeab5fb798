/*
 * Builds ad network adapters by reflection from the class name carried in an offer's placement id,
 * and wraps either the adapter or the thrown error in an AdapterLoadResult. loadAdapter chooses
 * the path: when TUSDK reports the China build, source kind 46 and plugin-listed kinds above
 * 100000 wait for a plugin-loaded callback before building, and every other offer is built
 * directly. Whenever no result comes back from those branches, the adapter is built directly as a
 * fallback. After a successful build, the adapter's network SDK version is recorded in
 * NetworkSdkVersions.
 */
package com.torvolia.core.common.support;

import android.text.TextUtils;

import com.torvolia.core.api.TUBaseAdAdapter;
import com.torvolia.core.api.TUSDK;
import com.torvolia.core.common.bidding.AdOffer2;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class AdapterLoader {

    protected static AdapterLoader instance = new AdapterLoader();

    public static com.torvolia.core.common.bidding.AdapterLoadResult createResult(AdOffer2 adOffer) {
        return buildResult(adOffer);
    }

    private static com.torvolia.core.common.bidding.AdapterLoadResult buildResult(AdOffer2 adOffer) {
        com.torvolia.core.common.bidding.AdapterLoadResult lr;
        try {
            // A null placement id gives a null adapter, so the version call below throws and that
            // error is swallowed. The result then wraps a null adapter rather than an error.
            final TUBaseAdAdapter adapter = instantiateAdapterByName(adOffer.getPlacementId());
            try {
                // This call has its own try so that a failing version lookup does not turn an
                // adapter that loaded into an error result.
                NetworkSdkVersions.save(adOffer.getSourceKind(), adapter.getInternalNetworkSDKVersion());

            } catch (Throwable e) {
                // ignored
            }

            lr = new com.torvolia.core.common.bidding.AdapterLoadResult(adapter);
        } catch (Throwable e) {
            // Failures from class lookup, the subtype check, the constructor lookup or the
            // adapter's own constructor all end up here as the result's error.
            lr = new com.torvolia.core.common.bidding.AdapterLoadResult(e);
        }
        return lr;
    }


    private static TUBaseAdAdapter instantiateAdapter(final Class<? extends com.torvolia.core.common.lifecycle.AdapterBase> fromClass)
            throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        final Constructor<? extends com.torvolia.core.common.lifecycle.AdapterBase> constructor = fromClass.getDeclaredConstructor();
        constructor.setAccessible(true);
        return (TUBaseAdAdapter) constructor.newInstance();
    }

    /**
     * @param fromClassName Assume to be in the Java Package format
     */
    public static TUBaseAdAdapter instantiateAdapterByName(final String fromClassName)
            throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException,
            InvocationTargetException {
        TUBaseAdAdapter tUAdapter = null;
        if (fromClassName != null) {
            // The name must be fully qualified. asSubclass throws ClassCastException when the
            // class does not extend TUBaseAdAdapter.
            final Class<?> aClass = Class.forName(fromClassName);
            final Class<? extends TUBaseAdAdapter> classType = aClass.asSubclass(TUBaseAdAdapter.class);
            final Constructor<? extends TUBaseAdAdapter> constructor = classType.getDeclaredConstructor();
            // This lets a private no-argument constructor be used as well.
            constructor.setAccessible(true);
            tUAdapter = constructor.newInstance();
        }
        return tUAdapter;
    }

    public static com.torvolia.core.common.bidding.AdapterLoadResult loadAdapter(AdOffer2 adOffer) {
        com.torvolia.core.common.bidding.AdapterLoadResult result = null;
        if (TUSDK.isCnSDK()) {

            //中国版SDK
            if (adOffer.getSourceKind() == 46) {// 等待插件加载后再创建
                result = loadAfterPluginLoad(adOffer);
            } else if (adOffer.getSourceKind() > 100000 && !TextUtils.isEmpty(adOffer.getPlacementId())) {
                // 由插件提供的网络
                com.torvolia.core.common.lifecycle.PluginManager plManager = com.torvolia.core.common.lifecycle.PluginManagerHolder.getInstance().getPluginManager();
                // If there is no manager or the id is not listed, result stays null. For example,
                // kind 100001 with an unlisted id falls through to the direct build below.
                if (plManager != null && plManager.isContainsPlStr(adOffer.getPlacementId())) {
                    result = loadAfterPluginLoad(adOffer);
                }
            } else {
                result = buildResult(adOffer);
            }

        } else {
            result = buildResult(adOffer);
        }
        // This is reached when a China-build branch set nothing, so the offer is still built
        // without waiting.
        if (result == null) {
            result = buildResult(adOffer);
        }

        return result;
    }

    /**
     * 记录网络SDK版本，出现异常时忽略
     */
    private static void reportSdkVersion(AdOffer2 adOffer, TUBaseAdAdapter adapter) {
        try {
            NetworkSdkVersions.save(adOffer.getSourceKind(), adapter.getInternalNetworkSDKVersion());

        } catch (Throwable e) {
            // ignored
        }
    }


    private static com.torvolia.core.common.bidding.AdapterLoadResult loadAfterPluginLoad(final AdOffer2 adOffer) {
        // The result is held in a one-element array so that the anonymous listener can write it
        // from its callback.
        final com.torvolia.core.common.bidding.AdapterLoadResult[] nwResult = new com.torvolia.core.common.bidding.AdapterLoadResult[1];
        Throwable throwable = null;
        try {
            final CountDownLatch downloadLatch = new CountDownLatch(1);

            com.torvolia.core.common.lifecycle.PluginManager plManager = com.torvolia.core.common.lifecycle.PluginManagerHolder.getInstance().getPluginManager();
            if (plManager != null) {
                plManager.addPlLoadStateListener(new com.torvolia.core.common.callback.PluginLoadStateListener() {
                    @Override
                    public void onPluginLoaded() {
                        // Once the plugin reports loaded, the same direct build runs, and
                        // releasing the latch wakes the waiting caller.
                        nwResult[0] = createResult(adOffer);
                        downloadLatch.countDown();
                    }
                });
            }

            try {
                // The caller blocks for up to 2000 ms. The return value is ignored, so a timeout
                // simply falls through. Without a plugin manager nothing counts down, and the full
                // wait elapses.
                downloadLatch.await(2000, TimeUnit.MILLISECONDS);
            } catch (Exception exception) {
                exception.printStackTrace();
            }

        } catch (Throwable t) {
            throwable = t;
            t.printStackTrace();
        }

        // On timeout the result wraps the caught throwable, which is null unless setup threw.
        if (nwResult[0] == null) {
            nwResult[0] = new com.torvolia.core.common.bidding.AdapterLoadResult(throwable);
        }
        return nwResult[0];
    }

}
