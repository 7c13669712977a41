/*
 * Renders a bottom sheet for editing the asking price of the last listing in an EditPrice state.
 * BulkTicketSaleEditPriceBottomSheet picks that listing, reports the edit start, keeps the stepper
 * interaction sources across recompositions and hosts EditPriceBottomSheetContent inside
 * SgBottomSheet. The content stacks a fading title, Header, PriceInputs and BottomButtons, all
 * read straight from the state. Every user action goes back out through the callbacks, and confirm
 * is wrapped to add haptic feedback when the price changed. The previews build states that differ
 * in branch, price tiers, bounds and restrictions.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.compose.preview.SgPreview

/**
 * Opting in is needed because bringIntoViewRequester is ExperimentalFoundationApi; the sheet
 * composes nothing when listingsToEdit is empty.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun BulkTicketSaleEditPriceBottomSheet(
    viewState: BulkTicketSaleState.EditPrice,
    onBuyerDiscountClick: () -> Unit,
    onInputChanged: (String) -> Unit,
    onDecreasePrice: () -> Unit,
    onIncreasePrice: () -> Unit,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    onEditStarted: (BulkTicketRestrictionsResponse?) -> Unit,
) {
    // The last entry is the one edited; with an empty list this returns before the LaunchedEffect,
    // so onEditStarted is never called.
    val listingToSell = viewState.listingsToEdit.lastOrNull() ?: return

    // Keyed on the listings list only, so typing or stepping the price does not re-fire it; a new
    // or changed list reports currentRestrictions again.
    LaunchedEffect(viewState.listingsToEdit) {
        onEditStarted(viewState.currentRestrictions)
    }

    val haptics = LocalHapticFeedback.current
    // Remembered so both sources outlive recomposition; they are only passed down to PriceInputs
    // for its decrease and increase controls.
    val priceDecreaseInteractionSource = remember { MutableInteractionSource() }
    val priceIncreaseInteractionSource = remember { MutableInteractionSource() }

    // Shared horizontal inset; EditPriceBottomSheetContent chains its own vertical padding onto it
    // per section.
    val paddingModifier = Modifier.padding(horizontal = 16.dp)
    SgBottomSheet(
        modifier = Modifier
            .bringIntoViewRequester(BringIntoViewRequester())
            .fillMaxWidth(),
        onXClick = onDismiss,
    ) {
        // The X button and the cancel button both map to onDismiss.
        EditPriceBottomSheetContent(
            title = stringResource(id = R.string.bulk_ticket_sale_edit_price_sheet_title),
            viewState = viewState,
            listingToSell = listingToSell,
            priceModifier = paddingModifier,
            onBuyerDiscountClick = onBuyerDiscountClick,
            onInputChanged = onInputChanged,
            onDecreasePrice = onDecreasePrice,
            onIncreasePrice = onIncreasePrice,
            priceDecreaseInteractionSource = priceDecreaseInteractionSource,
            priceIncreaseInteractionSource = priceIncreaseInteractionSource,
            onDismiss = onDismiss,
            onConfirm = {
                if (listingToSell.asking_price != viewState.newPriceInputState) {
                    // Fires only when the input differs from the listing's asking_price, so
                    // confirming an unchanged price gives no vibration; onConfirm runs either way.
                    haptics.performHapticFeedback(HapticFeedbackType.LongPress)
                }

                onConfirm()
            },
            confirmText = R.string.bulk_ticket_sale_edit_price_sheet_confirm,
        )
    }
}

/**
 * Takes title and confirm text as string resources, so other sheets can reuse the layout with
 * different wording while the callbacks pass straight through.
 */
@Composable
internal fun EditPriceBottomSheetContent(
    @StringRes title: Int,
    @StringRes confirmText: Int,
    viewState: BulkTicketSaleState.EditPrice,
    listingToSell: BulkTicketSaleListing,
    priceModifier: Modifier,
    onBuyerDiscountClick: () -> Unit,
    onInputChanged: (String) -> Unit,
    onDecreasePrice: () -> Unit,
    onIncreasePrice: () -> Unit,
    priceDecreaseInteractionSource: MutableInteractionSource,
    priceIncreaseInteractionSource: MutableInteractionSource,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    // The Box draws the title column and the main column at the same origin, one over the other,
    // not one below the other.
    Box {
        // The title fades out while getSuggestedPricePHLHasFailed is true and fades back in when
        // it turns false.
        AnimatedVisibility(
            visible = !viewState.getSuggestedPricePHLHasFailed,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            Column {
                SgTextBody16Bold(
                    text = stringResource(id = title),
                    modifier = priceModifier.padding(top = 8.dp, bottom = 8.dp),
                )

                SgDivider(transparent = true)
            }
        }

        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // showContent gets the same flag that hides the title, so Header's content and the
            // title are never shown together.
            Header(
                listing = listingToSell,
                showContent = viewState.getSuggestedPricePHLHasFailed,
                modifier = priceModifier.padding(top = 24.dp, bottom = 20.dp)
            )

            SgDivider(transparent = true)

            // buyerDiscount is null when discount_info, buyer_discount_info or display_text is
            // missing anywhere along the chain.
            PriceInputs(
                modifier = priceModifier.padding(top = 20.dp),
                availableEventRestrictions = viewState.availableEventRestrictions,
                priceInputValue = viewState.newPriceInputState,
                priceInputState = viewState.priceInputError,
                onBuyerDiscountClick = onBuyerDiscountClick,
                onInputChanged = onInputChanged,
                onDecreasePrice = onDecreasePrice,
                onIncreasePrice = onIncreasePrice,
                priceDecreaseInteractionSource = priceDecreaseInteractionSource,
                priceIncreaseInteractionSource = priceIncreaseInteractionSource,
                buyerDiscount = listingToSell.discount_info?.buyer_discount_info?.display_text
            )

            Spacer(Modifier.height(24.dp))

            // Confirm is disabled while either a floor or a ceiling error is set, and shows
            // loading while the listing update runs; delete, secondary and cancel-secondary are
            // all switched off.
            BottomButtons(
                modifier = priceModifier,
                loading = viewState.isUpdatingListing,
                isPrimaryActionEnabled = !viewState.hasPriceFloorError && !viewState.hasPriceCeilingError,
                isPrimaryActionDestructive = false,
                primaryActionText = stringResource(id = confirmText),
                onPrimaryActionContent = null,
                onCancel = onDismiss,
                onPrimaryAction = onConfirm,
                onDelete = null,
                onSecondaryAction = null,
                secondaryActionText = null,
                onSecondaryActionContent = null,
                showCancelSecondaryButton = false,
            )
        }
    }
}

