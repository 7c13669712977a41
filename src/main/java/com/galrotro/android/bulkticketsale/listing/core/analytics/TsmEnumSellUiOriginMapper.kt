/*
 * Maps the app's UiOrigin onto five separate tracker enums, with one extension function per enum.
 * Each function translates a constant to its same-named counterpart. The functions are internal,
 * so only this module can call them, and they share no state.
 */
package com.galrotro.android.bulkticketsale.listing.core.analytics

import com.galrotro.android.contract.UiOrigin
import com.galrotro.java.tracker.TsmEnumSellCreateUiOrigin
import com.galrotro.java.tracker.TsmEnumSellMinimumPriceUiOrigin
import com.galrotro.java.tracker.TsmEnumSellShowUiOrigin
import com.galrotro.java.tracker.TsmEnumSellSmartPricingUiOrigin
import com.galrotro.java.tracker.TsmEnumSellWhatIsSmartPricingUiOrigin

/*
 * This file contains extension functions to convert our own [UiOrigin] to the corresponding
 * TSM-specific Enums for tracking purposes.
 */

internal fun UiOrigin.toTsmEnumSellCreateUiOrigin(): TsmEnumSellCreateUiOrigin = when (this) {
    // There is no else branch, so if UiOrigin gains a constant, this mapper and the four others
    // stop compiling until each gets a branch.
    UiOrigin.EVENT_TICKET -> TsmEnumSellCreateUiOrigin.EVENT_TICKET
    UiOrigin.MY_TICKETS -> TsmEnumSellCreateUiOrigin.MY_TICKETS
}

internal fun UiOrigin.toTsmEnumSellMinimumPriceUiOrigin(): TsmEnumSellMinimumPriceUiOrigin = when (this) {
    UiOrigin.EVENT_TICKET -> TsmEnumSellMinimumPriceUiOrigin.EVENT_TICKET
    UiOrigin.MY_TICKETS -> TsmEnumSellMinimumPriceUiOrigin.MY_TICKETS
}

internal fun UiOrigin.toTsmEnumSellShowUiOrigin(): TsmEnumSellShowUiOrigin = when (this) {
    UiOrigin.EVENT_TICKET -> TsmEnumSellShowUiOrigin.EVENT_TICKET
    UiOrigin.MY_TICKETS -> TsmEnumSellShowUiOrigin.MY_TICKETS
}

/**
 * Each target enum is a distinct type, so the result of one mapper cannot be passed where another
 * tracker enum is expected.
 */
internal fun UiOrigin.toTsmEnumSellSmartPricingUiOrigin(): TsmEnumSellSmartPricingUiOrigin = when (this) {
    UiOrigin.EVENT_TICKET -> TsmEnumSellSmartPricingUiOrigin.EVENT_TICKET
    UiOrigin.MY_TICKETS -> TsmEnumSellSmartPricingUiOrigin.MY_TICKETS
}

internal fun UiOrigin.toTsmEnumSellWhatIsSmartPricingUiOrigin(): TsmEnumSellWhatIsSmartPricingUiOrigin = when (this) {
    UiOrigin.EVENT_TICKET -> TsmEnumSellWhatIsSmartPricingUiOrigin.EVENT_TICKET
    UiOrigin.MY_TICKETS -> TsmEnumSellWhatIsSmartPricingUiOrigin.MY_TICKETS
}
