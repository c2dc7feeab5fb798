package app.ui.callbacks

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.activity.BaseActivity
import app.drama.player.DramaListFragment
import app.drama.player.FragmentHost
import app.drama.player.MenuFragment
import com.sysaro.rapid.drama.show.ui.activity.MainActivity
import com.sysaro.rapid.drama.show.ui.activity.SearchActivity

/**
 * Pager adapter for the main tabs ([type] 0), the search result pages
 * ([type] 1) and the child pages of a [DramaListFragment] ([type] 2).
 */
class TabPagerAdapter : FragmentStateAdapter {

    val type: Int

    // The activity or fragment whose pages are shown.
    val host: Any

    constructor(activity: BaseActivity<*>, type: Int) : super(activity) {
        this.type = type
        host = activity
    }

    /** Pages hosted by a [DramaListFragment]. */
    constructor(fragment: DramaListFragment) : super(fragment) {
        type = 2
        host = fragment
    }

    override fun createFragment(p0: Int): Fragment =
        when (type) {
            0 -> {
                val mainActivity = host as MainActivity
                val map = mainActivity.tabItems.value as SparseArray<Fragment>
                var fragment = map.get(p0)
                if (fragment == null) {
                    val newFragment = when (p0) {
                        0 -> DramaListFragment()
                        1 -> FragmentHost()
                        else -> MenuFragment()
                    }
                    map.put(p0, newFragment)
                    fragment = newFragment
                }
                fragment
            }

            1 -> {
                val searchActivity = host as SearchActivity
                val map = searchActivity.itemCache.value as SparseArray<Fragment>
                map.get(p0)
            }

            else -> {
                val drama = host as DramaListFragment
                drama.getFragments().get(p0)
            }
        }

    override fun getItemCount(): Int = when (type) {
        0 -> 3
        1 -> (host as SearchActivity).itemCache.value.size()
        else -> (host as DramaListFragment).getFragments().size()
    }
}
