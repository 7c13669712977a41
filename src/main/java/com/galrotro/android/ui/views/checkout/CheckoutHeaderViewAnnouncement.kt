/*
 * Shows a single announcement line in the checkout header.
 */
package com.galrotro.android.ui.views.checkout

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.galrotro.android.R
import kotlinx.android.synthetic.main.view_checkout_header_announcement.view.text_announcement

class CheckoutHeaderViewAnnouncement(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    init {
        inflate(context, R.layout.view_checkout_header_announcement, this)
    }

    /**
     * The setter pushes each value, including null, into text_announcement before storing it, so
     * reading text returns the last value set rather than what the view currently shows.
     */
    var text: String? = null
        set(value) {
            text_announcement.text = value
            field = value
        }

}
