/*
 * Builds one kotlinx.serialization serializer on demand, chosen by a one-byte id, behind a single
 * () -> Any? type. Id 0 gives a contextual BigDecimal serializer, which is resolved when it is
 * used. Ids 1 to 25 call a static function on the matching response, ticket or transaction model
 * and return its result. Ids 26 to 28 and the else branch build the enum and list serializers for
 * the payout navigation arguments. The file-level suppression lets the code reach kotlinx's
 * internal ArrayListSerializer and EnumSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.galrotro.api.model.sales

import com.galrotro.api.model.response.ShippingAddressesResponse
import com.galrotro.api.model.response.SingleUseTokenResponse
import com.galrotro.api.model.response.TrackedEventsResponse
import com.galrotro.api.model.response.TrackedPerformersResponse
import com.galrotro.api.model.response.TrendingItemData
import com.galrotro.api.model.response.VenueConfigsResponse
import com.galrotro.api.model.response.VenuesResponse
import com.galrotro.api.model.tickets.ThirdPartyFulfillment
import com.galrotro.api.model.tickets.ThirdPartyStatus
import com.galrotro.api.model.tickets.ThirdPartyStatusType
import com.galrotro.api.model.tickets.TicketGroupHistoryDefault
import com.galrotro.api.model.tickets.TicketGroupHistoryListing
import com.galrotro.api.model.tickets.TicketGroupHistoryPurchase
import com.galrotro.api.model.tickets.TicketGroupHistorySale
import com.galrotro.api.model.tickets.TicketGroupHistoryThirdParty
import com.galrotro.api.model.tickets.TicketGroupHistoryTicketIngestion
import com.galrotro.api.model.tickets.TicketGroupHistoryTransfer
import com.galrotro.api.model.tickets.ingestions.barcode.BarcodeEventsResponse
import com.galrotro.api.model.tickets.ingestions.barcode.BarcodePerformersResponse
import com.galrotro.api.model.tickets.ingestions.barcode.BarcodeSectionsResponse
import com.galrotro.api.model.tickets.ingestions.barcode.BarcodeValidateRequest
import com.galrotro.api.model.tickets.ingestions.barcode.BarcodeValidateResponse
import com.galrotro.api.model.transactions.Transaction
import com.galrotro.api.model.transactions.TransactionsGalroTroResponse
import com.galrotro.contract.navigation.destination.PayoutCountry
import com.galrotro.contract.navigation.destination.PayoutNavDestination
import com.galrotro.contract.navigation.destination.PayoutUiOrigin
import com.galrotro.domain.common.model.payouts.PayoutBankSupportedCountry
import java.math.BigDecimal
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.EnumSerializer

/** Shared serializer factory; [classId] selects which serializer is built. */
class PreTransferInfoLambda0(@JvmField val classId: Byte) : () -> Any? {

