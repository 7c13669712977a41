/*
 * Models the extra-information rows on a listing's details as a closed set of variants, so a when
 * over a row can be exhaustive. Delivery takes its more-info callback as a constructor argument,
 * while every other variant declares onMoreInfoClicked in its class body.
 */
package com.galrotro.listingdetail.presentation.props

import com.galrotro.domain.common.model.core.CurrencyCode
import java.math.BigDecimal

sealed interface ListingDetailsAdditionalInfoRowProps {
  /**
   * Because the callback is a constructor property, it takes part in equals and hashCode, so two
   * otherwise identical rows holding different lambdas compare unequal.
   */
  data class Delivery(
    val iconUrl: String?,
    val primaryLabel: String,
    val secondaryLabel: String?,
    val showMoreInfoIcon: Boolean,
    val onMoreInfoClicked: () -> Unit,
  ) : ListingDetailsAdditionalInfoRowProps

  data class Cheapest(
    val ticketCount: Int,
  ) : ListingDetailsAdditionalInfoRowProps {
    val onMoreInfoClicked = {
    }
  }

  data class CheapestInSection(
    val priceDifferenceToSecondCheapest: BigDecimal?,
    val ticketCountInSectionAtPrice: Int,
    val currencyCode: CurrencyCode,
    val qualifyCurrencySymbols: Boolean,
  ) : ListingDetailsAdditionalInfoRowProps {
    val onMoreInfoClicked = {
    }
  }

  data class CheapestInArea(
    val areaLabel: String,
    val ticketCount: Int,
  ) : ListingDetailsAdditionalInfoRowProps {
    val onMoreInfoClicked = {
    }
  }

  data class BestDeal(
    val hasPerks: Boolean,
  ) : ListingDetailsAdditionalInfoRowProps {
    val onMoreInfoClicked = {
    }
  }

  data class BestDealInSection(
    val hasPerks: Boolean,
  ) : ListingDetailsAdditionalInfoRowProps {
    val onMoreInfoClicked = {
    }
  }

  data class BestDealInArea(
    val areaLabel: String,
    val hasPerks: Boolean,
  ) : ListingDetailsAdditionalInfoRowProps {
    val onMoreInfoClicked = {
    }
  }
}
