/*
 * A ConstraintLayout header for a vertical content list, inflated at construction. It receives
 * data and listener through the annotated setters. Nothing in this class reads them or writes to
 * the binding's views.
 */
package com.galrotro.mytickets.legacy.view

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContentList
import com.galrotro.mytickets.legacy.MyTicketsEpoxyTransformer
import com.galrotro.android.dayofevent.mytickets.databinding.SgeTicketsListVerticalHeaderViewBinding

@ModelView
class MyTicketsBuzzfeedListVerticalHeaderView(context: Context) : ConstraintLayout(context), MyTicketsBuzzfeedView<MyTicketsBuzzfeedContentList> {

    /**
     * Children are attached to this layout immediately, so the binding is usable as soon as the
     * view exists.
     */
    val binding: SgeTicketsListVerticalHeaderViewBinding =
        SgeTicketsListVerticalHeaderViewBinding.inflate(layoutInflater(), this)

    @set:ModelProp
    override lateinit var data: MyTicketsBuzzfeedContentList
    @set:CallbackProp
    override var listener: MyTicketsEpoxyTransformer.Listener? = null
}
