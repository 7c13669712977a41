/*
 * A plain View with no layout or children that stands in for buzzfeed content of any kind, holding
 * the data and listener given to it.
 */
package com.galrotro.android.dayofevent.mytickets.view

import android.content.Context
import android.view.View
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.dayofevent.mytickets.MyTicketsEpoxyTransformer
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContent

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class MyTicketsBuzzfeedInvalidView @JvmOverloads constructor(
    context: Context
) : View(context, null, 0), MyTicketsBuzzfeedView<MyTicketsBuzzfeedContent> {

    /**
     * Unlike the listener, this property carries no model-prop annotation. It is lateinit, so
     * reading it before it is assigned throws.
     */
    override lateinit var data: MyTicketsBuzzfeedContent

    @set:ModelProp
    var listener: MyTicketsEpoxyTransformer.Listener? = null
}
