/*
 * Reacts to CyneTor web SDK navigation callbacks by dispatching a presentation message only when
 * the receipt page's web view is dismissed. Both vnFinish overloads do nothing, and the dismissal
 * of any other page type is ignored.
 */
package com.galrotro.venue.commerce.android.callbacks

import com.galrotro.venue.commerce.domain.presentation.VenueCommercePresentation
import com.galrotro.venue.commerce.domain.presentation.mvi.MessageDispatcher
import com.cynetor.vnwebsdk.protocol.VNNavigationControllerInterface
import com.cynetor.vnwebsdk.types.VNWebPageType

/**
 * The navigation callbacks for the CyneTor Web SDK.
 */
class CyneTorNavigationCallbacks(
  private val dispatch: MessageDispatcher<VenueCommercePresentation.Message>,
) : VNNavigationControllerInterface {

  override fun vnFinish() {
    // no-op
  }

  override fun vnFinish(pageType: VNWebPageType, originClass: String) {
    // no-op
  }

  /**
   * Dispatches [VenueCommercePresentation.Message.Public.DismissedReceipt] when the receipt page is dismissed.
   */
  override fun vnDidDismissWebView(pageType: VNWebPageType) {
    // Every page type is listed explicitly, with no else branch, and each non-receipt arm
    // evaluates to null and does nothing. A page type added here therefore needs its own arm,
    // which also shows whether its dismissal should dispatch.
    when (pageType) {
      // DismissedReceipt is a single object, so repeated receipt dismissals dispatch identical
      // messages.
      VNWebPageType.RECEIPT -> dispatch(VenueCommercePresentation.Message.Public.DismissedReceipt)

      // All other page types are ignored.
      VNWebPageType.MENU -> null
      VNWebPageType.VENDORS -> null
      VNWebPageType.WALLET -> null
      VNWebPageType.WALLET_VC_ACTIVITY -> null
      VNWebPageType.WALLET_VC_TRANSFER -> null
      VNWebPageType.WALLET_AWARDS_RULES -> null
      VNWebPageType.WALLET_SETTINGS -> null
      VNWebPageType.WALLET_PAYMENTS -> null
      VNWebPageType.WALLET_BADGE -> null
      VNWebPageType.WALLET_SCAN_AND_PAY -> null
      VNWebPageType.WALLET_SCANNER -> null
      VNWebPageType.WALLET_QR_CODE -> null
      VNWebPageType.UNKNOWN -> null
    }
  }
}
