/*
 * Title header for a vertical list. This ConstraintLayout inflates its layout into itself and
 * wraps the single title text view in a binding. It holds data and listener as Epoxy model props,
 * but this class does not write either of them to the title.
 */
package com.galrotro.android.dayofevent.mytickets.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.dayofevent.mytickets.MyTicketsEpoxyTransformer
import com.galrotro.android.dayofevent.mytickets.R
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentList
import com.galrotro.android.dayofevent.mytickets.databinding.SgeTicketsListVerticalHeaderViewBinding
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.widgets.GalroTroTextView

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class MyTicketsBuzzfeedListVerticalHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), MyTicketsBuzzfeedView<MyTicketsBuzzfeedContentList> {

    val binding: SgeTicketsListVerticalHeaderViewBinding

    @set:ModelProp
    override lateinit var data: MyTicketsBuzzfeedContentList

    @set:ModelProp
    var listener: MyTicketsEpoxyTransformer.Listener? = null

    init {
        // Inflating with this view as the root must come before the lookup below, which searches
        // only this view's children.
        layoutInflater().inflate(R.layout.sge_tickets_list_vertical_header_view, this)

        // If the layout lacks the title view, construction throws a NullPointerException that
        // names the missing resource.
        val textTitle = ViewBindings.findChildViewById<GalroTroTextView>(this, R.id.text_title) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(resources.getResourceName(R.id.text_title))
        )

        binding = SgeTicketsListVerticalHeaderViewBinding(
            this,
            textTitle,
        )
    }
}
