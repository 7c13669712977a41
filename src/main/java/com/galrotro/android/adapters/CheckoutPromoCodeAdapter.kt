/*
 * Binds a mixed list of checkout promo-code rows into one shared row layout, changing which parts
 * are visible for each kind of row. Every item is cast to CheckoutPromoCodeViewModel, and the when
 * in onBindViewHolder handles four kinds: normal codes, coupon codes, a do-not-use choice and a
 * divider. Selection taps go back to the caller through selectPromocodeListener, and the coupon
 * overflow menu calls sgoCodeRemovalHandler. Because holders are recycled between kinds, each
 * branch sets visibility, minimum height and click listeners again instead of relying on earlier
 * state.
 */
package com.galrotro.android.adapters

import android.content.Context
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.R
import com.galrotro.android.ui.adapter.recycler.BaseRecyclerAdapter
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.view.MaxWidthFrameLayout
import com.galrotro.android.ui.views.model.checkoutpromocode.CheckoutPromoCodeViewModel
import com.galrotro.android.ui.views.model.checkoutpromocode.Divider
import com.galrotro.android.ui.views.model.checkoutpromocode.DoNotUsePromoCode
import com.galrotro.android.ui.views.model.checkoutpromocode.NormalPromoCode
import com.galrotro.android.ui.views.model.checkoutpromocode.SgoCouponCode
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.android.utilities.DateHelper
import java.util.Calendar
import java.util.Date

