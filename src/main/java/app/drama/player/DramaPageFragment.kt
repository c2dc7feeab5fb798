package app.drama.player

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import base.BaseBindingFragment
import com.sysaro.rapid.drama.show.databinding.FragmentMainActivityBinding as ActivityHolder

class DramaPageFragment : BaseBindingFragment<ActivityHolder>() {

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        return ActivityHolder((inflater.inflate(R.layout.fragment_main_activity, container, false) ?: throw NullPointerException("rootView")) as ConstraintLayout, 0)
    }

    override fun onResume() {
    }
    override fun onPause() {

    }
    override fun onStart() {

    }
    override fun onStop() {

    }

}
