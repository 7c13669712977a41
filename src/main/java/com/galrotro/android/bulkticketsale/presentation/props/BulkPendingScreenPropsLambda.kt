/*
 * Acts as a no-argument callback that builds a message from the loaded model and hands it to the
 * given dispatcher. The action in the model's args picks the message: CreateListings sends
 * UserTappedCreateListings with the selected payout method type id, and EditListing sends
 * UserTappedEditListing with the action's listing id. Both classId branches run identical logic,
 * so the classId value does not change the outcome.
 */
package com.galrotro.android.bulkticketsale.presentation.props

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.contract.SellAction

class BulkPendingScreenPropsLambda(
    private val loaded: BulkTicketSaleModel.Loaded,
    private val function: (BulkTicketSaleMessage) -> Unit,
    private val classId: Byte,
) : () -> Unit {
    override fun invoke() {
        when (classId.toInt()) {
            0 -> {

                when (val action = loaded.args.action) {
                    is SellAction.CreateListings -> {
                        val payoutMethodTypeId = loaded.preferences.selections.payoutMethodType?.id
                        // Throws IllegalArgumentException with this message when no payout method
                        // type is selected, so the create message is never dispatched with a null
                        // id.
                        requireNotNull(payoutMethodTypeId) {
                            "Payout method type ID must be selected before creating listings"
                        }
                        function(
                            BulkTicketSaleMessage.UserTappedCreateListings(
                                selectedPayoutMethodTypeId = payoutMethodTypeId,
                            )
                        )
                    }

                    is SellAction.EditListing -> {
                        function(
                            BulkTicketSaleMessage.UserTappedEditListing(
                                listingId = action.listingId,
                            )
                        )
                    }
                }
            }

            else -> {

                when (val action = loaded.args.action) {
                    is SellAction.CreateListings -> {
                        val payoutMethodTypeId = loaded.preferences.selections.payoutMethodType?.id
                        // This is the same check as in the first branch: a null payout method type
                        // id throws before any message is dispatched.
                        requireNotNull(payoutMethodTypeId) {
                            "Payout method type ID must be selected before creating listings"
                        }
                        function(
                            BulkTicketSaleMessage.UserTappedCreateListings(
                                selectedPayoutMethodTypeId = payoutMethodTypeId,
                            )
                        )
                    }

                    is SellAction.EditListing -> {
                        function(
                            BulkTicketSaleMessage.UserTappedEditListing(
                                listingId = action.listingId,
                            )
                        )
                    }
                }
            }
        }
    }
}
