/*
 * Opens identity verification from the summary screen. Impl reads the verification URL through
 * summaryAsync's successOrNull and the payout details' outstanding requirements. If a URL is
 * present, it hands the unchanged model and a navigation effect to a CustomTabNavDestination for
 * that URL to commit. A non-Loaded model, or a Loaded one without a URL, throws.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleEffects
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.contract.navigation.destination.CustomTabNavDestination
import com.galrotro.oolong.core.UpdateReducer
import com.galrotro.oolong.core.utility.commit
import dev.zacsweers.metro.Inject
import kotlin.Unit
import oolong.Effect

/**
 * The message type is Unit, so the action carries no data and everything it uses comes from the
 * model.
 */
public fun interface SummaryUserStartedIdentityVerificationUpdateReducer : UpdateReducer<
    Unit,
    BulkTicketSaleMessage,
    BulkTicketSaleModel,
    > {
    public operator fun invoke(model: BulkTicketSaleModel, message: Unit): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>>

    @Inject
    public class Impl(private val effects: BulkTicketSaleEffects) : SummaryUserStartedIdentityVerificationUpdateReducer {
        override fun invoke(
            model: BulkTicketSaleModel,
            message: Unit,
        ): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>> {
            return when (model) {
                is BulkTicketSaleModel.Loaded -> {
                    // The safe-call chain yields null if successOrNull returns null or if any of
                    // payoutDetails, outstandingRequirements or verificationUrl is null. Each of
                    // those cases ends in the error below.
                    val verificationUrl = model.summaryAsync
                        .successOrNull()
                        ?.payoutDetails
                        ?.outstandingRequirements
                        ?.verificationUrl

                    verificationUrl?.let {
                        commit(
                            model,
                            effects.navigate(CustomTabNavDestination(it))
                        )
                    } ?: error("Attempted to launch identify verification but verification URL was null")
                }

                else -> error("Attempted to start identity verification on a non-loaded model")
            }
        }
    }
}
