/*
 * Shows the menu screen by inflating the fragment_menu layout. When listeners are set, it gives
 * each of its six rows a MenuClickListener holding this fragment and a fixed position.
 */
package app.drama.player

import android.view.LayoutInflater
import android.view.ViewGroup
import app.fragment.BaseBindingFragment
import com.sysaro.rapid.drama.show.R
import com.sysaro.rapid.drama.show.databinding.FragmentMenuBinding

class MenuFragment : BaseBindingFragment<FragmentMenuBinding>() {
    override fun initViews() {
    }

    override fun loadData() {
    }

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentMenuBinding {
        // With attachToRoot false, the container only supplies layout parameters and the returned
        // view is added by the caller.
        return FragmentMenuBinding.bind(layoutInflater.inflate(R.layout.fragment_menu, container, false))
    }

    override fun onFirstShow() {

    }

    override fun setListeners() {
        // Each number must match a branch in MenuClickListener.onClick; linkItem's 5 has no branch
        // of its own and falls to the fallback.
        binding.rateItem.setOnClickListener(MenuClickListener(this, 0))
        binding.mailItem.setOnClickListener(MenuClickListener(this, 1))
        binding.languageItem.setOnClickListener(MenuClickListener(this, 2))
        binding.collectItem.setOnClickListener(MenuClickListener(this, 3))
        binding.historyItem.setOnClickListener(MenuClickListener(this, 4))
        binding.linkItem.setOnClickListener(MenuClickListener(this, 5))
    }


}
