/*
 * Builds the quantity-selection state from a Model and wraps the dispatch function in two
 * callbacks that send ListingDetailMessage values. The equality, hashing and string output are
 * written by hand over all five fields, including the two callbacks.
 */
package com.galrotro.listingdetail.presentation.props

import com.galrotro.listingdetail.presentation.ListingDetailMessage
import com.galrotro.listingdetail.presentation.Model
import kotlinx.collections.immutable.ImmutableList

public class SplitsProps(
    public val splits: ImmutableList<*>,
    public val selectedSplit: Int,
    public val isEticket: Boolean,
    public val onQuantitySelected: (Int) -> Unit,
    public val onUserTappedQuantityButton: () -> Unit,
) {
    public companion object {
        /**
         * Copies the available and selected quantities and the listing's e-ticket flag from the
         * model. Each call creates new lambdas that capture the given dispatch: a quantity pick
         * sends UserSelectedQuantity with that number, and a tap sends UserTappedQuantityButton.
         */
        public fun fromModel(
            model: Model,
            dispatch: (ListingDetailMessage) -> Unit,
        ): SplitsProps {
            return SplitsProps(
                splits = model.splitsModel.availableQuantities,
                selectedSplit = model.splitsModel.selectedQuantity,
                isEticket = model.args.listing.isEticket,
                onQuantitySelected = {
                    dispatch(ListingDetailMessage.UserSelectedQuantity(it))
                },
                onUserTappedQuantityButton = {
                    dispatch(ListingDetailMessage.UserTappedQuantityButton)
                },
            )
        }
    }

    /**
     * Callbacks are compared by reference, because lambdas use identity equality. Two results of
     * separate fromModel calls are therefore unequal even when the model data is the same.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SplitsProps) return false

        if (splits != other.splits) return false
        if (selectedSplit != other.selectedSplit) return false
        if (isEticket != other.isEticket) return false
        if (onQuantitySelected != other.onQuantitySelected) return false
        if (onUserTappedQuantityButton != other.onUserTappedQuantityButton) return false

        return true
    }

    /**
     * Uses the usual multiply-by-31 combination over the same fields that equals compares, so
     * equal objects hash the same. selectedSplit is added as its raw Int value.
     */
    override fun hashCode(): Int {
        var result = splits.hashCode()
        result = 31 * result + selectedSplit
        result = 31 * result + isEticket.hashCode()
        result = 31 * result + onQuantitySelected.hashCode()
        result = 31 * result + onUserTappedQuantityButton.hashCode()
        return result
    }

    /**
     * Callbacks print their default object string, not their behaviour.
     */
    override fun toString(): String {
        return "SplitsProps(" +
            "splits=$splits, " +
            "selectedSplit=$selectedSplit, " +
            "isEticket=$isEticket, " +
            "onQuantitySelected=$onQuantitySelected, " +
            "onUserTappedQuantityButton=$onUserTappedQuantityButton)"
    }
}
