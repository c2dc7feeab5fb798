/*
 * Supplies a binding for the fragment_main_activity layout and otherwise leaves every base-class
 * hook empty, with the lifecycle overrides only delegating to super.
 */
package app.drama.player

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.fragment.BaseBindingFragment
import com.sysaro.rapid.drama.show.databinding.FragmentMainActivityBinding
import com.sysaro.rapid.drama.show.R

class DramaPageFragment : BaseBindingFragment<FragmentMainActivityBinding>() {

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        // The cast requires the layout's root to be a ConstraintLayout or it throws
        // ClassCastException, and passing false leaves attaching the view to the container.
        return FragmentMainActivityBinding((inflater.inflate(R.layout.fragment_main_activity, container, false) ?: throw NullPointerException("rootView")) as ConstraintLayout, 0)
    }

    override fun initViews() {
    }

    override fun setListeners() {
    }

    override fun loadData() {
    }

    override fun onFirstShow() {
    }

    override fun onResume() {
        super.onResume()
    }
    override fun onPause() {
        super.onPause()
    }
    override fun onStart() {
        super.onStart()
    }
    override fun onStop() {
        super.onStop()
    }

}
