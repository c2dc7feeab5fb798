/*
 * Shows the user's saved dramas in a list read back from preferences, or an empty-state group when
 * there are none. Edge-to-edge styling is applied before the binding, which is built by hand in
 * createBinding. loadData then attaches and fills the adapter, reports how many items were found
 * and installs the click, selection, toolbar and back handlers. The adapter is created lazily on
 * first access, which happens when loadData attaches it to the recycler view.
 */
package com.sysaro.rapid.drama.show.ui.activity

import app.drama.list.CollectAdapter
import android.os.Bundle
import android.view.View
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.activity.BaseActivity
import app.ui.callbacks.ActivityCallback
import app.ui.callbacks.BackPressCallback
import app.ui.callbacks.ListenerAction
import app.ui.callbacks.MultiClickListener
import collect.CollectListType
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.sysaro.rapid.drama.show.R
import com.sysaro.rapid.drama.show.databinding.CollectBinding
import app.events.EventParams
import app.events.EventTracker
import app.util.DramaShowUtils
import com.sysaro.rapid.drama.show.data.CollectData
import ads.core.ParamFactory
import app.storage.PreferenceStore

class CollectActivity: BaseActivity<CollectBinding>() {

    /**
     * Built once, on the first read of adapter, with this activity as its parent.
     */
    val adapterLazy = lazy {
        CollectAdapter(this, DramaShowUtils.dpToPx(4))
    }

    companion object{
        const val REQUEST_CODE_NONE = 0
    }

    override fun beforeBinding() {
        enableEdgeToEdge(
            SystemBarStyle.dark(ContextCompat.getColor(this, android.R.color.transparent)),
            SystemBarStyle.dark(ContextCompat.getColor(this, android.R.color.transparent))
        )
        DramaShowUtils.applyWindowInsetsStyle(this)
    }

    override fun initViews() {

    }

    override fun loadData() {
        binding.recyclerView.also {
            it.adapter = adapter
            it.layoutManager = LinearLayoutManager(this@CollectActivity)
        }
        // Reads the saved list as a JSON string stored under collect_key.
        val collectJson = PreferenceStore.get("", "collect_key")
        // A missing or empty value and malformed JSON both fall back to an empty mutable list;
        // only JsonSyntaxException is caught, so any other error from Gson still propagates.
        val list = if (collectJson.isNullOrEmpty()){
            mutableListOf<CollectData>()
        }else {
            // The Type from CollectListType tells Gson which list element type to build.
            val listType = CollectListType().type
            try {
                Gson().fromJson<MutableList<CollectData>>(collectJson, listType)
            } catch (e: JsonSyntaxException) {
                mutableListOf<CollectData>()
            }
        }
        // An empty list shows the empty-state group and leaves the adapter untouched; otherwise
        // the adapter's data is replaced wholesale and fully redrawn.
        if (list.isEmpty()) binding.group.visibility = View.VISIBLE
        else{
            binding.group.visibility = View.GONE
            adapter.items.clear()
            adapter.items.addAll(list)
            adapter.notifyDataSetChanged()
        }
        // Reports the count under shortas in both the map and the Bundle; for example, 3 saved
        // plays sends 3, and an empty or unreadable list sends 0.
        EventTracker.sendBatch(
            arrayListOf(
                EventParams(
                    "shozota4",
                    ParamFactory.singletonMap("shortas", list.size),
                    Bundle().apply { putInt("shortas", list.size) }
                )
            )
        )
        // Handlers are attached only after the list is filled, each given this activity and
        // REQUEST_CODE_NONE.
        adapter.clickListener = ActivityCallback(REQUEST_CODE_NONE, this@CollectActivity)
        adapter.selectListener = ListenerAction(this@CollectActivity, REQUEST_CODE_NONE)
        binding.toolbar.setNavigationOnClickListener(MultiClickListener(0, this@CollectActivity))
        // Because it is registered with this activity as owner, the back callback is removed
        // automatically when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this@CollectActivity, BackPressCallback(this@CollectActivity, REQUEST_CODE_NONE))
    }

    // Binds the required views, failing with the id of the first one missing
    override fun createBinding(): CollectBinding {
        // Inflated without a parent, so the root has no parent layout params and must be a
        // ConstraintLayout for the cast below to succeed.
        val view = layoutInflater.inflate(R.layout.activity_collect, null, false)
        // missingId is set to each id just before its lookup, so when a lookup fails it still
        // holds that id for the exception message.
        var missingId = R.id.group
        val group = ViewBindings.findChildViewById<Group>(view, R.id.group)
        if (group != null) {
            missingId = R.id.empty_image
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.empty_image) != null) {
                missingId = R.id.recycler_view
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_view)
                if (recyclerView != null) {
                    missingId = R.id.toolbar
                    val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
                    if (toolbar != null) {
                        missingId = R.id.empty_text
                        if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.empty_text) != null) {
                            // Only the group, recycler view and toolbar are kept in the binding;
                            // the image and text view lookups only confirm those views exist.
                            return CollectBinding(view as ConstraintLayout, group, recyclerView, toolbar)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    val adapter by adapterLazy
}
