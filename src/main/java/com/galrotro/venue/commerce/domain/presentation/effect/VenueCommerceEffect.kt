/*
 * A sealed hierarchy of plain data values with no behaviour of their own. Because it is sealed, a
 * `when` over it without an `else` branch must name every subtype, including the four under
 * Navigate. Adding a case therefore makes every such handler fail to compile until it covers the
 * new one.
 */
package com.galrotro.venue.commerce.domain.presentation.effect

import com.galrotro.analytics.core.model.AndroidAnalyticsActionTarget.AnalyticsAction
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.domain.common.model.venue.commerce.Session
import com.galrotro.domain.common.model.venue.commerce.UserAuthorization
import com.galrotro.domain.common.model.venue.commerce.VenueCommerceDirective

/**
 * The side effects the venue commerce presentation asks for; VenueCommerceEffectService runs
 * each one and maps its outcome back to a message.
 */
sealed class VenueCommerceEffect {
    /**
     * Carries no data, so one shared instance stands for every request.
     */
    object ObserveGalroTroAuthUpdates : VenueCommerceEffect()

    /**
     * eventId is nullable to match the parameter of
     * MenuItemFetchingWorkScheduler.scheduleMenuItemFetchingWork.
     */
    data class ScheduleMenuButtonFetchingBackgroundWork(val eventId: String?) : VenueCommerceEffect()

    /** A null eventId cancels the work scheduled without an event. */
    data class CancelMenuButtonFetchingBackgroundWork(val eventId: String?) : VenueCommerceEffect()

    /**
     * Both IDs are non-null, matching the two String parameters of
     * PurchaseReportingWorkScheduler.invoke.
     */
    data class ReportCompletedPurchase(val sessionId: String, val orderId: String) : VenueCommerceEffect()

    object LogoutPartnerUser : VenueCommerceEffect()

    /**
     * Bundles directive, session and authorization in one value; as a data class, two such effects
     * with equal fields compare equal.
     */
    data class AuthorizePartnerUserForNewSession(
        val directive: VenueCommerceDirective,
        val session: Session,
        val userAuthorization: UserAuthorization,
    ) : VenueCommerceEffect()

    /** Navigation, run by VenueCommerceNavigator. */
    sealed class Navigate : VenueCommerceEffect() {
        /**
         * These four subtypes are both Navigate and VenueCommerceEffect, and only they fit the
         * parameter of VenueCommerceNavigator.navigate.
         */
        data class ByDirective(val directive: VenueCommerceDirective) : Navigate()
        data class ToRallyEventTickets(val eventId: String?) : Navigate()
        object ToPaymentSelection : Navigate()
        object DismissPaymentSelection : Navigate()
    }

    data class AcceptPaymentMethodSelection(val paymentMethod: PaymentMethod) : VenueCommerceEffect()

    data class ExchangeForSingleUsePaymentMethod(
        val paymentMethod: PaymentMethod,
        val session: Session,
    ) : VenueCommerceEffect()

    /**
     * Holds one analytics action per effect.
     */
    data class TrackAnalytics(val action: AnalyticsAction) : VenueCommerceEffect()
}