// previews

@Composable
private fun PreviewEditPriceBottomSheet() {
    // Uses a default fake listing with every other EditPrice field left at its default.
    SgPreview {
        BulkTicketSaleEditPriceBottomSheet(
            viewState = BulkTicketSaleState.EditPrice(
                listingsToEdit = listOf(BulkTicketSaleListing.fake()),
            ),
            onBuyerDiscountClick = {},
            onInputChanged = { },
            onDecreasePrice = {},
            onIncreasePrice = {},
            onDismiss = {},
            onConfirm = {},
            onEditStarted = {},
        )
    }
}

/**
 * Electronic single-seat listing with one USD tier at 25, placed between floor 20 and ceiling 30,
 * plus BuyerDiscount offered as a restriction set to false.
 */
@Composable
private fun PreviewEditPriceBottomSheetSingle() {
    SgPreview {
        BulkTicketSaleEditPriceBottomSheet(
            viewState = BulkTicketSaleState.EditPrice(
                listingsToEdit = listOf(
                    BulkTicketSaleListing.fake(
                        branch = Branch.Electronic,
                        seats = Seats.SingleSeat(seatNumbers = null, sectionName = "FL"),
                        price_tiers = listOf(
                            PriceTiers(
                                price_id = "12345",
                                currency_code = "USD",
                                price = 25f,
                                tags = emptyList(),
                            ),
                        ),
                    ),
                ),
                availableEventRestrictions = listOf(
                    Pair(BulkTicketListingRestriction.BuyerDiscount, false),
                ),
                priceFloor = 20f,
                priceCeil = 30f,
            ),
            onBuyerDiscountClick = {},
            onInputChanged = { },
            onDecreasePrice = {},
            onIncreasePrice = {},
            onDismiss = {},
            onConfirm = {},
            onEditStarted = {},
        )
    }
}

/**
 * Split single-seat listing at 25 with no bounds or restrictions given, so only the EditPrice
 * defaults apply.
 */
@Composable
private fun PreviewEditPriceBottomSheetSingleNoBottomHalf() {
    SgPreview {
        BulkTicketSaleEditPriceBottomSheet(
            viewState = BulkTicketSaleState.EditPrice(
                listingsToEdit = listOf(
                    BulkTicketSaleListing.fake(
                        branch = Branch.Split,
                        seats = Seats.SingleSeat(seatNumbers = null, sectionName = "FL"),
                        price_tiers = listOf(
                            PriceTiers(
                                price_id = "12345",
                                currency_code = "USD",
                                price = 25f,
                                tags = emptyList(),
                            ),
                        ),
                    ),
                ),
            ),
            onBuyerDiscountClick = {},
            onInputChanged = { },
            onDecreasePrice = {},
            onIncreasePrice = {},
            onDismiss = {},
            onConfirm = {},
            onEditStarted = {},
        )
    }
}

/**
 * Same listing as the previous preview, but every active resale restriction option is listed, each
 * paired with false.
 */
@Composable
private fun PreviewEditPriceBottomSheetSingleNoBottomHalfMinPrice() {
    SgPreview {
        BulkTicketSaleEditPriceBottomSheet(
            viewState = BulkTicketSaleState.EditPrice(
                listingsToEdit = listOf(
                    BulkTicketSaleListing.fake(
                        branch = Branch.Split,
                        seats = Seats.SingleSeat(seatNumbers = null, sectionName = "FL"),
                        price_tiers = listOf(
                            PriceTiers(
                                price_id = "12345",
                                currency_code = "USD",
                                price = 25f,
                                tags = emptyList(),
                            ),
                        ),
                    ),
                ),
                availableEventRestrictions = ResaleRestriction.activeRestrictionOptions
                    .mapNotNull { restrictionType -> restrictionType to false }
                    .toList(),
            ),
            onBuyerDiscountClick = {},
            onInputChanged = { },
            onDecreasePrice = {},
            onIncreasePrice = {},
            onDismiss = {},
            onConfirm = {},
            onEditStarted = {},
        )
    }
}
