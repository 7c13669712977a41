/*
 * Shows a seller-type picker: tapping the view or its chevron opens a modal popup list whose rows
 * show an icon, a label and a toggle for each option. Assigning data pushes a copy of the list
 * into the adapter, which builds the rows. The popup is created on first show, and its height is
 * worked out from data at that moment. Picking a row passes its seller type to the listener, then
 * dismisses the popup after a delay. Opening and dismissing play opposite chevron animations.
 */
package com.galrotro.android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.ListPopupWindow
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

import com.galrotro.android.ui.R
import com.galrotro.android.ui.adapter.recycler.FastListAdapter
import com.galrotro.android.ui.databinding.SgViewGalrotroListingDropdownRowBinding
import com.galrotro.android.ui.databinding.SgViewGalrotroListingFilterDropdownBinding
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.utilities.setDebounceAndDelayedWhileViewAttachedOnClickListener

import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.ViewScopeProvider

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import kotlin.properties.Delegates

class ListingSellerTypeDropdown @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
) : ForegroundConstraintLayout(context, attrs) {

  /**
   * Played when the popup opens; create returns a nullable drawable, so the later start call
   * throws if it could not be built.
   */
  val downUpDrawable = AnimatedVectorDrawableCompat.create(
    context,
    R.drawable.sg_avd_chevron_down_up,
  )
  val upDownDrawable = AnimatedVectorDrawableCompat.create(
    context,
    R.drawable.sg_avd_chevron_up_down,
  )

  /**
   * When null, a pick still dismisses the popup but nobody is told.
   */
  var listener: Listener? = null

  val binding = SgViewGalrotroListingFilterDropdownBinding.inflate(layoutInflater(), this)

  val adapter: FastListAdapter<DropDownData> = object : FastListAdapter<DropDownData>(context) {
    override fun getNewView(context: Context, viewGroup: ViewGroup?): View {
      return DropdownRow(context)
    }

    override fun setData(view: View, item: DropDownData, position: Int) {
      view as DropdownRow

      // Read from the outer data rather than the adapter; the two match because the data setter
      // copies the list into the adapter.
      val totalItems = this@ListingSellerTypeDropdown.data.size
      val context = view.context
      val (icon, title) = getSellerTypeIconAndString(context, item.sellerType)
      val binding = view.binding

      binding.text.text = title
      binding.icon.apply {
        setImageDrawable(icon)
        isVisible = true
      }

      // Give the first and last rows extra outer margin
      binding.innerConstraint.post {
        if (position == 0) {
          binding.innerConstraint.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = binding.innerConstraint.resources.getDimensionPixelSize(R.dimen.sg_margin)
          }
        }

        // With a single item, position 0 is also the last, so that row gets both margins; with
        // three items, only position 2 gets the bottom margin.
        if (position == totalItems - 1) {
          binding.innerConstraint.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            bottomMargin =
              binding.innerConstraint.resources.getDimensionPixelSize(R.dimen.sg_margin)
          }
        }
      }

      // Clicks here never change the toggle, so a new selection shows only after the caller
      // assigns fresh data.
      binding.toggle.isChecked = item.isSelected
    }
  }

  /**
   * Each assignment replaces the adapter items but leaves an already built popup at its old
   * height.
   */
  var data: List<DropDownData> by Delegates.observable(emptyList()) { _, _, newValue ->
    adapter.items = newValue.toMutableList()
  }

  private val popupWindow by lazy {
    ListPopupWindow(context).also {
      it.setAdapter(adapter)
      it.anchorView = this@ListingSellerTypeDropdown
      it.isModal = true
      // The position indexes data, which has the same order as the adapter items; the 500 ms
      // dismiss timer is tied to this view, so it is dropped if the view detaches first.
      it.setOnItemClickListener { _, _, position, _ ->
        listener?.onItemClicked(data[position].sellerType)
        // Dismiss the popup shortly after a selection
        Completable.timer(500, TimeUnit.MILLISECONDS)
          .observeOn(AndroidSchedulers.mainThread())
          .`as`(AutoDispose.autoDisposable<Any>(ViewScopeProvider.from(this@ListingSellerTypeDropdown)))
          .subscribe { it.dismiss() }
      }
      // Runs on any dismissal, from the timer or from a tap outside the modal popup, and turns the
      // chevron back.
      it.setOnDismissListener {
        binding.chevron.setImageDrawable(upDownDrawable)
        upDownDrawable!!.start()
      }

      // Fit every row plus the top and bottom margins
      val singleRowHeight = resources.getDimensionPixelSize(R.dimen.sg_dropdown_row_height)
      // For example, 3 rows of 48 px with a 16 px margin give 3 * 48 + 2 * 16 = 176 px; this runs
      // only once, when the lazy popup is first built.
      val height = singleRowHeight * data.size + (resources.getDimensionPixelSize(R.dimen.sg_margin) * 2)
      it.height = height
    }
  }

  init {
    binding.chevron.let {
      it.background = DrawableUtil.getDefaultRipple(it.context, borderless = true)
      it.setImageDrawable(downUpDrawable)
      // Both the chevron and the whole view open the popup, each debounced by 100 ms.
      setupShowPopupClickListener(it)
    }

    setBackgroundColor(getThemeColorCompat(com.google.android.material.R.attr.backgroundColor))
    setForegroundCompat(DrawableUtil.getDefaultRipple(context, borderless = false))
    setupShowPopupClickListener(this)
  }

  /**
   * The first call to show builds the lazy popup, so its height comes from data at that moment.
   */
  private fun setupShowPopupClickListener(view: View) {
    view.setDebounceAndDelayedWhileViewAttachedOnClickListener(100, TimeUnit.MILLISECONDS) {
      popupWindow.show()
      binding.chevron.setImageDrawable(downUpDrawable)
      downUpDrawable!!.start()
    }
  }

  class DropdownRow(context: Context) : ForegroundConstraintLayout(context) {
    val binding = SgViewGalrotroListingDropdownRowBinding.inflate(layoutInflater(), this)

    init {
      setBackgroundColor(getThemeColorCompat(com.google.android.material.R.attr.backgroundColor))
      setForegroundCompat(DrawableUtil.getDefaultRipple(context, borderless = false))
      binding.innerConstraint.setBackgroundColor(
        binding.innerConstraint.getThemeColorCompat(com.google.android.material.R.attr.backgroundColor),
      )
    }
  }

  data class DropDownData(
    val sellerType: SellerType,
    val isSelected: Boolean,
  )

  enum class SellerType {
    BOX_OFFICE,
    BOX_OFFICE_AND_SECONDARY,
  }

  interface Listener {
    fun onItemClicked(sellerType: SellerType)
  }

  companion object {
    /**
     * Maps each seller type to its icon and label; the !! throws if the drawable cannot be loaded.
     */
    fun getSellerTypeIconAndString(
      context: Context,
      sellerType: SellerType,
    ) = when (sellerType) {
      SellerType.BOX_OFFICE -> Pair(
        ResourcesCompat.getDrawable(
          context.resources,
          R.drawable.sg_box_office_only,
          null,
        )!!,
        context.getString(R.string.sg_text_filter_listing_seller_box_office_only),
      )

      SellerType.BOX_OFFICE_AND_SECONDARY -> Pair(
        ResourcesCompat.getDrawable(
          context.resources,
          R.drawable.sg_galrotro,
          null,
        )!!,
        context.getString(R.string.sg_text_filter_listing_seller_box_office_and_ticket_exchange),
      )
    }
  }
}
