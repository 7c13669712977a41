package com.galrotro.mytickets.legacy

import android.content.Context
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.mytickets.legacy.view.MyTicketsBuzzfeedEventTicketsPointerCompactView
import com.galrotro.mytickets.legacy.view.MyTicketsBuzzfeedEventTicketsPointerFeaturedView
import com.galrotro.mytickets.legacy.view.MyTicketsBuzzfeedIngestionView
import com.galrotro.mytickets.legacy.view.MyTicketsBuzzfeedPromptNormalView

/**
 * Fills the injected fields of the My Tickets buzzfeed row views; the view component registered
 * under [COMPONENT_NAME] implements it.
 */
interface MyTicketsViewInjector {
    fun inject(view: MyTicketsBuzzfeedPromptNormalView)

    fun inject(view: MyTicketsBuzzfeedIngestionView)

    fun inject(view: MyTicketsBuzzfeedEventTicketsPointerCompactView)

    fun inject(view: MyTicketsBuzzfeedEventTicketsPointerFeaturedView)

    companion object {
        // A top-level interface always has a canonical name, so the !! never throws.
        @JvmField
        val COMPONENT_NAME: String = MyTicketsViewInjector::class.java.canonicalName!!
    }
}

/**
 * Throws when no component is registered under COMPONENT_NAME or it has another type.
 */
fun Context.getViewInjector(): MyTicketsViewInjector =
    GalroTroDaggerUtils.getViewComponent<MyTicketsViewInjector?>(
        this,
        MyTicketsViewInjector.COMPONENT_NAME,
    )!! as MyTicketsViewInjector
