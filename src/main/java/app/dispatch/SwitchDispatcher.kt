/*
 * Routes many unrelated framework callbacks through one class, where the constructor's kind picks
 * the branch each callback runs. Each interface method checks kind on its own, and any kind it
 * does not match falls to its else branch, so an instance must be built with a kind meant for the
 * interface it is registered under. Most branches cast their input and return a static helper's
 * result unchanged.
 */
package app.dispatch

import android.view.View
import androidx.arch.core.util.Function
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.work.impl.model.WorkSpec
import com.applovin.impl.a3
import com.applovin.impl.h3
import com.applovin.impl.j3
import com.applovin.impl.q2
import com.applovin.impl.sdk.ad.b_2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.v4
import com.facebook.FacebookSdk
import com.facebook.UserSettingsManager
import com.facebook.appevents.AppEventsManager
import com.facebook.appevents.`AppEventsManager$start$1`
import com.facebook.applinks.AppLinkData
import com.facebook.internal.FeatureManager
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.e
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.perf.FirebasePerfRegistrar

class SwitchDispatcher(val kind: Int) : ComponentFactory<Any?>, AppLinkData.CompletionHandler, Function<Any?, Any?>,
    OnApplyWindowInsetsListener, OnCompleteListener<Any?>, h3.a_2, FacebookSdk.GraphRequestCreator,
    FeatureManager.Callback {
    override fun onCompleted(enabled: Boolean) {
        when (kind) {
            27 -> {
                // Nothing happens when disabled; the three report features are wired only when
                // UserSettingsManager.c() also returns true.
                if (enabled) {
                    if (UserSettingsManager.c()) {
                        FeatureManager.a(e(9), FeatureManager.Feature.CrashReport)
                        FeatureManager.a(e(10), FeatureManager.Feature.ErrorReport)
                        FeatureManager.a(e(11), FeatureManager.Feature.AnrReport)
                    }
                }
            }

            28 -> {
                if (enabled) {
                    if (!CrashShieldHandler.b(AppEventsManager::class.java)) {
                        try {
                            // The callback is added to FetchedAppSettingsManager.e before d() is
                            // called; a throw from either goes to CrashShieldHandler.a instead of
                            // escaping onCompleted.
                            val callback = `AppEventsManager$start$1`()
                            FetchedAppSettingsManager.e.add(callback)
                            FetchedAppSettingsManager.d()
                        } catch (throwable: Throwable) {
                            CrashShieldHandler.a(AppEventsManager::class.java, throwable)
                        }
                    }
                }
            }

            else -> {
                if (enabled) {
                    // Every kind other than 27 or 28 lands here; this method only ever sets the
                    // flag to true, never clears it.
                    FacebookSdk.o = true
                }
            }
        }
    }

    /**
     * Kinds 0 to 3 pick their registrar method; every other kind builds through
     * FirebasePerfRegistrar.a.
     */
    override fun create(container: ComponentContainer): Any? = when (kind) {
        0 -> {
            AbtRegistrar.a(container)
        }

        1 -> {
            TransportRegistrar.c(container)
        }

        2 -> {
            TransportRegistrar.b(container)
        }

        3 -> {
            TransportRegistrar.a(container)
        }

        else -> {
            FirebasePerfRegistrar.a(container)
        }
    }

    override fun apply(input: Any?): Any? = when (kind) {
        6 -> {
            @Suppress("UNCHECKED_CAST")
            (input as List<WorkSpec.WorkInfoPojo>?)?.map { it.toWorkInfo() }
        }

        11 -> {
            // Each v4 branch casts first, so input of another type throws ClassCastException
            // before the helper runs.
            a3.h(input as v4?)
        }

        13 -> {
            q2.y(input as v4?)
        }

        14 -> {
            q2.x(input as v4?)
        }

        15 -> {
            q2.w(input as v4?)
        }

        16 -> {
            q2.v(input as v4?)
        }

        17 -> {
            q2.u(input as v4?)
        }

        18 -> {
            b_2.H(input as v4?)
        }

        19 -> {
            b_2.I(input as v4?)
        }

        20 -> {
            b_2.G(input as v4?)
        }

        21 -> {
            b_2.u(input as v4?)
        }

        22 -> {
            b_2.F(input as v4?)
        }

        23 -> {
            b_2.y(input as v4?)
        }

        24 -> {
            b_2.D(input as v4?)
        }

        else -> {
            // Every kind not listed above, such as 7 or 12, reaches this branch.
            AppLovinNativeAdImpl.u(input as v4?)
        }
    }

    // Type mask 7 covers the status bar, navigation bar and caption bar.
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat = when (kind) {
        7 -> {
            // All three branches are identical: left, top and right padding reset to 0 and bottom
            // takes the bars' bottom inset, e.g. a 48 px bar gives bottom padding 48.
            val systemBars = insets.getInsets(7)
            view.setPadding(0, 0, 0, systemBars.bottom)
            // The insets are returned as received, not consumed, so they stay available further
            // down the view tree.
            insets
        }

        9 -> {
            val systemBars = insets.getInsets(7)
            view.setPadding(0, 0, 0, systemBars.bottom)
            insets
        }

        else -> {
            val systemBars = insets.getInsets(7)
            view.setPadding(0, 0, 0, systemBars.bottom)
            insets
        }
    }

    /**
     * Ignores kind; a non-Long input throws on the cast.
     */
    override fun a(input: Any?): Any? = j3.b(input as Long?)

    override fun onComplete(task: Task<Any?>) {
        // Reads isSuccessful and discards it, so completion has no effect whatever the outcome or
        // kind.
        task.isSuccessful
    }
}
