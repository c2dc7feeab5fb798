/*
 * Gives fragments a ViewBinding that lives from onCreateView to onDestroyView, and runs fixed
 * hooks around it. initViews, loadData and setListeners run in that order once the view exists,
 * and onFirstShow runs on the first resume only. onAttach, onCreateView and onViewCreated are
 * final, so subclasses fill in only the abstract hooks.
 */
package app.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseBindingFragment<T:ViewBinding> : Fragment() {
    lateinit var mContext: Context
    private var viewBinding: T? = null
    /** The view's binding; read it only from onCreateView to onDestroyView. */
    val binding: T get() = viewBinding!!
    /**
     * This is an instance field, so it stays false after the first onResume; a recreated view of
     * the same fragment does not trigger onFirstShow again.
     */
    var firstResume = true

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = createBinding(inflater,container) as T
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the view tree is not held after it is gone; until the next onCreateView,
        // reading binding throws NullPointerException through the !! check.
        viewBinding = null
    }

    // onFirstShow() runs only on the first resume.
    override fun onResume() {
        super.onResume()
        if (firstResume) {
            onFirstShow()
            firstResume = false
        }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        loadData()
        setListeners()
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?):ViewBinding
    abstract fun initViews()
    abstract fun setListeners()
    abstract fun loadData()
    abstract fun onFirstShow()
}
