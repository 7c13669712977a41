/*
 * Shows a transfers header's primary and secondary texts in a layout inflated into this frame. It
 * finds the two text views lazily the first time they are used. Setting the header or calling
 * setData copies both texts into them.
 */
package com.galrotro.android.transfers.initiation

import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import com.galrotro.android.R
import com.galrotro.android.ui.utilities.findViewLazy
import com.galrotro.domain.common.model.transfers.TransfersEventResponse

internal class TransferInitiationHeaderView @JvmOverloads constructor(
    context: Context,
) : FrameLayout(context, null, 0) {

    /**
     * The lookup is deferred because these properties are initialised before init inflates the
     * layout, when the ids do not exist yet.
     */
    private val primaryTextViewLazy = findViewLazy<TextView>(R.id.primary_text_view)
    private val primaryTextView: TextView
        get() = primaryTextViewLazy.value

    private val secondaryTextViewLazy = findViewLazy<TextView>(R.id.secondary_text_view)
    private val secondaryTextView: TextView
        get() = secondaryTextViewLazy.value

    init {
        // Inflating with this as root attaches the layout's children, which lets the lazy id
        // lookups find them.
        inflate(context, R.layout.sg_transfer_initiation_header_view, this)
    }

    var header: TransfersEventResponse.Header? = null
        set(value) {
            field = value
            // A null header keeps the old texts; otherwise both texts come from the value just
            // stored in the field.
            if (value != null) {
                primaryTextView.text = header?.primary
                secondaryTextView.text = header?.secondary
            }
        }

    /**
     * Shows the header already set again; a null header leaves the texts unchanged.
     */
    fun setData() {
        header?.let {
            primaryTextView.text = it.primary
            secondaryTextView.text = it.secondary
        }
    }
}