    /**
     * Cases 0, 26 and 27 construct a new serializer object on every call, and this class stores
     * none, so a caller that wants one shared instance must keep the result itself.
     */
    override fun invoke(): Any? {
        // The byte is widened to Int before matching. For example, classId 26 selects the
        // PayoutCountry enum case, while a byte of -1 stays -1, matches no case and reaches else.
        when (classId.toInt()) {
            // There is no fallback serializer and no type-argument serializers. When used, it must
            // find a BigDecimal serializer in the SerializersModule, or encoding and decoding
            // throw a SerializationException.
            0 -> return ContextualSerializer(BigDecimal::class, null, emptyArray())
            // Each id is fixed to one model class. Renumbering or inserting a case changes which
            // serializer an existing id returns.
            1 -> return ShippingAddressesResponse.`$r8$lambda$dooUclitNyQfDcQ6C_0owlHvw1Y`()
            2 -> return SingleUseTokenResponse.`$r8$lambda$3Gu2EWqwps1Rbqa4tmqzeejtEHU`()
            3 -> return TrackedEventsResponse.`$r8$lambda$QTG8HQVmwDdGkC4CSjeLFvQhOYs`()
            4 -> return TrackedPerformersResponse.`$r8$lambda$7hGh6lwRd5hpu8eMp2wC11SyaFU`()
            // The nested Trend type and its Style type each have their own id, 5 and 6.
            5 -> return TrendingItemData.Trend.`$r8$lambda$BCoYCYtX2uRRl_WUduaMOpOK5kE`()
            6 -> return TrendingItemData.Trend.Style.`$r8$lambda$q81_56bY2CmxgH0QfotdjP5LrVk`()
            7 -> return VenueConfigsResponse.`$r8$lambda$UdfJCCpE0ZYrHa2X0bQ84Ob7T3M`()
            8 -> return VenuesResponse.`$r8$lambda$Qa0wmIDC70YKI2q3egOGwSAw404`()
            9 -> return ThirdPartyFulfillment.`$r8$lambda$yTuQBNrxV7oMdN3SWhOxoPKNtc8`()
            10 -> return ThirdPartyStatus.`$r8$lambda$xhSh9iANVzrRraXt6HfUoUa8w6s`()
            11 -> return ThirdPartyStatusType.`$r8$lambda$N_o0y73DaOFT8KLs7O2BYp2kNxA`()
            12 -> return TicketGroupHistoryDefault.`$r8$lambda$6PWzSp5sVYw1RNDQllc6KJEy50I`()
            13 -> return TicketGroupHistoryListing.`$r8$lambda$_1YPxb0Bwq5Zqv9MN9e22ZYMUr8`()
            14 -> return TicketGroupHistoryPurchase.`$r8$lambda$MJKdYo4E9L9XStB9iqZKAIooYWA`()
            15 -> return TicketGroupHistorySale.`$r8$lambda$e3oC3SiR__QuYqDcyTjoT2bhOOM`()
            16 -> return TicketGroupHistoryThirdParty.`$r8$lambda$EpnXUauCAUDkdidxOK2DNqpOI_g`()
            17 -> return TicketGroupHistoryTicketIngestion.`$r8$lambda$6t7VgGBqfSVj7f0dH9vrlnWJGK8`()
            18 -> return TicketGroupHistoryTransfer.`$r8$lambda$kBLpthytA_RN5VpjUPqCEbMr7wk`()
            19 -> return BarcodeEventsResponse.`$r8$lambda$CiwX5iL6KxEcniYo0Pj064we084`()
            20 -> return BarcodePerformersResponse.`$r8$lambda$xyWdnua7Vgr0tds6UwtcA7gY9Go`()
            21 -> return BarcodeSectionsResponse.`$r8$lambda$nKEj0PXgOb4hk2gBehpdUhFtc9s`()
            22 -> return BarcodeValidateRequest.`$r8$lambda$44dkwFJbweIRIquuAu_5ANfyRVQ`()
            23 -> return BarcodeValidateResponse.`$r8$lambda$vsiOx8CAUbPMO7MpwfoU4KGdyS8`()
            24 -> return Transaction.`$r8$lambda$J2togA10DVy9ai_8N9KltlLSG_U`()
            25 -> return TransactionsGalroTroResponse.`$r8$lambda$Bwk1TcVvvx3BexH0f7h8r5P4VfI`()
            26 -> {
                // values() lists the constants in declaration order, and EnumSerializer matches
                // encoded values against them. The string becomes the descriptor's serial name, so
                // renaming the enum class does not change it.
                val values = PayoutCountry.values()
                return EnumSerializer("com.galrotro.contract.navigation.destination.PayoutCountry", values)
            }
            27 -> {
                val companion = PayoutNavDestination.Args.Companion
                // Serializes an ArrayList whose elements each use PayoutBankSupportedCountry's own
                // serializer.
                return ArrayListSerializer(PayoutBankSupportedCountry.Companion.serializer())
            }
            28 -> {
                val companion2 = PayoutNavDestination.Args.Companion
                // Returns the serializer from PayoutCountry's companion, rather than building an
                // EnumSerializer directly as case 26 does.
                return PayoutCountry.Companion.serializer()
            }
            else -> {
                // Catch-all case: any id above 28, and any negative id, returns the PayoutUiOrigin
                // serializer instead of raising an error.
                val companion3 = PayoutNavDestination.Args.Companion
                return PayoutUiOrigin.Companion.serializer()
            }
        }
    }
}
