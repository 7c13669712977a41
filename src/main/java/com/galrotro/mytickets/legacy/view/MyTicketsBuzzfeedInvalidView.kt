/*
 * An empty View used as a placeholder Epoxy row for buzzfeed content: it draws nothing itself,
 * holds the content in data and exposes a listener its model sets as a callback prop.
 */
package com.galrotro.mytickets.legacy.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelView
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContent
import com.galrotro.mytickets.legacy.MyTicketsEpoxyTransformer

@ModelView
class MyTicketsBuzzfeedInvalidView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr),
    MyTicketsBuzzfeedView<MyTicketsBuzzfeedContent>
{
    /**
     * Reading data before it is assigned throws, because it is lateinit.
     */
    override lateinit var data: MyTicketsBuzzfeedContent

    @set:CallbackProp
    override var listener: MyTicketsEpoxyTransformer.Listener? = null
}
