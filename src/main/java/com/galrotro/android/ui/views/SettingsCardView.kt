/*
 * A CardView that shows one settings group as a title above a list of items. The list adapter and
 * the data setter share one item list, which the setter refills in place before telling the
 * adapter to redraw. While the view is attached to a window, item clicks are throttled and passed
 * to the clicked item's onClick, and the subscription is disposed on detach.
 */
package com.galrotro.android.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import com.galrotro.android.R
import com.galrotro.android.databinding.ViewSettingsCardBinding
import com.galrotro.android.rx.AdapterLinearLayoutOnItemClickObservable
import com.galrotro.android.rx.RxUtils
import com.galrotro.android.settings.SettingsGroup
import com.galrotro.android.settings.view.SettingsItem
import com.galrotro.android.ui.adapter.recycler.FastListAdapter
import com.galrotro.android.ui.adapter.recycler.holder.AdapterItemView
import com.galrotro.android.ui.utilities.layoutInflater
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class SettingsCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    CardView(context, attrs, 0),
    AdapterItemView<SettingsGroup> {
    private val binding: ViewSettingsCardBinding

    /**
     * The adapter holds this same instance, so it must be cleared and refilled, never reassigned;
     * click handling also looks items up in it by position.
     */
    private val currentItems: ArrayList<SettingsItem>

    private val settingsItemAdapter: FastListAdapter<SettingsItem>

    private lateinit var currentGroup: SettingsGroup

    /**
     * Reading data before it is first set throws, because currentGroup is lateinit.
     */
    override var data: SettingsGroup
        get() = currentGroup
        set(group) {
            currentGroup = group
            binding.settingsGroupTitle.text = ""
            currentItems.clear()

            binding.settingsGroupTitle.text = currentGroup.title
            // A null title hides the title view rather than leaving an empty gap.
            binding.settingsGroupTitle.isVisible = currentGroup.title != null

            @Suppress("UNCHECKED_CAST")
            currentItems.addAll(currentGroup.items as List<SettingsItem>)
            settingsItemAdapter.notifyDataSetChanged()
        }

    init {
        val view = layoutInflater().inflate(R.layout.view_settings_card, this, false)
        addView(view)
        binding = ViewSettingsCardBinding.bind(view)

        currentItems = ArrayList()
        settingsItemAdapter = object : FastListAdapter<SettingsItem>(context, currentItems) {
            override fun getNewView(context: Context, parent: ViewGroup?): View {
                return LayoutInflater.from(context).inflate(R.layout.view_settings_item, parent, false)
            }

            // The item layout's root must be a SettingsItemView, or this cast fails.
            override fun setData(view: View, item: SettingsItem, position: Int) {
                (view as SettingsItemView).data = item
            }
        }
        binding.settingsItemsList.setAdapter(settingsItemAdapter)
    }

    var clicksDisposable: Disposable? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // A new click stream is built on every attach, so a detached and reattached card handles
        // clicks again.
        val clicks = AdapterLinearLayoutOnItemClickObservable.from(binding.settingsItemsList)

        // Only the first click in each 250 ms window passes: taps at 0 ms and 100 ms give one
        // onClick, and a tap at 300 ms gives another.
        clicksDisposable = clicks // Throttle the clicks
            .throttleFirst(250, TimeUnit.MILLISECONDS)
            .map { click ->
                Pair(
                    click,
                    currentItems[click.position],
                )
            }
            .subscribe { (_, settingsItem) -> settingsItem.onClick() }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        RxUtils.safeDispose(clicksDisposable)
        // Cleared so a later detach does not act on an already-disposed subscription.
        clicksDisposable = null
    }
}
