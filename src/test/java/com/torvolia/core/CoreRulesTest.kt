package com.torvolia.core

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.torvolia.core.api.TUAdConst.CURRENCY
import com.torvolia.core.api.TUBaseAdAdapter
import com.torvolia.core.cache.PlacementStrategy
import com.torvolia.core.common.bidding.AdCacheInfo
import com.torvolia.core.common.bidding.AdOffer2
import com.torvolia.core.common.bidding.AdSourceData
import com.torvolia.core.common.lifecycle.TaskScheduler
import com.torvolia.core.common.loading.AdLoadRetryer
import com.torvolia.core.common.support.CurrencyConverter
import com.torvolia.core.frequency.FrequencyDatabase
import com.torvolia.core.frequency.FrequencyStore
import com.torvolia.core.frequency.PacingController
import com.torvolia.core.common.cache.CacheManager
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper
import android.os.SystemClock

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoreRulesTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun init() {
        TaskScheduler.getInstance().init(app, "rules")
    }

    @Test
    fun dayAndHourCapsStopAPlacementOnceItsShowsReachThem() {
        val store = FrequencyStore.getInstance(app)
        val day = PlacementStrategy.parse("capDay", JSONObject("""{"day_cap":2}"""))
        val hour = PlacementStrategy.parse("capHour", JSONObject("""{"hour_cap":1}"""))
        val results = mutableListOf<Int>()
        repeat(3) {
            results += store.checkAdCap(day, "capDay")
            FrequencyStore.recordShow(AdSourceData(), "capDay", "src", "show$it")
        }
        assertEquals(listOf(FrequencyDatabase.RESULT_PASS, FrequencyDatabase.RESULT_PASS, 2), results)
        assertEquals(FrequencyDatabase.RESULT_PASS, store.checkAdCap(hour, "capHour"))
        FrequencyStore.recordShow(AdSourceData(), "capHour", "src", "show")
        assertEquals(2, store.checkAdCap(hour, "capHour"))
    }

    @Test
    fun pacingHoldsAPlacementBackInsideItsWindow() {
        val strategy = PlacementStrategy.parse("paced", JSONObject("""{"pacing_window":60000}"""))
        val store = CacheManager.getInstance().getStore(app, "torvolia_sdk")
        store.put("pacing_paced", System.currentTimeMillis() - 1_000)
        assertEquals(3, PacingController.checkPacingRequest("paced", strategy))
        store.put("pacing_paced", System.currentTimeMillis() - 61_000)
        assertEquals(FrequencyDatabase.RESULT_PASS, PacingController.checkPacingRequest("paced", strategy))
        assertEquals(3, PacingController.checkPacingRequest("paced", null))
    }

    private fun cached(ecpm: Double, priority: Int, loadTime: Long, valid: Long = 60_000): AdCacheInfo {
        val offer = AdOffer2(0).apply { setEcpm(ecpm); setErrorCode(priority) }
        return AdCacheInfo().apply {
            setAdapter(object : TUBaseAdAdapter() {
                init { unitGroupInfo = offer }
                override fun internalIsAdReady() = true
            })
            setLoadTime(loadTime)
            setValidDuration(valid)
            setCacheTime(valid)
        }
    }

    @Test
    fun loadedAdsAreValidUntilExpiryOrShowAndRankByPriceThenPriorityThenExpiry() {
        val now = System.currentTimeMillis()
        val fresh = cached(1.0, 1, now)
        assertTrue(fresh.isValid && fresh.isAvailable)
        assertFalse(cached(1.0, 1, now - 120_000).isAvailable)
        assertFalse(cached(1.0, 1, now, valid = 0).isValid)
        val shown = cached(1.0, 1, now).apply { setShowTime(1) }
        assertFalse(shown.isValid || shown.isAdReady)
        val destroyed = cached(1.0, 1, now).apply { scheduleDestroy() }
        assertFalse(destroyed.isAdReady)

        val cheap = cached(0.5, 0, now)
        val lowPriority = cached(2.0, 5, now)
        val highPriorityLate = cached(2.0, 1, now + 1000)
        val highPriorityEarly = cached(2.0, 1, now)
        val sorted = listOf(cheap, lowPriority, highPriorityLate, highPriorityEarly).sorted()
        assertEquals(listOf(highPriorityEarly, highPriorityLate, lowPriority, cheap), sorted)
    }

    @Test
    fun pricesConvertBetweenUsdRmbAndRmbCents() {
        CurrencyConverter.setUsdRate(0.5)
        assertEquals(5.0, CurrencyConverter.convert(10.0, CURRENCY.RMB, CURRENCY.USD), 1e-9)
        assertEquals(1000.0, CurrencyConverter.convert(10.0, CURRENCY.RMB, CURRENCY.RMB_CENT), 1e-9)
        assertEquals(0.5, CurrencyConverter.convert(100.0, CURRENCY.RMB_CENT, CURRENCY.USD), 1e-9)
        assertEquals(20.0, CurrencyConverter.convert(10.0, CURRENCY.USD, CURRENCY.RMB), 1e-9)
        assertEquals(2000.0, CurrencyConverter.convert(10.0, CURRENCY.USD, CURRENCY.RMB_CENT), 1e-9)
        assertEquals(-1.0, CurrencyConverter.convert(-1.0, CURRENCY.RMB, CURRENCY.USD), 1e-9)
        assertEquals(listOf(CURRENCY.RMB, CURRENCY.USD, CURRENCY.RMB_CENT), listOf("cny", "USD", "EUR").map { CurrencyConverter.parseCurrency(it) })
    }

    @Test
    fun retriesBackOffByPowersOfTwoSecondsAndOnlyForAllowedLoadTypes() {
        val retryer = AdLoadRetryer("retryPlacement", "src")
        val main = shadowOf(Looper.getMainLooper())
        val start = SystemClock.uptimeMillis()
        retryer.notifyFailure(null, 3, true)
        assertEquals(8_000L, main.nextScheduledTaskTime.toMillis() - start)
        retryer.cancel()
        assertTrue(main.isIdle)

        val allowed = listOf("1", "3")
        assertEquals(listOf(true, false, true, false, true), listOf(4, 5, 6, 7, 9).map { retryer.isAllowed(it, allowed) })
    }
}
