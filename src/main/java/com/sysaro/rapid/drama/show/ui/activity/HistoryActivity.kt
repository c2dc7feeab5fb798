/*
 * Shows the stored short-play history as a vertical list, or an empty-state group when there is
 * none. The BaseActivity hooks split the work: beforeBinding sets transparent dark system bars,
 * createBinding inflates the layout, and initViews fills the adapter, sends one tracking event
 * carrying the history size and attaches the item, toolbar and back-press handlers.
 */
package com.sysaro.rapid.drama.show.ui.activity

import app.drama.list.HistoryAdapter
import android.os.Bundle
import android.view.View
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.activity.BaseActivity
import app.ui.callbacks.ActivityCallback
import app.ui.callbacks.BackPressCallback
import app.ui.callbacks.MultiClickListener
import com.sysaro.rapid.drama.show.databinding.ActivityHistoryBinding
import app.events.EventParams
import app.events.EventTracker
import history.ShortPlayHistory
import app.util.DramaShowUtils

class HistoryActivity : BaseActivity<ActivityHistoryBinding>() {

	/**
	 * Built lazily on first use in initViews; the second argument is 4 dp converted to pixels for
	 * the current screen density.
	 */
	val adapter by lazy { HistoryAdapter(this, DramaShowUtils.dpToPx(4)) }

	companion object {
		const val defaultValue = 0
	}

	/**
	 * Left empty because the history is read synchronously in initViews.
	 */
	override fun loadData() {

	}

	override fun beforeBinding() {
		val statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
		val navigationBarColor = ContextCompat.getColor(this, android.R.color.transparent)
		enableEdgeToEdge(
			statusBarStyle = SystemBarStyle.dark(
				statusBarColor
			),
			navigationBarStyle = SystemBarStyle.dark(
				navigationBarColor
			)
		)
		DramaShowUtils.applyWindowInsetsStyle(this)
	}

	override fun initViews() {
		binding.recyclerView.adapter = adapter
		binding.recyclerView.layoutManager = LinearLayoutManager(this)
		val history = ShortPlayHistory.getHistory()
		// When the history is empty the adapter is not touched and only the empty-state group is
		// shown.
		if (history.isEmpty()) {
			binding.emptyGroup.visibility = View.VISIBLE
		} else {
			binding.emptyGroup.visibility = View.GONE
			// Clearing before addAll keeps the list from holding duplicates if initViews fills it
			// again.
			adapter.items.clear()
			adapter.items.addAll(history)
			adapter.notifyDataSetChanged()
		}
		// Sent in both branches, so an empty history reports a size of 0.
		EventTracker.sendBatch(
			arrayListOf(
				EventParams(
					"shozota6",
					mapOf("shortas" to history.size),
					Bundle().apply { putInt("shortas", history.size) }
				)
			)
		)
		adapter.clickListener = ActivityCallback(2, this)
		binding.toolbar.setNavigationOnClickListener(MultiClickListener(2, this))
		onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 1))
	}

	override fun createBinding(): ActivityHistoryBinding {
		val binding = ActivityHistoryBinding.inflate(layoutInflater)
		return binding
	}

}
