package app.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

abstract class BaseActivity : AppCompatActivity() {

    lateinit var viewBing:ViewBinding

    /**
     * Final, so the order is fixed: beforeBinding, then the binding, setContentView, initViews and
     * loadData. viewBing is set before initViews.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        beforeBinding()
        viewBing = createBinding()
        setContentView(viewBing.root)
        initViews()
        loadData()
    }

    abstract fun beforeBinding()
    abstract fun createBinding():ViewBinding
    abstract fun initViews()
    abstract fun loadData()

}
