/*
 * Routes analytics actions to tracker events. Each venue commerce action becomes one typed tracker
 * event, built from the action's fields plus an origin from VenueCommerceTrackingHelper, and is
 * then sent through the helper's actionTracker. Shared actions are delegated to
 * SharedAnalyticsActionRepository. The conversion is a single when expression whose branches can
 * return early, so each action produces either exactly one tracked event or none.
 */
package com.galrotro.analytics.data.repository

import com.galrotro.analytics.core.model.AndroidAnalyticsActionTarget.AnalyticsAction
import com.galrotro.analytics.core.repository.AndroidAnalyticsActionRepository
import com.galrotro.analytics.core.repository.SharedAnalyticsActionRepository
import com.galrotro.analytics.data.helper.VenueCommerceTrackingHelper
import com.galrotro.java.tracker.TrackerAction
import com.galrotro.java.tracker.TsmEnumUserTicketsActionButtonUiCategory
import com.galrotro.java.tracker.TsmUserTicketsActionButtonClick
import com.galrotro.java.tracker.TsmUserTicketsActionButtonShow
import com.galrotro.java.tracker.TsmUserVenueCommerceSdkAddToCart
import com.galrotro.java.tracker.TsmUserVenueCommerceSdkBeginCheckout
import com.galrotro.java.tracker.TsmUserVenueCommerceSdkMenuItemSelection
import com.galrotro.java.tracker.TsmUserVenueCommerceSdkPurchase
import com.galrotro.java.tracker.TsmUserVenueCommerceSdkRemoveFromCart

import java.math.BigDecimal

class AndroidAnalyticsActionRepositoryImpl(
    val sharedAnalyticsActionRepository: SharedAnalyticsActionRepository,
    val venueCommerceTrackingHelper: VenueCommerceTrackingHelper,
) : AndroidAnalyticsActionRepository {
    /**
     * An action that is neither VenueCommerce nor SharedAction is ignored silently.
     */
    override fun track(action: AnalyticsAction) {
        if (action is AnalyticsAction.VenueCommerce) {
            trackVenueCommerce(action)
        } else if (action is AnalyticsAction.SharedAction) {
            // No data from the action is passed on, so the shared repository sees only that a
            // shared action happened.
            sharedAnalyticsActionRepository.track()
        }
    }

    private fun trackVenueCommerce(action: AnalyticsAction.VenueCommerce) {
        // Events without a numeric event id or a supported sdk origin are dropped
        val tracking: TrackerAction = when (action) {
            is AnalyticsAction.VenueCommerce.CheckoutBegan -> {
                // eventId is a string, and toLongOrNull gives null for text that is not numeric or
                // does not fit a Long. For example, "123" becomes 123, while "abc" or
                // "9999999999999999999" returns from trackVenueCommerce before anything is
                // tracked.
                TsmUserVenueCommerceSdkBeginCheckout(
                    action.domainSlug,
                    action.eventId.toLongOrNull() ?: return,
                    venueCommerceTrackingHelper.toSdkOrigin(action.sessionOrigin) ?: return,
                )
            }

            is AnalyticsAction.VenueCommerce.CheckoutProgressUpdated -> {
                // CheckoutProgressUpdated is sent as the same begin-checkout event as
                // CheckoutBegan, with the same three fields. Nothing in the tracked data tells the
                // two apart.
                TsmUserVenueCommerceSdkBeginCheckout(
                    action.domainSlug,
                    action.eventId.toLongOrNull() ?: return,
                    venueCommerceTrackingHelper.toSdkOrigin(action.sessionOrigin) ?: return,
                )
            }

            is AnalyticsAction.VenueCommerce.MenuItemSelected -> {
                TsmUserVenueCommerceSdkMenuItemSelection(
                    action.domainSlug,
                    action.eventId.toLongOrNull() ?: return,
                    action.itemId,
                    venueCommerceTrackingHelper.toSdkOrigin(action.sessionOrigin) ?: return,
                ).also {
                    // Optional fields are set on the event after it is built. Only the constructor
                    // arguments, event id and SDK origin, can cause the event to be dropped.
                    it.item_category = action.itemCategory
                    it.item_name = action.itemName
                    it.price = BigDecimal(action.price)
                    it.variant = action.variant
                }
            }

            is AnalyticsAction.VenueCommerce.CompletedPurchase -> {
                TsmUserVenueCommerceSdkPurchase(
                    action.domainSlug,
                    action.eventId.toLongOrNull() ?: return,
                    action.orderId,
                    venueCommerceTrackingHelper.toSdkOrigin(action.sessionOrigin) ?: return,
                ).also {
                    // Discount, tax, tip and total are each converted to BigDecimal, while
                    // quantity is copied unchanged.
                    it.discount_amount = BigDecimal(action.discount)
                    it.quantity = action.quantity
                    it.tax = BigDecimal(action.tax)
                    it.tip_amount = BigDecimal(action.tip)
                    it.total_price = BigDecimal(action.total)
                }
            }

            is AnalyticsAction.VenueCommerce.ItemAddedToCart -> {
                TsmUserVenueCommerceSdkAddToCart(
                    action.domainSlug,
                    action.eventId.toLongOrNull() ?: return,
                    action.itemId,
                    venueCommerceTrackingHelper.toSdkOrigin(action.sessionOrigin) ?: return,
                ).also {
                    it.item_category = action.itemCategory
                    it.item_name = action.itemName
                    it.price = BigDecimal(action.price)
                    it.quantity = action.quantity
                    it.variant = action.variant
                }
            }

            is AnalyticsAction.VenueCommerce.ItemRemovedFromCart -> {
                TsmUserVenueCommerceSdkRemoveFromCart(
                    action.domainSlug,
                    action.eventId.toLongOrNull() ?: return,
                    action.itemId,
                    venueCommerceTrackingHelper.toSdkOrigin(action.sessionOrigin) ?: return,
                ).also {
                    it.item_category = action.itemCategory
                    it.item_name = action.itemName
                    it.price = BigDecimal(action.price)
                    it.quantity = action.quantity
                    it.variant = action.variant
                }
            }

            is AnalyticsAction.VenueCommerce.RootMenuItemActionClick -> {
                // Prompt events take the origin as an optional field rather than a constructor
                // argument. A DEEP_LINK session is therefore still tracked here with ui_origin set
                // to null after the helper reports it, and only a non-numeric eventId drops the
                // event.
                TsmUserTicketsActionButtonClick(
                    action.eventId.toLongOrNull() ?: return,
                    action.buttonText,
                ).also {
                    it.ui_origin = venueCommerceTrackingHelper.toPromptOrigin(action.sessionOrigin)
                    it.domain_slug = action.domainSlug
                }
            }

            is AnalyticsAction.VenueCommerce.RootMenuItemShow -> {
                // Show events are always categorized as FOOD and given the configuration name
                // venue_next, whatever the action contains.
                TsmUserTicketsActionButtonShow(
                    action.eventId.toLongOrNull() ?: return,
                    TsmEnumUserTicketsActionButtonUiCategory.FOOD,
                ).also {
                    it.configuration_name = "venue_next"
                    it.link_cta_text = action.buttonText
                    it.ui_origin = venueCommerceTrackingHelper.toPromptOrigin(action.sessionOrigin)
                    it.domain_slug = action.domainSlug
                }
            }
        }

        // This line is reached only when a branch built an event, because every early return above
        // skips it.
        venueCommerceTrackingHelper.actionTracker.track(tracking)
    }
}
