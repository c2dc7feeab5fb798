package app.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

abstract class BaseActivity<T : ViewBinding> : AppCompatActivity() {

    lateinit var binding: T

    /**
     * Final, so the order is fixed: beforeBinding, then the binding, setContentView, initViews and
     * loadData. binding is set before initViews.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        beforeBinding()
        binding = createBinding()
        setContentView(binding.root)
        initViews()
        loadData()
    }

    abstract fun beforeBinding()
    abstract fun createBinding(): T
    abstract fun initViews()
    abstract fun loadData()

}
