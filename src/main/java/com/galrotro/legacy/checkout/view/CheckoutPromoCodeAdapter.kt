/*
 * Renders the checkout promo code dropdown list. Each CheckoutPromoCodeViewModel item is bound
 * into the same inflated row, and the holder's bind switches on the item's subtype to decide which
 * parts of that shared row are shown. Rows are recycled across subtypes, so each listed subtype's
 * branch sets content and divider visibility, the contentWrap height and the row click handler
 * explicitly. Selection goes back through selectPromocodeListener, and removal of an auto-applied
 * coupon through sgoCodeRemoveHandler. Both callbacks are handed to the holder at bind time, and
 * the adapter keeps no selection state of its own.
 */
package com.galrotro.legacy.checkout.view

import android.text.format.DateUtils
import android.text.format.DateUtils.FORMAT_ABBREV_ALL
import android.text.format.DateUtils.FORMAT_NUMERIC_DATE
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.ui.adapter.recycler.BaseRecyclerAdapter
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.utilities.datetime.diffDaysFromMillis
import com.galrotro.android.utilities.datetime.endOfDay
import com.galrotro.legacy.checkout.presentation.CheckoutPromoCodeViewModel
import com.galrotro.legacy.checkout.presentation.Divider
import com.galrotro.legacy.checkout.presentation.DoNotUsePromoCode
import com.galrotro.legacy.checkout.presentation.NormalPromoCode
import com.galrotro.legacy.checkout.presentation.SgoCouponCode
import com.galrotro.legacy.checkout.view.databinding.ItemCheckoutPromoCodeDropDownBinding
import java.time.LocalDateTime
import java.time.ZoneId.systemDefault
import java.util.Date

