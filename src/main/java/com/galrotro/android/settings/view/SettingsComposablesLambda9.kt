/*
 * Packs many two-argument callbacks into one class: classId picks the branch, and each branch
 * casts its untyped arguments and forwards them to the wrapped function. Most branches wrap the
 * arguments in a feature message for auth, bulk event selection, bulk ticket sale, sell activity
 * list or listing detail, and return Unit. Id 1 instead returns the function's result as a grid
 * span, and id 0 renders composable content. If an argument does not match the type the chosen id
 * expects, the call fails with ClassCastException.
 */
package com.galrotro.android.settings.view

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.viewinterop.AndroidView
import com.galrotro.android.auth.presentation.AuthMessage
import com.galrotro.android.bulkeventselection.presentation.BulkEventSelectionMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.view.smartpricing.TogglePosition
import com.galrotro.android.sellactivitylist.core.model.ActivityListingFilter
import com.galrotro.android.sellactivitylist.presentation.SellActivityListMessage
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.domain.common.model.sales.BulkSmartPricingRiskPreference
import com.galrotro.domain.common.model.sales.PrelistPayoutMethodType
import com.galrotro.domain.common.model.sales.PricingStrategyType
import com.galrotro.java.tracker.TsmEnumSellPreferencePageType
import com.galrotro.listingdetail.presentation.ListingDetailMessage

/**
 * The type that function must accept depends on classId, which is fixed for each instance.
 */
public class SettingsComposablesLambda9(
    private val function: (Any?) -> Any?,
    private val classId: Byte
) : (Any?, Any?) -> Any? {

    // Content of the connected services card: a full-size view created by a factory remembered per callback.
    private val connectedServicesContent: @Composable () -> Unit = {
        AndroidView(
            factory = remember(function) { SettingsComposablesLambda17(function, 0) },
            modifier = Modifier.fillMaxSize()
        )
    }

    // Each class id stands for one of several small lambdas sharing this class.
    @Suppress("UNCHECKED_CAST")
    public override fun invoke(first: Any?, second: Any?): Any? {
        // The Byte is widened to Int, so negative ids and ids above 14 fall through to the else
        // branch.
        when (classId.toInt()) {
            0 -> {
                (connectedServicesContent as (Composer, Int) -> Unit)(first as Composer, second as Int)
                return Unit
            }
            1 -> {
                // Only here is the function's result returned, cast to GridItemSpan; the second
                // argument is ignored.
                return function(first as LazyGridItemSpanScope) as GridItemSpan
            }
            2 -> {
                val submittedCode = first as String
                val protectedValue = second as ProtectedString
                // The message takes the protected value first and the typed code second, the
                // reverse of the argument order.
                function(AuthMessage.OtpVerification.OnSubmitOtpCode(protectedValue, submittedCode))
                return Unit
            }
            3 -> {
                val submittedCode = first as String
                val protectedValue = second as ProtectedString
                // Same argument order as id 2, but the result is a two-factor message instead of
                // an OTP one.
                function(AuthMessage.TwoFactor.OnSubmitTwoFactorCode(protectedValue, submittedCode))
                return Unit
            }
            // Ids 4, 5 and 6 share one branch, so they send identical SearchResultsReturned
            // messages built from two Ints.
            4, 5, 6 -> {
                function(BulkEventSelectionMessage.SearchResultsReturned(first as Int, second as Int))
                return Unit
            }
            7 -> {
                val payoutType = first as PrelistPayoutMethodType
                val pageType = second as TsmEnumSellPreferencePageType
                function(BulkTicketSaleMessage.Settings.UserSelectedPayout(payoutType, pageType))
                return Unit
            }
            8 -> {
                val currencyCode = first as CurrencyCode
                // Unlike id 7, a null page type is accepted here; a non-null value of another type
                // still throws.
                val pageType = second as TsmEnumSellPreferencePageType?
                function(BulkTicketSaleMessage.Settings.UserSelectedDisplayCurrency(currencyCode, pageType))
                return Unit
            }
            9 -> {
                // Both Ints pass through in order, with no range check here.
                function(BulkTicketSaleMessage.PricingSheet.UserEditedPrice(first as Int, second as Int))
                return Unit
            }
            10 -> {
                val strategyType = first as PricingStrategyType
                // The Int comes second in the call but is passed as the second message argument,
                // after the strategy.
                function(BulkTicketSaleMessage.PricingSheet.UserSelectedPricingMode(strategyType, second as Int))
                return Unit
            }
            11 -> {
                val preference = first as BulkSmartPricingRiskPreference
                function(BulkTicketSaleMessage.PricingSheet.UserSelectedRiskPreference(preference, second as Int))
                return Unit
            }
            12 -> {
                // The Boolean must be non-null; a null second argument throws.
                function(BulkTicketSaleMessage.SmartPricingToggleShown(first as Int, second as Boolean))
                return Unit
            }
            13 -> {
                val offset = first as Offset
                val size = second as IntSize
                // Center of the toggle's bounds.
                val center = Offset(offset.x + size.width / 2.0f, offset.y + size.height / 2.0f)
                // For offset (10, 20) and size 40×30, the center is (30, 35) and the message gets
                // 30, 35, width 40 as an Int and height 30.0 as a Float.
                function(TogglePosition(center.x, center.y, size.width, size.height.toFloat()))
                return Unit
            }
            14 -> {
                val filter = first as ActivityListingFilter
                // The Int comes first in the message, ahead of the filter, the reverse of the
                // argument order.
                function(SellActivityListMessage.ScreenShown(second as Int, filter))
                return Unit
            }
            else -> {
                // Both strings may be null, and the message is built from them unchanged.
                function(ListingDetailMessage.Navigation.Request.Login(first as String?, second as String?))
                return Unit
            }
        }
    }
}
