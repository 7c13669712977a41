/*
 * Handles touches on the card view by classId. Case 0 claims down and up, and on up shows switcher
 * child 0 and focuses the card number field. Any other classId claims down, and on up shows a
 * 250dp popup with the pcv_cannot_edit_payment_method text below the card part.
 */
package com.galrotro.android.view.paymentcard.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import com.galrotro.android.R
import com.galrotro.android.ui.utilities.ViewUtils

class PaymentCardViewTouchListener(
    private val paymentCardView: PaymentCardView,
    private val classId: Byte,
) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        when (classId) {
            0.toByte() -> {
                var handled = false
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        // Down must return true for the gesture's later up event to reach this
                        // listener.
                        handled = true
                    }

                    MotionEvent.ACTION_UP -> {
                        handled = true
                        paymentCardView.binding.pcvViewSwitcher.displayedChild = 0
                        paymentCardView.binding.pcvCardNumber.requestFocus()
                    }

                    // Move and any other action return false.
                    MotionEvent.ACTION_MOVE -> {
                    }
                }
                return handled
            }

            else -> {
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        return true
                    }

                    MotionEvent.ACTION_UP -> {
                        val view =
                            LayoutInflater.from(paymentCardView.context).inflate(R.layout.pcv_view_pop_up_text, null)
                        val popupBody = view.findViewById<TextView>(R.id.text_description)
                        // Throws if the inflated layout has no text_description view.
                        popupBody!!.text = paymentCardView.context.getString(R.string.pcv_cannot_edit_payment_method)

                        // 250dp is converted to pixels using the density of the view's context.
                        val popupWidth = ViewUtils.dpToPx(250f, view.context).toInt()

                        val uncollapse = PopupWindow(view, popupWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                        uncollapse.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        // Outside touches dismiss the popup, and focusable lets it take input
                        // focus while shown.
                        uncollapse.isOutsideTouchable = true
                        uncollapse.isFocusable = true
                        // Each up event builds and shows a new popup anchored below pcvCardPart.
                        uncollapse.showAsDropDown(paymentCardView.binding.pcvCardPart)

                        return true
                    }

                    MotionEvent.ACTION_MOVE -> {
                    }
                }
                // Move and other actions fall through to false.
                return false
            }
        }
    }
}