class CheckoutPromoCodeAdapter(
  val selectPromocodeListener: (CheckoutPromoCodeViewModel) -> Unit,
  val sgoCodeRemovalHandler: () -> Unit
) : BaseRecyclerAdapter<Any, RecyclerView.ViewHolder>() {

  /**
   * An item that is not a CheckoutPromoCodeViewModel throws ClassCastException here, and ids come
   * straight from the view model's id.
   */
  override fun getItemId(position: Int): Long {
    val item = items[position] as CheckoutPromoCodeViewModel
    return item.id.toLong()
  }

  /**
   * One holder type serves every row regardless of viewType; onBindViewHolder alone shapes it for
   * each kind.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return ViewHolderPromoCode(parent)
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
    val holderPromoCode = holder as ViewHolderPromoCode
    val viewModel = item as CheckoutPromoCodeViewModel

    val listener = selectPromocodeListener
    val removeListener = sgoCodeRemovalHandler

    when (viewModel) {
      is NormalPromoCode -> {

        val promoCode = viewModel.promoCode

        holderPromoCode.textLabel.text = promoCode.label
        holderPromoCode.textDescription.setTextOrGoneIfEmpty(promoCode.description)

        // A code that is not usable here shows the invalid warning and hides its radio button. The
        // contentWrap click listener set below still forwards taps for it.
        if (promoCode.usableInThisContext) {
          // With no expiration the warning is hidden; otherwise formatExpiration picks the
          // wording.
          if (promoCode.expiration == null) {
            holderPromoCode.textWarning.visibility = View.GONE
          } else {
            holderPromoCode.textWarning.setTextOrGoneIfEmpty(formatExpiration(holderPromoCode.itemView.context, promoCode.expiration))
          }

          holderPromoCode.radioButton.run {
            isChecked = viewModel.isSelected
            visibility = View.VISIBLE
            setOnClickListener { listener(viewModel) }
          }

        } else {
          holderPromoCode.textWarning.setText(R.string.promo_code_invalid)
          holderPromoCode.textWarning.visibility = View.VISIBLE

          holderPromoCode.radioButton.visibility = View.GONE
        }

        holderPromoCode.itemOverflow.visibility = View.GONE
        holderPromoCode.checkMark.visibility = View.GONE
        holderPromoCode.content.visibility = View.VISIBLE

        // Rows with content get a 60dp minimum height. The Divider branch resets it to 0 because
        // the same holder may later show a divider.
        holderPromoCode.contentWrap.minimumHeight = dpToPx(60, holderPromoCode.contentWrap.context)
        holderPromoCode.contentWrap.setOnClickListener { listener(viewModel) }

        holderPromoCode.divider.visibility = View.GONE
      }
      is SgoCouponCode -> {

        holderPromoCode.textLabel.text = viewModel.label
        holderPromoCode.textDescription.setTextOrGoneIfEmpty(viewModel.description)

        // The overflow icon appears only for removable coupons. Any item picked in the popup
        // triggers removal, since the listener ignores which menu item was chosen.
        holderPromoCode.itemOverflow.visibility = if (viewModel.cartCoupon.isRemovable) View.VISIBLE else View.GONE
        holderPromoCode.itemOverflow.setOnClickListener { v ->
          val popup = PopupMenu(v.context, v)
          popup.inflate(R.menu.popup_menu_coupon_code)
          popup.setOnMenuItemClickListener {
            removeListener()
            true
          }
          popup.show()
        }

        // Coupons are shown as already applied: a check mark replaces the radio button, and the
        // row's click listener is cleared.
        holderPromoCode.checkMark.visibility = View.VISIBLE
        holderPromoCode.radioButton.visibility = View.GONE
        holderPromoCode.content.visibility = View.VISIBLE
        holderPromoCode.textWarning.visibility = View.GONE

        holderPromoCode.contentWrap.minimumHeight = dpToPx(60, holderPromoCode.contentWrap.context)
        holderPromoCode.contentWrap.setOnClickListener(null)

        holderPromoCode.divider.visibility = View.GONE
      }
      is DoNotUsePromoCode -> {
        holderPromoCode.textLabel.setText(R.string.promo_code_do_not_use)
        holderPromoCode.textDescription.visibility = View.GONE
        holderPromoCode.textWarning.visibility = View.GONE
        holderPromoCode.itemOverflow.visibility = View.GONE
        holderPromoCode.checkMark.visibility = View.GONE

        holderPromoCode.radioButton.run {
          isChecked = viewModel.isSelected
          visibility = View.VISIBLE
          setOnClickListener { listener(viewModel) }
        }

        holderPromoCode.content.visibility = View.VISIBLE

        holderPromoCode.contentWrap.minimumHeight = dpToPx(60, holderPromoCode.contentWrap.context)
        holderPromoCode.contentWrap.setOnClickListener { listener(viewModel) }

        holderPromoCode.divider.visibility = View.GONE
      }
      is Divider -> {
        // A divider hides the whole content block, so the label and warning views need no reset
        // here.
        holderPromoCode.content.visibility = View.GONE

        holderPromoCode.contentWrap.minimumHeight = 0
        holderPromoCode.contentWrap.setOnClickListener(null)

        holderPromoCode.divider.visibility = View.VISIBLE
      }
    }
  }

  // Expiring today, within the next week (in days), or on a given date
  private fun formatExpiration(context: Context, expirationDate: Date?): String {
    // A null date becomes now, which falls before the end of today and so reads as expiring today.
    val expiration = expirationDate ?: Date()
    val now = System.currentTimeMillis()
    // Example with now at 10:00 on day D: an expiration before the end of D reads as today. One on
    // D+3 falls before midnight starting D+7 and gets a day count from DateHelper.diffDays up to
    // the end of D+3. One on D+7 or later gets a formatted date.
    return if (expiration.before(DateHelper.getEndOfDay(Date(now)))) {
      context.getString(R.string.promo_code_expires_today)
    } else {
      val weekFromToday = DateHelper.getCalendarInstance(Date())
      DateHelper.setMidnight(weekFromToday)
      weekFromToday.add(Calendar.DATE, 7)
      if (weekFromToday.time.after(expiration)) {
        context.getString(
          R.string.promo_code_expires_in_days,
          DateHelper.diffDays(now, DateHelper.getEndOfDay(expiration).time)
        )
      } else {
        context.getString(
          R.string.promo_code_expires,
          DateUtils.formatDateTime(context, expiration.time, DateUtils.FORMAT_ABBREV_ALL or DateUtils.FORMAT_NUMERIC_DATE)
        )
      }
    }
  }

  /**
   * Inflates the shared row layout without attaching it to the parent and looks up each view once.
   * The !! calls fail at creation if the layout lacks any of these ids.
   */
  class ViewHolderPromoCode(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context)
      .inflate(R.layout.item_checkout_promo_code_drop_down, parent, false)
  ) {
    val textLabel = itemView.findViewById<GalroTroTextView>(R.id.text_label)!!
    val textDescription = itemView.findViewById<GalroTroTextView>(R.id.text_description)!!
    val textWarning = itemView.findViewById<GalroTroTextView>(R.id.text_warning)!!

    val itemOverflow = itemView.findViewById<ImageView>(R.id.item_overflow)!!
    val checkMark = itemView.findViewById<ImageView>(R.id.discount_code_check)!!
    val radioButton = itemView.findViewById<AppCompatRadioButton>(R.id.promo_code_radio_button)!!

    val divider = itemView.findViewById<View>(R.id.divider)!!

    val content = itemView.findViewById<LinearLayout>(R.id.content)!!
    val contentWrap = itemView.findViewById<MaxWidthFrameLayout>(R.id.content_wrap)!!
  }
}
