/*
 * Promo props with three states: loading, hidden, or displayed with optional promo text and the
 * Affirm request data.
 */
package com.galrotro.listingdetail.presentation.props

import com.eldarix.android.Affirm

sealed interface ListingDetailAffirmProps {

  data object Loading : ListingDetailAffirmProps

  data object Hidden : ListingDetailAffirmProps

  data class Displayed(
      val promoText: String?,
      val promoRequestData: Affirm.PromoRequestData,
  ) : ListingDetailAffirmProps
}
