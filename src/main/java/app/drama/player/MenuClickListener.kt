package app.drama.player

import ads.core.ParamFactory
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.os.bundleOf
import app.events.EventParams
import app.events.EventTracker
import com.sysaro.rapid.drama.show.ui.activity.CollectActivity
import com.sysaro.rapid.drama.show.ui.activity.HistoryActivity
import com.sysaro.rapid.drama.show.ui.activity.LanguageActivity
import com.sysaro.rapid.drama.show.ui.activity.MainActivity

// Encoded text, decoded on use by the string helpers of this package.
private val ENCODED_STRINGS = shortArrayOf(2793, 2789, 2788, 2814, 2799, 2802, 2814, 2188, 2199, 2192, 2189, 2193, 2202,
    2202, 2253, 1002, 1014, 1432, 1439, 1435, 1435, 1428, 1439, 3184, 3179, 3180, 3185, 3191, 3170, 3184, 2159,
    2144, 2154, 2172, 2145, 2151, 2154, 2080, 2151, 2144, 2170, 2155, 2144, 2170, 2080, 2159, 2157, 2170, 2151,
    2145, 2144, 2080, 2136, 2119, 2123, 2137, 1304, 1284, 1284, 1280, 1283, 1354, 1375, 1375, 1303, 1311, 1374,
    1309, 1289, 1375, 1318, 1308, 1298, 1287, 1309, 1289, 1349, 2750, 2721, 2676, 2685, 2656, 2687, 2637, 2662,
    2667, 2658, 2679, 1388, 1395, 1346, 1390, 1397, 1394, 1391, 1385, 1346, 1389, 1393, 1404, 1380, 2025, 2034,
    1986, 2032, 2044, 2036, 2035, 1986, 2038, 2040, 2020, 1747, 1756, 1750, 1728, 1757, 1755, 1750, 1692, 1755,
    1756, 1734, 1751, 1756, 1734, 1692, 1747, 1745, 1734, 1755, 1757, 1756, 1692, 1761, 1783, 1788, 1782, 1766,
    1789, 1302, 1306, 1298, 1303, 1295, 1300, 1345, 1616, 1614, 1621, 1622, 1626, 1547, 1550, 1547, 1538, 1659,
    1628, 1622, 1626, 1618, 1623, 1557, 1624, 1620, 1622, 2989, 2978, 2984, 3006, 2979, 2981, 2984, 3042, 2981,
    2978, 3000, 2985, 2978, 3000, 3042, 2985, 2996, 3000, 3006, 2989, 3042, 2953, 2945, 2957, 2949, 2944, 1991,
    1992, 1986, 2004, 1993, 1999, 1986, 1928, 1999, 1992, 2002, 1987, 1992, 2002, 1928, 1987, 2014, 2002, 2004,
    1991, 1928, 2037, 2035, 2020, 2028, 2019, 2021, 2034, 2502, 2505, 2499, 2517, 2504, 2510, 2499, 2441, 2510,
    2505, 2515, 2498, 2505, 2515, 2441, 2498, 2527, 2515, 2517, 2502, 2441, 2547, 2530, 2559, 2547, 719, 724,
    723, 710, 723, 712, 733, 644, 1991, 2012, 1989, 1989, 1929, 1994, 1992, 1991, 1991, 1990, 2013, 1929, 1995,
    1996, 1929, 1994, 1992, 2010, 2013, 1929, 2013, 1990, 1929, 1991, 1990, 1991, 1924, 1991, 2012, 1989, 1989,
    1929, 2013, 2000, 2009, 1996, 1929, 1994, 1990, 1988, 1927, 1987, 1990, 1987, 1990, 1927, 2011, 1992, 2009,
    1984, 1997, 1927, 1997, 2011, 1992, 1988, 1992, 1927, 2010, 1985, 1990, 2014, 1927, 2012, 1984, 1927, 1992,
    1994, 2013, 1984, 2015, 1984, 2013, 2000, 1927, 2020, 1992, 1984, 1991, 2024, 1994, 2013, 1984, 2015, 1984,
    2013, 2000)

class MenuClickListener(
    val owner: MenuFragment,
    val position: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val extraText = StringTable.defaultText()
        val eventName = StringVault.decode(ENCODED_STRINGS, 7, 8, 2303)
        val sourceLabel = StringTable.decode(ENCODED_STRINGS, 15, 2, 967)
        val paramKey = StringVault.decode(ENCODED_STRINGS, 17, 6, 1530)
        val eventKey = StringStore.decode(ENCODED_STRINGS, 23, 7, 3075)
        when (position) {
            0 -> {
                val params = ParamFactory.singletonMap(eventKey, 2)
                val bundle = bundleOf(eventKey to 2)
                val event = EventParams(StringTable.decode(ENCODED_STRINGS, 245, 8, 700), params, bundle)
                EventTracker.sendBatch(arrayListOf(event))
                (owner.mContext as MainActivity).showRateDialog()
            }

            1 -> {
                val intent = Intent(StringStore.decode(ENCODED_STRINGS, 112, 28, 1714))
                intent.data = Uri.parse(StringStore.decode(ENCODED_STRINGS, 140, 7, 1403))
                val extraValues = arrayOf(StringPool.decode(ENCODED_STRINGS, 147, 19, 1595))
                intent.putExtra(StringPool.decode(ENCODED_STRINGS, 166, 26, 3020), extraValues)
                intent.putExtra(StringPool.decode(ENCODED_STRINGS, 192, 28, 1958), extraText)
                intent.putExtra(StringVault.decode(ENCODED_STRINGS, 220, 25, 2471), extraText)
                owner.startActivity(intent)
            }

            2 -> {
                val event =
                    EventParams(
                        eventName, mapOf(eventKey to 6, paramKey to sourceLabel), bundleOf(eventKey to 6, paramKey to sourceLabel)
                    )
                EventTracker.sendBatch(arrayListOf(event))
                val context = owner.mContext
                val intent = Intent(
                    context, LanguageActivity::class.java
                )
                intent.putExtra(StringPool.decode(ENCODED_STRINGS, 79, 9, 2578), 3)
                intent.putExtra(StringStore.decode(ENCODED_STRINGS, 88, 13, 1309), extraText)
                intent.putExtra(StringVault.decode(ENCODED_STRINGS, 101, 11, 1949), false)
                context.startActivity(intent)
            }

            3 -> {
                val event2 =
                    EventParams(
                        eventName, mapOf(eventKey to 4, paramKey to sourceLabel), bundleOf(eventKey to 4, paramKey to sourceLabel)
                    )
                EventTracker.sendBatch(arrayListOf(event2))
                val context = owner.mContext
                context.startActivity(Intent(context, CollectActivity::class.java))
            }

            4 -> {
                val event3 =
                    EventParams(
                        eventName, mapOf(eventKey to 5, paramKey to sourceLabel), bundleOf(eventKey to 5, paramKey to sourceLabel)
                    )
                EventTracker.sendBatch(arrayListOf(event3))
                val context = owner.mContext
                context.startActivity(Intent(context, HistoryActivity::class.java))
            }

            else -> {
                val event4 =
                    EventParams(
                        eventName, mapOf(eventKey to 3, paramKey to sourceLabel), bundleOf(eventKey to 3, paramKey to sourceLabel)
                    )
                EventTracker.sendBatch(arrayListOf(event4))
                val intent2 = Intent(StringVault.decode(ENCODED_STRINGS, 30, 26, 2062))
                intent2.data = Uri.parse(StringStore.decode(ENCODED_STRINGS, 56, 21, 1392))
                owner.startActivity(intent2)
            }
        }
    }
}
