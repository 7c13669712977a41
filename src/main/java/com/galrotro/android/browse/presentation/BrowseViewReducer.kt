/*
 * Maps the Browse screen model to renderable props. The injected implementation delegates to
 * browseProps, and a companion holds static builders for the toast, location prompt, notification
 * bell and notification prompt. Each builder wraps send in BrowseMessageAction with a fixed id, so
 * those ids must match the table in BrowseMessageAction for a tap to send the right Message.
 */
package com.galrotro.android.browse.presentation

import com.galrotro.android.incentiveprogram.presentation.props.IncentiveProgramToastProps
import com.galrotro.android.pricedisplay.PriceDisplayHelper
import com.galrotro.presentation.Async
import com.galrotro.pricing.core.logic.GetDisplayPriceLogic
import dev.zacsweers.metro.Inject

public interface BrowseViewReducer {

  /** Maps the model to the props the Browse screen renders; [send] dispatches messages back. */
  public operator fun invoke(model: Model, send: (message: Message) -> Unit): Props

  @Inject
  public class Impl(
    public val priceHelper: PriceDisplayHelper,
    public val getDisplayPriceLogic: GetDisplayPriceLogic,
  ) : BrowseViewReducer {

    /**
     * All mapping is delegated to browseProps with the same model and send.
     */
    override fun invoke(model: Model, send: (message: Message) -> Unit): Props = browseProps(model, send)

    public companion object {
      @JvmStatic
      public fun incentiveProgramToastProps(
        model: Model,
        send: (message: Message) -> Unit,
      ): IncentiveProgramToastProps? {
        val incentiveProgramToast = model.incentiveProgramToast
        if (incentiveProgramToast != null) {
          // Once shown the toast stays; otherwise it waits until content is loaded and no overlay is open.
          val canShowToast = model.isIncentiveProgramToastShown ||
            (model.browseContent is Async.Success &&
              !model.showFilterPanel &&
              !model.showLocationPermissionPrompt &&
              !model.showNotificationPermissionPrompt)
          // A promo-code toast on screen blocks this toast even after it has been shown. Example:
          // toast already shown while content is still loading gives canShowToast true, so props
          // are returned unless the promo toast is up.
          if (!model.isPromoCodeToastShown && canShowToast) {
            // Ids 3, 4 and 5 send the toast clicked, dismissed and shown messages, in that order.
            return IncentiveProgramToastProps(
              incentiveProgramToast.promotion.banner.title,
              incentiveProgramToast.promotion.endDate,
              incentiveProgramToast.promotion.banner.cta,
              BrowseMessageAction(send, 3),
              BrowseMessageAction(send, 4),
              BrowseMessageAction(send, 5),
            )
          }
        }
        // Null means no toast renders, either because there is no toast data or because it is
        // blocked.
        return null
      }

      // Always built; the show flag controls visibility. Ids 6, 7, 8, 9 and 11 send eligibility
      // requested, shown, dismissed, confirmed and permission granted.
      @JvmStatic
      public fun locationPermissionPromptProps(
        model: Model,
        send: (message: Message) -> Unit,
      ): BrowseLocationPermissionPromptProps = BrowseLocationPermissionPromptProps(
        model.showLocationPermissionPrompt,
        BrowseMessageAction(send, 6),
        BrowseMessageAction(send, 7),
        BrowseMessageAction(send, 8),
        BrowseMessageAction(send, 9),
        BrowseMessageAction(send, 11),
      )

      @JvmStatic
      public fun notificationBellProps(
        model: Model,
        send: (message: Message) -> Unit,
      ): BrowseNotificationBellProps? {
        // The bell needs all three: hub enabled, a hub notification received and a logged-in user;
        // any one false gives null.
        if (model.isNotificationHubEnabled && model.hasReceivedHubNotification && model.isLoggedIn) {
          return BrowseNotificationBellProps(
            model.unreadNotificationCount,
            BrowseMessageAction(send, 12),
          )
        }
        return null
      }

      // Always built with the show flag; ids 13, 14 and 15 send shown, dismissed and confirmed.
      @JvmStatic
      public fun notificationPermissionPromptProps(
        model: Model,
        send: (message: Message) -> Unit,
      ): BrowseNotificationPermissionPromptProps = BrowseNotificationPermissionPromptProps(
        model.showNotificationPermissionPrompt,
        BrowseMessageAction(send, 13),
        BrowseMessageAction(send, 14),
        BrowseMessageAction(send, 15),
      )
    }
  }
}
