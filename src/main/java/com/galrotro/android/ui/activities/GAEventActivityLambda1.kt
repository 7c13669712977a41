/*
 * Supplies four activity callbacks through one Function2 whose byte id picks the branch. Ids 0 and
 * 1, and any id other than 0, 1 or 2, are composable bodies that take a Composer and change flags.
 * Id 2 instead takes an Int height and a Boolean and resizes the bottom sheet peek. Each
 * composable branch follows one pattern: ask the composer whether to run, then read the next
 * remembered slot for each callback and rebuild it only when its input changed or the slot is
 * still empty, then pass the callbacks to a shared composable. Remembered slots are read by
 * position, so the order of rememberedValue calls in each branch must stay the same across
 * recompositions.
 */
package com.galrotro.android.ui.activities

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.galrotro.android.R
import com.galrotro.android.design.compose.component.composite.DesignSystemErrorStateAction
import com.galrotro.android.design.compose.component.composite.DesignSystemErrorState_OadGlvw
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.event.ga.GaListingComposables
import com.galrotro.android.event.ga.GeneralAdmissionComposables
import com.galrotro.android.event.ui.listing.AdaWarningDialogComposables
import com.galrotro.android.event.ui.quantityupfront.QuantityUpfrontComposables
import com.galrotro.domain.common.model.event.Event

/**
 * Shared body for several [GAEventActivity] lambdas; [`$id`] selects which one runs.
 */