@StabilityInferred(parameters = 0)
class CheckoutPromoCodeAdapter(
    val selectPromocodeListener: (CheckoutPromoCodeViewModel) -> Unit,
    val sgoCodeRemoveHandler: () -> Unit,
) : BaseRecyclerAdapter<CheckoutPromoCodeViewModel, CheckoutPromoCodeAdapter.ViewHolderPromoCode>() {

    /**
     * Item ids come from the item's id, which the !! requires to be non-null for every item in the
     * list, Divider entries included; a null id throws here.
     */
    override fun getItemId(position: Int): Long {
        return items[position].id!!.toLong()
    }

    /**
     * Only one row type is created: viewType is ignored, and the differences between subtypes are
     * handled in bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderPromoCode {
        return ViewHolderPromoCode(parent)
    }

    /**
     * Both callbacks are passed on each bind, so the click listeners set in bind capture the item
     * currently shown rather than one from an earlier use of the recycled row.
     */
    override fun onBindViewHolder(holder: ViewHolderPromoCode, item: CheckoutPromoCodeViewModel) {
        holder.bind(
            model = item,
            selectPromocodeListener = selectPromocodeListener,
            sgoCodeRemoveHandler = sgoCodeRemoveHandler,
        )
    }

    @StabilityInferred(parameters = 0)
    class ViewHolderPromoCode(
        parent: ViewGroup,
    ) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_checkout_promo_code_drop_down, parent, false)
    ) {
        /**
         * The binding wraps the row view inflated by the constructor, and every view bind touches
         * is reached through it.
         */
        val binding = ItemCheckoutPromoCodeDropDownBinding.bind(itemView)

        fun bind(
            model: CheckoutPromoCodeViewModel,
            selectPromocodeListener: (CheckoutPromoCodeViewModel) -> Unit,
            sgoCodeRemoveHandler: () -> Unit,
        ) {
            when (model) {
                is NormalPromoCode -> {
                    val promoCode = model.promoCode
                    binding.textLabel.text = promoCode.label
                    binding.textDescription.setTextOrGoneIfEmpty(promoCode.description)

                    if (promoCode.usableInThisContext) {

                        // A code with no expiration gets no warning line.
                        if (promoCode.expiration == null) {
                            binding.textWarning.visibility = GONE
                        } else {
                            val context = itemView.context

                            val expiration = promoCode.expiration ?: Date()
                            val now = System.currentTimeMillis()
                            // There are three tiers. An expiration before Date(now).endOfDay()
                            // shows the today text. One before the local time now plus 7 days
                            // shows a day count. Anything later shows the date itself. For
                            // example, an expiration 3 days ahead lands in the day-count branch,
                            // and one 10 days ahead gets the date text.
                            val innerText: CharSequence = if (expiration.before(Date(now).endOfDay())) {
                                context.getString(R.string.cl_cart_coupon_promocode_today_text)
                            } else if (expiration.toInstant()
                                    .isBefore(LocalDateTime.now().atZone(systemDefault()).plusDays(7).toInstant())
                            ) {
                                // The day count is diffDaysFromMillis from now to
                                // expiration.endOfDay(), truncated to Int and passed as the format
                                // argument of the days string.
                                val daysDiff = diffDaysFromMillis(now, expiration.endOfDay().time).toInt()
                                context.getString(R.string.cl_cart_coupon_promocode_days_text, daysDiff)
                            } else {
                                // Expirations a week or more away show the date formatted by
                                // DateUtils with the device locale's numeric date, using
                                // abbreviated forms.
                                context.getString(
                                    R.string.cl_cart_coupon_promocode_date_text,
                                    DateUtils.formatDateTime(
                                        context,
                                        expiration.time,
                                        FORMAT_NUMERIC_DATE or FORMAT_ABBREV_ALL,
                                    ),
                                )
                            }

                            binding.textWarning.setTextOrGoneIfEmpty(
                                innerText
                            )
                        }
                        // The radio state mirrors model.isSelected. Both the radio and the row
                        // click pass the same model to selectPromocodeListener, which leaves the
                        // actual selection change to the caller.
                        binding.promoCodeRadioButton.isChecked = model.isSelected
                        binding.promoCodeRadioButton.visibility = VISIBLE
                        binding.promoCodeRadioButton.setOnClickListener {
                            selectPromocodeListener(model)
                        }
                    } else {
                        // Ineligible codes show a fixed hint in place of the expiry warning, and
                        // their radio button is hidden.
                        binding.textWarning.setText(R.string.cl_user_ineligible_promocode_hint)
                        binding.textWarning.visibility = VISIBLE
                        binding.promoCodeRadioButton.visibility = GONE
                    }

                    // The overflow menu and the check mark belong to auto-applied coupons, so
                    // normal codes hide them.
                    binding.itemOverflow.visibility = GONE
                    binding.discountCodeCheck.visibility = GONE

                    binding.content.visibility = VISIBLE
                    // Content rows get a 60 dp minimum height; Divider rows reset it to 0.
                    binding.contentWrap.minimumHeight = 60.dpToPx(binding.contentWrap.context)
                    binding.contentWrap.setOnClickListener {
                        selectPromocodeListener(model)
                    }

                    binding.divider.visibility = GONE
                }

                is SgoCouponCode -> {
                    binding.textLabel.text = model.label
                    binding.textDescription.setTextOrGoneIfEmpty(model.description)
                    // The overflow button appears only for removable coupons, and the remove item
                    // inside the menu is gated by the same flag.
                    binding.itemOverflow.visibility = if (model.cartCoupon.isRemovable) VISIBLE else GONE
                    binding.itemOverflow.setOnClickListener { view ->
                        val popup = PopupMenu(view.context, view)
                        popup.inflate(R.menu.auto_apply_menu)
                        popup.menu.findItem(R.id.removeCodeCta).isVisible = model.cartCoupon.isRemovable
                        // Only the remove item calls sgoCodeRemoveHandler. Returning false reports
                        // the menu click as not consumed.
                        popup.setOnMenuItemClickListener {
                            when {
                                it.itemId == R.id.removeCodeCta -> sgoCodeRemoveHandler()
                            }
                            false
                        }
                        popup.show()
                    }
                    // Auto-applied coupons show a check mark instead of a radio button and have no
                    // row click, so selectPromocodeListener is never called for them.
                    binding.discountCodeCheck.visibility = VISIBLE
                    binding.promoCodeRadioButton.visibility = GONE
                    binding.content.visibility = VISIBLE
                    binding.textWarning.visibility = GONE
                    binding.contentWrap.minimumHeight = 60.dpToPx(binding.contentWrap.context)
                    binding.contentWrap.setOnClickListener(null)
                    binding.divider.visibility = GONE
                }

                is DoNotUsePromoCode -> {
                    // The opt-out row takes its label from a fixed string resource and is
                    // selectable in the same way as an eligible normal code.
                    binding.textLabel.setText(R.string.cl_wallet_payment_method_no_payment)
                    binding.textDescription.visibility = GONE
                    binding.textWarning.visibility = GONE
                    binding.itemOverflow.visibility = GONE
                    binding.discountCodeCheck.visibility = GONE
                    binding.promoCodeRadioButton.isChecked = model.isSelected
                    binding.promoCodeRadioButton.visibility = VISIBLE
                    binding.promoCodeRadioButton.setOnClickListener {
                        selectPromocodeListener(model)
                    }
                    binding.content.visibility = VISIBLE
                    binding.contentWrap.minimumHeight = 60.dpToPx(binding.contentWrap.context)
                    binding.contentWrap.setOnClickListener {
                        selectPromocodeListener(model)
                    }
                    binding.divider.visibility = GONE
                }

                is Divider -> {
                    // Divider rows hide the whole content block, drop the minimum height and clear
                    // the row click, so only the divider line remains.
                    binding.content.visibility = GONE
                    binding.contentWrap.minimumHeight = 0
                    binding.contentWrap.setOnClickListener(null)
                    binding.divider.visibility = VISIBLE
                }

                // Wallet and manual codes are not listed by this adapter.
                else -> Unit
            }
        }
    }
}
