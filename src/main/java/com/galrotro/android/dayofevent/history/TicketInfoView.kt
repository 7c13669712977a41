/*
 * Builds a vertical ticket summary view from the ticket_info_view layout. The constructor first
 * injects the date formatter through the view component, then inflates the layout and caches each
 * child view, so every field is ready once construction returns. The two setters only change the
 * visibility of the quantity text and the print icon.
 */
package com.galrotro.android.dayofevent.history

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.ui.views.PrettyBreakTextView
import com.galrotro.android.utilities.datetime.EventDateFormatter
import javax.inject.Inject

open class TicketInfoView(
    context: Context,
    attrs: AttributeSet
) : LinearLayoutCompat(context, attrs) {

    interface Injector {
        fun inject(view: TicketInfoView)
    }

    @JvmField
    val textTitle: TextView
    @JvmField
    val textSetting: TextView
    @JvmField
    val textTicketQuantity: TextView
    @JvmField
    val imageTicketIndicator: ImageView
    @JvmField
    val textTicketInfo: PrettyBreakTextView
    @JvmField
    val imagePrint: ImageView

    @Inject
    lateinit var eventDateFormatter: EventDateFormatter.Impl

    init {
        // Layout previews run in edit mode and skip injection, so eventDateFormatter stays
        // uninitialized there and reading it would throw; at runtime the cast throws
        // ClassCastException if the view component does not implement Injector.
        if (isInEditMode.not()) {
            ((GalroTroDaggerUtils.getViewComponent(getContext(), null) as Injector).inject(this))
        }

        orientation = VERTICAL

        inflate(getContext(), R.layout.ticket_info_view, this)

        // Each lookup is force-unwrapped, so a layout missing any of these ids fails construction
        // with a NullPointerException.
        textTitle = findViewById<TextView>(R.id.text_title)!!
        textSetting = findViewById<TextView>(R.id.text_setting)!!
        textTicketQuantity = findViewById<TextView>(R.id.text_ticket_quantity)!!
        imageTicketIndicator = findViewById<ImageView>(R.id.image_ticket_indicator)!!
        textTicketInfo = findViewById<PrettyBreakTextView>(R.id.text_ticket_info_details)!!
        imagePrint = findViewById<ImageView>(R.id.image_print)!!
        textTicketInfo.setTarget(resources.getString(R.string.pretty_break_ticket_details_target))
    }

    fun setImagePrintEnabled(enabled: Boolean) {
        // GONE rather than INVISIBLE, so a hidden icon also gives up its space in the row.
        imagePrint.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    fun setQuantityEnabled(enabled: Boolean) {
        textTicketQuantity.visibility = if (enabled) View.VISIBLE else View.GONE
    }
}
