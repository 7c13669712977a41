/*
 * Shows a "sort by" prompt that names the first enabled option and opens a popup list of every
 * option when tapped. Setting data fills the adapter and rebuilds the prompt. The popup is built
 * on the first tap and shares that adapter, so a tapped row maps to the item at the same index in
 * data. Each row shows its label and a toggle checked by the option's enabled flag. A tap on a row
 * goes to the listener and closes the popup. The chevron plays its down-up animation on opening
 * and its up-down animation on closing.
 */
package com.galrotro.android.ui.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.view.updateLayoutParams
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.galrotro.android.R
import com.galrotro.android.ui.adapter.recycler.FastListAdapter
import com.galrotro.android.ui.databinding.SgViewGalrotroListingDropdownRowBinding
import com.galrotro.android.ui.databinding.SgViewGalrotroListingFilterDropdownBinding
import com.galrotro.android.ui.utilities.DebouncingOnClickListener
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.android.ui.utilities.layoutInflater
import kotlin.properties.Delegates

/**
 * A custom drop down menu for selecting listing sort
 *
 * This widget uses [DropDownData] to build the list of drop down rows.
 */
class GalroTroListingSortDropdown @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ForegroundConstraintLayout(context, attrs) {

    /**
     * The observer runs only on later assignments, not for the initial empty list, so it can use
     * adapter and binding even though they are declared below.
     */
    var data: List<DropDownData> by Delegates.observable(emptyList()) { _, _, value ->
        adapter.items = value.toMutableList()
        adapter.notifyDataSetChanged()
        adapter.notifyDataSetChanged()
        // The prompt uses the first option whose enabled flag is set, for example "Sort by" plus
        // the price label when only Price(true) is enabled. If no option is enabled, the text is
        // set to null and the prompt is blank.
        binding.promptText.text = value.firstOrNull { it.enabled }?.let { enabledOption ->
            SpannableStringBuilder().apply {
                append(
                    context.getString(R.string.sg_sort_by),
                    TextAppearanceSpan(context, R.attr.sgTypefaceText2Strong),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                append(context.getString(R.string.sg_space))
                append(
                    context.getString(enabledOption.textRes),
                    TextAppearanceSpan(context, R.attr.sgTypefaceText2Strong),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }
    /**
     * AnimatedVectorDrawableCompat.create returns a nullable drawable, and the later non-null
     * assertions assume both chevrons loaded.
     */
    private val upDownDrawable = AnimatedVectorDrawableCompat.create(context, R.drawable.sg_chevron_up_down)
    private val downUpDrawable = AnimatedVectorDrawableCompat.create(context, R.drawable.sg_chevron_down_up)
    /**
     * Inflating with this view as parent attaches the layout's views directly to the dropdown.
     */
    val binding = SgViewGalrotroListingFilterDropdownBinding.inflate(layoutInflater, this)
    val adapter: FastListAdapter<DropDownData> = object : FastListAdapter<DropDownData>(context) {
        override fun getNewView(context: Context, parent: ViewGroup?): View {
            return GalroTroListingDropdownRow(context = context)
        }

        override fun setData(view: View, data: DropDownData, position: Int) {
            // Row count comes from the outer data list, which the observer copies into the
            // adapter's items, so the two have the same size.
            val rowItemSize = this@GalroTroListingSortDropdown.data.size
            val rowView = (view as GalroTroListingDropdownRow).binding

            rowView.text.setText(view.context.getString(data.textRes))

            // Posting defers the gravity change until the row's inner layout has its FrameLayout
            // params.
            rowView.innerConstraint.post {
                rowView.innerConstraint.updateLayoutParams<FrameLayout.LayoutParams> {
                    // A single row is centered. With two or more rows, only the last row is
                    // start-aligned. For example, with 3 rows, positions 0 and 1 are centered and
                    // position 2 is start-aligned. A size of 0 matches neither branch and leaves
                    // gravity unchanged.
                    when (rowItemSize) {
                        1 -> gravity = Gravity.CENTER_HORIZONTAL
                        in 2..Int.MAX_VALUE -> gravity = when (position == rowItemSize - 1) {
                            true -> Gravity.START
                            false -> Gravity.CENTER_HORIZONTAL
                        }
                    }
                }
            }

            rowView.toggle.isChecked = data.enabled
        }
    }

    /**
     * Created lazily on the first show, after the adapter and anchor exist.
     */
    private val popupWindow: ListPopupWindow by lazy {
        ListPopupWindow(context).apply {
            setAdapter(adapter)

            anchorView = this@GalroTroListingSortDropdown

            // The 16dp dimension is converted to pixels and truncated to an int.
            verticalOffset = resources.getDimension(R.dimen.sg_size_16dp).toInt()
            setDropDownGravity(Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM)

            // A tapped row goes to the listener as the outer data's item at its position, the
            // adapter holding the same list in the same order, and closes the popup.
            setOnItemClickListener { _, _, position, _ ->
                listener?.onItemClicked(data[position])
                dismiss()
            }

            // Runs on every dismissal, whether it follows a row tap or a tap outside the popup, so
            // the chevron always returns to its closed animation.
            setOnDismissListener {
                binding.chevron.setImageDrawable(upDownDrawable)
                upDownDrawable!!.start()
            }
        }
    }

    /**
     * The default body is a no-op, so an implementation may leave it empty.
     */
    interface Listener {
        fun onItemClicked(item: DropDownData) {}
    }

    /**
     * Each option carries its label resource. makeCopy returns an enabled instance of the same
     * kind, and BestSeat gets this from the base default.
     */
    sealed class DropDownData(@StringRes val textRes: Int) {
        abstract val enabled: Boolean
        open fun makeCopy(): DropDownData = BestSeat(true)

        data class DealScore(override val enabled: Boolean) : DropDownData(R.string.sg_listing_sort_deal_score) {
            override fun makeCopy(): DropDownData = DealScore(true)
        }

        data class BestSeat(override val enabled: Boolean) : DropDownData(R.string.sg_listing_sort_best_seats)

        data class Price(override val enabled: Boolean) : DropDownData(R.string.sg_listing_sort_price) {
            override fun makeCopy(): DropDownData = Price(true)
        }
    }

    private class GalroTroListingDropdownRow(context: Context) : ForegroundConstraintLayout(context) {

        val binding = SgViewGalrotroListingDropdownRowBinding.inflate(layoutInflater, this)

        init {
            setBackgroundColor(getThemeColorCompat(R.attr.sgColorBackgroundPrimary))
            setForegroundCompat(DrawableUtil.getDefaultRipple(context, false))

            binding.innerConstraint.setBackgroundColor(binding.innerConstraint.getThemeColorCompat(R.attr.sgColorBackgroundPrimary))
        }
    }

    /**
     * Both the chevron and the whole view open the popup. The chevron has its own ripple, and the
     * container has a separate foreground ripple.
     */
    init {
        binding.chevron.background = DrawableUtil.getDefaultRipple(binding.chevron.context, true)
        binding.chevron.setImageDrawable(downUpDrawable)
        setupShowPopupClickListener(binding.chevron)

        setBackgroundColor(getThemeColorCompat(R.attr.sgColorBackgroundPrimary))
        setForegroundCompat(DrawableUtil.getDefaultRipple(context, false))
        setupShowPopupClickListener(this)
    }

    /**
     * The debouncing wrapper guards against rapid repeat taps. The show call triggers the lazy
     * creation of the popup on first use.
     */
    private fun setupShowPopupClickListener(view: View) {
        view.setOnClickListener(DebouncingOnClickListener {
            popupWindow.show()
            binding.chevron.setImageDrawable(downUpDrawable)
            downUpDrawable!!.start()
        })
    }

    /**
     * With no listener set, a tapped row only closes the popup.
     */
    var listener: Listener? = null
}
