/*
 * Models the price-selection screen state as three variants, and builds the right one from two
 * asynchronous results plus the current selection and callbacks. mapToProps checks only the status
 * of the recommendation result to choose between a loaded variant and Loading. Once that result is
 * loaded, a missing recommendation produces the variant without a recommended price. The maximum
 * price becomes null whenever its own result isn't a success, so a loaded state can carry no cap.
 */
package com.galrotro.ticketsale.presentation

import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.presentation.Async
import java.math.BigDecimal

sealed interface TicketSalePriceProps {
    val selectedPrice: Int?
    val maximumPrice: Int?
    val onSelectedPriceChanged: (Int?) -> Unit
    val currencyCode: CurrencyCode
    val onViewEventTapped: () -> Unit
    val isUpdatingPrelistInfo: Boolean

    data class WithRecommendedPrice(
        override val selectedPrice: Int?,
        override val maximumPrice: Int?,
        override val onSelectedPriceChanged: (Int?) -> Unit,
        override val currencyCode: CurrencyCode,
        val recommendedPrice: Int?,
        override val onViewEventTapped: () -> Unit,
        override val isUpdatingPrelistInfo: Boolean
    ) : TicketSalePriceProps

    data class WithoutRecommendedPrice(
        override val selectedPrice: Int?,
        override val maximumPrice: Int?,
        override val onSelectedPriceChanged: (Int?) -> Unit,
        override val currencyCode: CurrencyCode,
        override val onViewEventTapped: () -> Unit,
        override val isUpdatingPrelistInfo: Boolean
    ) : TicketSalePriceProps

    /**
     * Defaults let Loading be built with no arguments, but mapToProps always passes the real
     * selection and currency.
     */
    data class Loading(
        override val selectedPrice: Int? = null,
        override val maximumPrice: Int? = null,
        override val onSelectedPriceChanged: (Int?) -> Unit = {},
        override val currencyCode: CurrencyCode = CurrencyCode.USD
    ) : TicketSalePriceProps {
        // These are declared in the class body rather than the constructor, so the data class
        // leaves them out of equals, hashCode and copy.
        override val onViewEventTapped: () -> Unit = {}
        override val isUpdatingPrelistInfo: Boolean = true
    }

    companion object {
        fun mapToProps(
            priceRecommendationAsync: Async<BigDecimal, *>,
            maxPriceAsync: Async<Int, *>,
            selectedPrice: Int?,
            currencyCode: CurrencyCode,
            onSelectedPriceChanged: (Int?) -> Unit,
            onViewEventTapped: () -> Unit,
            isUpdatingPrelistInfo: Boolean
        ): TicketSalePriceProps {
            return when (priceRecommendationAsync) {
                is Async.Success -> {
                    // BigDecimal.toInt drops any fraction, so a recommendation of 49.99 becomes
                    // 49.
                    val recommendedPrice = priceRecommendationAsync.successOrNull()?.toInt()
                    // Read independently of the recommendation, so a failed or pending maximum
                    // still gives a loaded variant with a null cap.
                    val maxPrice = maxPriceAsync.successOrNull()

                    // Only a non-null recommendation selects WithRecommendedPrice, and the elvis
                    // branch handles the null case.
                    recommendedPrice?.let {
                        WithRecommendedPrice(
                            recommendedPrice = it,
                            selectedPrice = selectedPrice,
                            maximumPrice = maxPrice,
                            onSelectedPriceChanged = onSelectedPriceChanged,
                            currencyCode = currencyCode,
                            onViewEventTapped = onViewEventTapped,
                            isUpdatingPrelistInfo = isUpdatingPrelistInfo
                        )
                    } ?: WithoutRecommendedPrice(
                        selectedPrice = selectedPrice,
                        maximumPrice = maxPrice,
                        onSelectedPriceChanged = onSelectedPriceChanged,
                        currencyCode = currencyCode,
                        onViewEventTapped = onViewEventTapped,
                        isUpdatingPrelistInfo = isUpdatingPrelistInfo
                    )
                }

                else -> {
                    // Every status other than Success reaches this branch, so the maximum price,
                    // callbacks and update flag passed in are not used.
                    Loading(
                        selectedPrice = selectedPrice,
                        currencyCode = currencyCode
                    )
                }
            }
        }
    }
}
