/*
 * Base for featured event-ticket pointer cards. A subclass must call initPriv from its constructor
 * to set the ripple, the 16 dp corners and the click handler; Epoxy then calls onChanged once
 * props are set. onChanged checks that initPriv ran, names the card for a transition using the
 * event id, then hands over to the subclass through onChangedInternal.
 */
package com.galrotro.android.dayofevent.mytickets.view

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import androidx.core.view.ViewCompat
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.mytickets.MyTicketsEpoxyTransformer
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentEventTicketsPointer
import com.galrotro.android.dayofevent.ui.animation.MyTicketsToEventTicketsTransition
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.utilities.setDebounceOnClickListener
import javax.inject.Inject

@ModelView
public abstract class MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CardView(
    context,
    attrs,
    defStyleAttr,
),
    MyTicketsBuzzfeedView<MyTicketsBuzzfeedContentEventTicketsPointer> {

    var initPrivCalled: Boolean = false

    fun initPriv() {
        initPrivCalled = true

        foreground = DrawableUtil.getDefaultRipple(context, false)

        // The handler reads listener and data at click time, so it uses the latest bound props.
        // crashReporter must be injected before the first click.
        setDebounceOnClickListener(1000L, innerFunction = {
            crashReporter.debug(message = "MyTicketsEventTicketsFeaturedEventView onClick KATA")
            listener?.onMyTicketsBuzzfeedEventTicketsCardClicked(model = this, data = data)
        })

        radius = ViewUtils.dpToPx(16.0f, context)
        preventCornerOverlap = false
        useCompatPadding = false
    }

    @Inject
    lateinit var crashReporter: CrashReporter

    @set:ModelProp
    override lateinit var data: MyTicketsBuzzfeedContentEventTicketsPointer

    @set:ModelProp
    override var listener: MyTicketsEpoxyTransformer.Listener? = null

    abstract fun onChangedInternal()

    @AfterPropsSet
    fun onChanged() {
        // Throws IllegalStateException when initPriv has not run.
        check(initPrivCalled) { "initPriv() must be called from the constructor" }
        // Derived from the event id, so each card gets a transition name tied to its own event.
        ViewCompat.setTransitionName(
            this,
            MyTicketsToEventTicketsTransition.header(data.data.eventId)
        )
        onChangedInternal()
    }
}
