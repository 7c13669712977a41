/*
 * Handles dismissal of the bottom sheet on a loaded model and always hides the sheet. When the
 * dismissed sheet was the upload sheet, it resets the UGC upload state and the selected image. It
 * marks the summary as loading when the summary needs a reload. It returns at most one effect,
 * chosen by a when, and throws for a model that is not Loaded.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleBottomSheetState
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleEffects
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage.OnBottomSheetDismissed
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.bulkticketsale.presentation.ugc.UgcUploadSheetState
import com.galrotro.oolong.core.UpdateReducer
import com.galrotro.presentation.Async
import dev.zacsweers.metro.Inject
import oolong.Effect
import oolong.effect.none

internal fun interface OnBottomSheetDismissedUpdateReducer :
    UpdateReducer<OnBottomSheetDismissed, BulkTicketSaleMessage, BulkTicketSaleModel> {
    operator fun invoke(model: BulkTicketSaleModel, subMessage: OnBottomSheetDismissed): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>>

    @Inject
    class Impl(
        private val effects: BulkTicketSaleEffects,
    ) : OnBottomSheetDismissedUpdateReducer {
        override fun invoke(
            model: BulkTicketSaleModel,
            subMessage: OnBottomSheetDismissed,
        ): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>> {
            return when (model) {
                is BulkTicketSaleModel.Loaded -> {
                    val currentUgcUploadSheetState = model.ugcUploadSheetState
                    val currentSummaryAsync = model.summaryAsync
                    val currentBottomSheetState = model.bottomSheetState
                    // A reload needs three things: the settings sheet is open, the quantity
                    // differs from the one the sheet opened with, and the summary was requested
                    // before. For example, initialQuantity 2 and quantity 4 with summaryAsync in
                    // any state but Uninitialized reloads, while the same change with
                    // Uninitialized does not.
                    val shouldReloadSummary = currentBottomSheetState is BulkTicketSaleBottomSheetState.Summary.Settings &&
                        currentBottomSheetState.initialQuantity != model.preferences.selections.quantity && currentSummaryAsync !is Async.Uninitialized
                    // Only dismissing the upload sheet sets the upload state to Idle and clears
                    // the selected image; other sheets keep both.
                    val isUpload = currentBottomSheetState is BulkTicketSaleBottomSheetState.UgcUpload
                    // The cancel effect runs only while an upload is in progress, and the summary
                    // load only when the summary reloads; in every other case no effect is returned.
                    val canCancelUpload = isUpload && currentUgcUploadSheetState is UgcUploadSheetState.Uploading
                    (
                        model.copy(
                            bottomSheetState = BulkTicketSaleBottomSheetState.Hidden,
                            ugcUploadSheetState = if (isUpload) UgcUploadSheetState.Idle else currentUgcUploadSheetState,
                            ugcSelectedImageUri = if (isUpload) null else model.ugcSelectedImageUri,
                            summaryAsync = if (shouldReloadSummary) Async.Loading else currentSummaryAsync,
                        ) to when {
                            // Checked first, so if both conditions held, the cancel would be
                            // returned and no summary load would start.
                            canCancelUpload -> effects.cancelUgcUpload()
                            // Built from the model's current selections and listing, while
                            // summaryAsync is set to Loading in the same update.
                            shouldReloadSummary -> effects.loadSummary(
                                quantity = model.preferences.selections.quantity,
                                selectedPayoutMethodTypeId = model.preferences.selections.payoutMethodType?.id,
                                prelistEvents = model.prelistEvents,
                                selectedCurrencyCode = model.preferences.selections.displayCurrency,
                                listing = model.listing,
                            )
                            else -> none()
                        }
                        )
                }

                else -> {
                    error("Attempted to dismiss bottom sheet on a non-loaded model")
                }
            }
        }
    }
}
