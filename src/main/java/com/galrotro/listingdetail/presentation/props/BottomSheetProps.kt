/*
 * Describes each bottom sheet's content and callbacks as a closed set of cases. Every case passes
 * its own closeAction up to the parent, so a caller can close whichever sheet is shown without
 * matching on its type.
 */
package com.galrotro.listingdetail.presentation.props

import java.util.Date
import kotlinx.collections.immutable.ImmutableList

internal sealed class BottomSheetProps(
    open val closeAction: () -> Unit,
) {

    /**
     * Stands for no sheet shown; its close action does nothing.
     */
    data object None : BottomSheetProps({})

    data class ReturnPolicyMoreInfo(
        override val closeAction: () -> Unit,
        val learnMoreAction: () -> Unit,
        val title: String,
        val body: String,
        val bulletOneHeader: String,
        val bulletOneBody: String,
        val bulletTwoHeader: String,
        val bulletTwoBody: String,
    ) : BottomSheetProps(closeAction) {
        companion object
    }

    data class SellerNotesMoreInfo(
        override val closeAction: () -> Unit,
        val learnMoreAction: () -> Unit,
    ) : BottomSheetProps(closeAction)

    data class QuantitySelect(
        override val closeAction: () -> Unit,
        val availableQuantities: ImmutableList<Int>,
        val selectedQuantity: Int,
        val onQuantitySelected: (quantity: Int) -> Unit,
    ) : BottomSheetProps(closeAction)

    /**
     * learnMoreAction may be null, and imageUrl and inHandDate have defaults, so callers may leave
     * them out.
     */
    internal data class DeliveryInfoMoreInfo(
        override val closeAction: () -> Unit,
        val learnMoreAction: (() -> Unit)?,
        val title: String,
        val body: String,
        val imageUrl: String = "",
        val inHandDate: Date? = null,
    ) : BottomSheetProps(closeAction) {
        companion object
    }

    companion object
}
