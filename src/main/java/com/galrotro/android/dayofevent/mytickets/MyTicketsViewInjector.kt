/*
 * Defines the injector that My Tickets card views get from their context to receive dependencies.
 * It extends the card view's own Injector and adds one overload per concrete view type.
 * COMPONENT_NAME is the key used to look the component up.
 */
package com.galrotro.android.dayofevent.mytickets

import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedCardView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerCompactView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerFeaturedView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedPromptNormalView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedTransferIncomingNormalView

import kotlin.jvm.JvmField

interface MyTicketsViewInjector : MyTicketsBuzzfeedCardView.Injector {
    companion object {
        @JvmField
        val COMPONENT_NAME: String = MyTicketsViewInjector::class.java.canonicalName!!
    }

    fun inject()

    fun inject(view: MyTicketsBuzzfeedPromptNormalView)

    fun inject(view: MyTicketsBuzzfeedEventTicketsPointerFeaturedView)

    fun inject(view: MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView)

    fun inject(view: MyTicketsBuzzfeedEventTicketsPointerCompactView)

    fun inject(view: MyTicketsBuzzfeedTransferIncomingNormalView)
}