class GAEventActivityLambda1(
    val activity: GAEventActivity,
    val `$id`: Byte
) : Function2<Any?, Any?, Any?> {
    /**
     * Both arguments are untyped and each branch casts them, so passing the wrong kinds of value
     * for the chosen id throws ClassCastException.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        return when {
            `$id`.toInt() == 0 -> {
                val `$composer` = first as Composer
                val `$changed` = second as Int
                // When the low two bits of the flags are 0b10, the caller reports no change, so
                // shouldExecute may let the composer skip this body. Otherwise the body runs.
                if (`$composer`.shouldExecute(`$changed` and 0b0011 != 0b0010, `$changed` and 0b0001)) {
                    val visibleCostItemization = activity.props.visibleCostItemization
                    // changed compares by equality, so a new itemization value rebuilds the
                    // breakdown click callback. A null itemization gets the callback
                    // GAEventActivityLambda27 builds with id 1 instead of one that captures the
                    // itemization.
                    val costItemizationChanged = `$composer`.changed(visibleCostItemization)
                    var onBreakdownPriceDescriptionButtonClick = `$composer`.rememberedValue()

                    if (costItemizationChanged || onBreakdownPriceDescriptionButtonClick === Composer.Companion.Empty) {
                        onBreakdownPriceDescriptionButtonClick = if (visibleCostItemization == null) {
                            GAEventActivityLambda27(1)
                        } else {
                            GAEventActivityLambda65(activity, visibleCostItemization, 0)
                        }

                        `$composer`.updateRememberedValue(onBreakdownPriceDescriptionButtonClick)
                    }

                    val props = activity.props
                    // changedInstance compares by identity, so the dismiss callback is rebuilt
                    // only when a different activity instance is seen.
                    val activityChanged = `$composer`.changedInstance(activity)
                    var onDismissRequest = `$composer`.rememberedValue()
                    if (activityChanged || onDismissRequest === Composer.Companion.Empty) {
                        onDismissRequest = GAEventActivityLambda2(activity, 9)
                        `$composer`.updateRememberedValue(onDismissRequest)
                    }

                    // The price breakdown sheet is emitted on every run. It comes before the
                    // optional quantity sheet and warning dialog, and that order fixes the order
                    // of their groups.
                    GeneralAdmissionComposables.PriceBreakdownBottomSheet(
                        props,
                        onBreakdownPriceDescriptionButtonClick as Function0<Unit>,
                        onDismissRequest as Function0<Unit>,
                        `$composer`,
                        GeneralAdmissionComposables.Props.`$stable` or 0xc00
                    )

                    // Seller mode and a taxonomy that does not use a saved quantity both open and
                    // close an empty group under the same key, so only the else branch adds slots.
                    // Seller mode is checked first and wins even when the taxonomy uses a saved
                    // quantity.
                    when {
                        activity.isSellerMode -> {
                            `$composer`.startReplaceGroup(1516832042)
                            `$composer`.endReplaceGroup()
                        }

                        !activity.event.taxonomyType.usesSavedQuantity -> {
                            `$composer`.startReplaceGroup(1516832042)
                            `$composer`.endReplaceGroup()
                        }

                        else -> {
                            `$composer`.startReplaceGroup(1516629271)
                            val event = activity.event
                            // There is no change key here because these two callbacks capture
                            // nothing from the activity. They are created once and reused while
                            // this group stays in the composition.
                            var onDismiss = `$composer`.rememberedValue()
                            if (onDismiss === Composer.Companion.Empty) {
                                onDismiss = GAEventActivityLambda27(2)
                                `$composer`.updateRememberedValue(onDismiss)
                            }
                            var onDone = `$composer`.rememberedValue()
                            if (onDone === Composer.Companion.Empty) {
                                onDone = GAEventActivityLambda27(3)
                                `$composer`.updateRememberedValue(onDone)
                            }
                            QuantityUpfrontComposables.BottomSheet(
                                event,
                                onDismiss as Function0<Unit>,
                                onDone as Function0<Unit>,
                                `$composer`,
                                Event.`$stable` or 0xdb0
                            )
                            `$composer`.endReplaceGroup()
                        }
                    }

                    // The listing is read once so that the null check and the listing captured
                    // below are the same value.
                    val listing = activity.adaWarningListing

                    when {
                        listing == null -> {
                            `$composer`.startReplaceGroup(1516887159)
                            `$composer`.endReplaceGroup()
                        }

                        else -> {
                            `$composer`.startReplaceGroup(1516887160)
                            val dismissChanged = `$composer`.changedInstance(activity)
                            var onDismissClick = `$composer`.rememberedValue()
                            if (dismissChanged || onDismissClick === Composer.Companion.Empty) {
                                onDismissClick = GAEventActivityLambda2(activity, 10)
                                `$composer`.updateRememberedValue(onDismissClick)
                            }
                            // Proceed depends on both the activity and the listing, so a new
                            // listing with the same activity still rebuilds it. The
                            // non-short-circuit or runs both changedInstance calls every time,
                            // which keeps the composer's slot reads in the same positions.
                            val proceedChanged = `$composer`.changedInstance(activity) or `$composer`.changedInstance(listing)
                            var onProceedClick = `$composer`.rememberedValue()
                            if (proceedChanged || onProceedClick === Composer.Companion.Empty) {
                                onProceedClick = GAEventActivityLambda65(activity, listing, 1)
                                `$composer`.updateRememberedValue(onProceedClick)
                            }
                            val termsChanged = `$composer`.changedInstance(activity)
                            var onTermsClick = `$composer`.rememberedValue()
                            if (termsChanged || onTermsClick === Composer.Companion.Empty) {
                                // This is a bound reference, so the dialog's terms action calls
                                // openAdaTermsAndConditions on this activity instance.
                                onTermsClick = activity::openAdaTermsAndConditions
                                `$composer`.updateRememberedValue(onTermsClick)
                            }
                            AdaWarningDialogComposables.AdaWarningDialog(
                                24576,
                                `$composer`,
                                null,
                                onDismissClick as Function0<Unit>,
                                onProceedClick as Function0<Unit>,
                                onTermsClick as Function0<Unit>
                            )
                            `$composer`.endReplaceGroup()
                        }
                    }

                    Unit
                } else {
                    // On a skip, the content and remembered callbacks stored in this group are
                    // kept as they were.
                    `$composer`.skipToGroupEnd()
                    Unit
                }
            }

            // Renders an error state for failed listing loads, with a retry button.
            `$id`.toInt() == 1 -> {
                val `$composer` = first as Composer
                val `$changed` = second as Int
                if (`$composer`.shouldExecute(`$changed` and 0b0011 != 0b0010, `$changed` and 0b0001)) {
                    val title = stringResource(`$composer`, R.string.error_listings_and_map_load_title)
                    val subTitle = stringResource(`$composer`, R.string.error_listings_load)
                    val modifier = Modifier.paddingLayoutMargins()
                    val actionButtonText = stringResource(`$composer`, R.string.sg_retry)
                    val gaListingsDataController = activity.gaListingsDataController
                    // The retry action is a bound reference to refreshListings. It is rebuilt
                    // whenever the activity exposes a different controller instance, so it never
                    // keeps calling a replaced controller.
                    val controllerChanged = `$composer`.changedInstance(gaListingsDataController)
                    var onActionButtonClick = `$composer`.rememberedValue()
                    if (controllerChanged || onActionButtonClick === Composer.Companion.Empty) {
                        onActionButtonClick = gaListingsDataController::refreshListings
                        `$composer`.updateRememberedValue(onActionButtonClick)
                    }
                    DesignSystemErrorState_OadGlvw(
                        null,
                        0L,
                        title,
                        subTitle,
                        modifier,
                        DesignSystemErrorStateAction(actionButtonText, onActionButtonClick as Function0<Unit>),
                        `$composer`,
                        6,
                        2
                    )
                    Unit
                } else {
                    `$composer`.skipToGroupEnd()
                    Unit
                }
            }

            `$id`.toInt() == 2 -> {
                // The peek height is reduced by twice the action bar size when the flag is true.
                // For example, a height of 1200 and an action bar size of 150 give 900; when the
                // flag is false, 1200 is used unchanged.
                var peekHeight = first as Int
                if (second as Boolean) {
                    peekHeight -= activity.resourcesHelper.getActionBarSize(activity) * 2
                }
                // With no bottom sheet behavior set, the safe call drops the computed height.
                activity.bottomSheetBehavior?.peekHeight = peekHeight
                Unit
            }

            else -> {
                // Any id other than 0, 1 or 2 lands here and renders the listing content.
                val `$composer` = first as Composer
                val `$changed` = second as Int
                if (`$composer`.shouldExecute(`$changed` and 0b0011 != 0b0010, `$changed` and 0b0001)) {
                    // Items are taken from itemSpecs.value at the moment this body runs.
                    val items = activity.itemSpecs.value
                    val listState = activity.listState
                    val itemClickChanged = `$composer`.changedInstance(activity)
                    var onItemClick = `$composer`.rememberedValue()
                    if (itemClickChanged || onItemClick === Composer.Companion.Empty) {
                        onItemClick = GAEventActivityLambda3(activity, 15)
                        `$composer`.updateRememberedValue(onItemClick)
                    }
                    val shownChanged = `$composer`.changedInstance(activity)
                    var onShown = `$composer`.rememberedValue()
                    if (shownChanged || onShown === Composer.Companion.Empty) {
                        onShown = GAEventActivityLambda2(activity, 11)
                        `$composer`.updateRememberedValue(onShown)
                    }
                    GaListingComposables.GaListingContent(
                        items,
                        listState,
                        onItemClick as Function1<Any?, Unit>,
                        onShown as Function0<Unit>,
                        null,
                        `$composer`,
                        196608
                    )
                    Unit
                } else {
                    `$composer`.skipToGroupEnd()
                    Unit
                }
            }
        }
    }
}
