/*
 * An abstract card view base for event-tickets pointer items, which takes the attribute set and
 * default style from its subclasses. It holds the bound pointer content and click listener set
 * from outside, along with an injected crash reporter. Subclasses supply the layout and the use of
 * these fields.
 */
package com.galrotro.mytickets.legacy.view

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.contract.CrashReporter
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContentEventTicketsPointer
import com.galrotro.mytickets.legacy.MyTicketsEpoxyTransformer
import javax.inject.Inject

@ModelView
public abstract class MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : CardView(context, attrs, defStyleAttr), MyTicketsBuzzfeedView<MyTicketsBuzzfeedContentEventTicketsPointer> {
    @set:ModelProp
    override lateinit var data: MyTicketsBuzzfeedContentEventTicketsPointer

    /**
     * Nothing in this class injects it, so it stays unset unless a subclass or its component does.
     */
    @Inject
    public lateinit var crashReporter: CrashReporter

    @JvmField
    internal var initPrivCalled = false

    @set:CallbackProp
    override var listener: MyTicketsEpoxyTransformer.Listener? = null
}
