/*
 * Drives the sell transfer confirmation screen as a reducer and a render function over
 * SellTransferConfirmationModel. Taps on the props built by view call dispatch with messages.
 * update turns each message into a new model plus an effect, such as copying, opening a URL,
 * showing a toast or fulfilling the order. The model holds the acknowledgement checks, the
 * acknowledgement errors and the loading flag. Confirm sets loading and starts fulfillment, a
 * failure message clears loading, and a success message only navigates back.
 */
package com.galrotro.android.selltransferconfirmation.presentation

import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.sellactivitydetail.presentation.props.ActionFieldRowAction
import com.galrotro.android.sellactivitydetail.presentation.props.ActionFieldRowProps
import com.galrotro.android.sellactivitydetail.presentation.props.HelpSectionProps
import com.galrotro.android.selltransferconfirmation.presentation.props.AcknowledgementProps
import com.galrotro.android.selltransferconfirmation.presentation.props.SellTransferConfirmationProps
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import com.galrotro.domain.common.model.sales.timeline.TimelineStatusActionType
import com.galrotro.domain.common.model.sales.timeline.TimelineStepDetailType
import com.galrotro.oolong.core.OolongPresentation
import dev.zacsweers.metro.Inject
import oolong.Effect
import oolong.effect.batch
import oolong.effect.none

/**
 * The presentation layer's responsibility is to translate between the data layer and the view layer
 */
internal class SellTransferConfirmationPresentation @Inject constructor(
    private val effects: SellTransferConfirmationEffects,
    private val trackerEffects: SellTransferConfirmationTrackerEffects,
    private val crashReporter: CrashReporter,
    private val logger: Logger,
) : OolongPresentation<SellTransferConfirmationMessage, SellTransferConfirmationModel, SellTransferConfirmationProps> {
    /**
     * init always throws an IllegalStateException, so whatever hosts this presentation must supply
     * the starting model with its args and never call init.
     */
    override val init: (Any?) -> Nothing = { error("Initial model should be initialized before use") }

    /**
     * update has no side effects of its own. Each branch returns the next model paired with an
     * effect, and the injected effect helpers do the actual work.
     */
    override val update: (
        message: SellTransferConfirmationMessage,
        model: SellTransferConfirmationModel
    ) -> Pair<SellTransferConfirmationModel, Effect<SellTransferConfirmationMessage>> = { message, model ->
        val checked = model.checkedAcknowledgements
        val args = model.args

        when (message) {
            is SellTransferConfirmationMessage.UserToggledAcknowledgement -> {
                // Adding the pair overwrites any earlier entry for this id, so the map holds the
                // latest state. Unchecking stores false, and confirm treats that the same as an
                // absent id. The error for this id is dropped on any toggle, even one that
                // unchecks the box.
                model.copy(
                    checkedAcknowledgements = checked + (message.acknowledgementId to message.isChecked),
                    // Clear error for this acknowledgement when user interacts with it
                    acknowledgementErrors = model.acknowledgementErrors - message.acknowledgementId
                ) to none()
            }

            is SellTransferConfirmationMessage.UserTappedCopyToClipboard -> {
                // Copy and open-URL taps leave the model unchanged and only pass the value on to
                // the effect layer.
                model to effects.copyToClipboard(value = message.value)
            }

            is SellTransferConfirmationMessage.UserTappedOpenUrl -> {
                model to effects.openExternalUrl(url = message.url)
            }

            SellTransferConfirmationMessage.FulfillmentSuccess -> {
                // The model is returned as is, so isLoading stays true while navigating back.
                model to effects.navigateBack()
            }

            is SellTransferConfirmationMessage.FulfillmentFailure -> {
                // The id is looked up again only for the log message, and it may be null, in which
                // case the message reads "null".
                val action = args.confirmation.actions.firstOrNull {
                    it.type == TimelineStatusActionType.MARK_AS_SENT
                }
                val orderDisplayId = action?.meta?.orderDisplayId

                // Log the error
                logger.e(
                    tag = "SellTransferConfirmation",
                    message = "Transfer confirmation failed for orderDisplayId: $orderDisplayId",
                    throwable = message.exception
                )

                // Clearing isLoading makes the next props report not loading. This failure uses
                // the Fulfillment toast, while a missing id on confirm uses the Generic one.
                model.copy(isLoading = false) to effects.showErrorToast(error = TransferConfirmationError.Fulfillment)
            }

            SellTransferConfirmationMessage.UserTappedConfirm -> {
                // Only the first MARK_AS_SENT action counts, and its meta supplies the id later
                // passed to fulfillOrder.
                val action = args.confirmation.actions.firstOrNull {
                    it.type == TimelineStatusActionType.MARK_AS_SENT
                }
                val orderDisplayId = action?.meta?.orderDisplayId

                // Get acknowledgement requirements
                val requiredAcknowledgements = args.confirmation.acknowledgement
                    ?.filterIsInstance<Acknowledgement.Explicit>()
                    ?.filter { it.required }
                    ?: emptyList()

                // Check if all required acknowledgements are checked
                val uncheckedAcknowledgements = requiredAcknowledgements.filter { ack ->
                    checked[ack.id] != true
                }

                when {
                    // No orderDisplayId available
                    orderDisplayId == null -> {
                        // The branches are checked in order, so a missing id wins even when
                        // required boxes are unchecked. The failure is reported through failsafe,
                        // and the model is left untouched.
                        crashReporter.failsafe(
                            throwable = IllegalStateException("Confirm button tapped but orderDisplayId unavailable")
                        )
                        model to effects.showErrorToast(error = TransferConfirmationError.Generic)
                    }

                    // Missing required acknowledgements - mark them as errors
                    uncheckedAcknowledgements.isNotEmpty() -> {
                        // The error set is replaced, not merged, with the required ids still
                        // unchecked. For example, if A and B are required and only A is checked,
                        // the errors become {B}. Implicit and non-required Explicit
                        // acknowledgements never block.
                        model.copy(
                            acknowledgementErrors = uncheckedAcknowledgements.map { it.id }.toSet()
                        ) to none()
                    }

                    // All checks passed - proceed with fulfillment
                    else -> {
                        // orderDisplayId is non-null here because the first branch caught null.
                        // The tracking and fulfillment effects come from the same update in one
                        // batch.
                        model.copy(
                            isLoading = true,
                            acknowledgementErrors = emptySet() // Clear any previous errors
                        ) to batch(
                            trackerEffects.trackMarkAsSentClicked(),
                            effects.fulfillOrder(orderDisplayId),
                        )
                    }
                }
            }
        }
    }

    /**
     * The whole props object is rebuilt from the model on every call, and each callback closes
     * over dispatch so UI events come back to update as messages. The partial sale flag is set
     * only when fewer items were sold than listed. For example, 2 sold of 5 listed gives true, and
     * 5 of 5 gives false.
     */
    override val view: (
        SellTransferConfirmationModel,
        (SellTransferConfirmationMessage) -> Unit
    ) -> SellTransferConfirmationProps = { model, dispatch ->
        val args = model.args
        val confirmation = args.confirmation
        val saleQuantity = args.saleQuantity
        val listingQuantity = args.listingQuantity

        // Check if there's a mismatch between sale quantity and listing quantity
        val showQuantityAsk = saleQuantity < listingQuantity

        // Map details to action field rows
        val details = confirmation.details?.map { detail ->
            when (detail.type) {
                // For COPY rows the copy message carries the row's own value. For LINK rows that
                // same value is sent as the URL to open.
                TimelineStepDetailType.COPY -> {
                    ActionFieldRowProps(
                        label = detail.label,
                        value = detail.value,
                        action = ActionFieldRowAction.CopyToClipboard(
                            onCopyClicked = {
                                dispatch(SellTransferConfirmationMessage.UserTappedCopyToClipboard(value = detail.value))
                            }
                        )
                    )
                }

                TimelineStepDetailType.LINK -> {
                    ActionFieldRowProps(
                        label = detail.label,
                        value = detail.value,
                        action = ActionFieldRowAction.NavigateToUrl(
                            onNavigateClicked = { dispatch(SellTransferConfirmationMessage.UserTappedOpenUrl(url = detail.value)) }
                        )
                    )
                }

                TimelineStepDetailType.DISPLAY,
                TimelineStepDetailType.UNKNOWN -> {
                    // Always map DISPLAY and UNKNOWN types to display props
                    ActionFieldRowProps(
                        label = detail.label,
                        value = detail.value,
                        action = ActionFieldRowAction.Display
                    )
                }
            }
        } ?: emptyList()

        // Map acknowledgements
        val acknowledgements = confirmation.acknowledgement?.map { ack ->
            when (ack) {
                is Acknowledgement.Explicit -> {
                    // The == true check shows ids never toggled, which are absent from the map, as
                    // unchecked. showError reads the set that a failed confirm fills.
                    AcknowledgementProps.Explicit(
                        id = ack.id,
                        richText = ack.richText,
                        isChecked = model.checkedAcknowledgements[ack.id] == true,
                        showError = model.acknowledgementErrors.contains(ack.id),
                        onCheckChanged = { dispatch(SellTransferConfirmationMessage.UserToggledAcknowledgement(ack.id, it)) }
                    )
                }

                is Acknowledgement.Implicit -> {
                    // Implicit acknowledgements get no checkbox callback and are never counted by
                    // the confirm check, so they cannot block fulfillment.
                    AcknowledgementProps.Implicit(
                        id = ack.id,
                        richText = ack.richText
                    )
                }

                // This report sits inside view, so it runs again on every render while the unknown
                // entry is present.
                Acknowledgement.Unknown -> {
                    // Unknown acknowledgement type encountered - report it and show a generic acknowledgement
                    crashReporter.failsafe(
                        throwable = IllegalStateException("Unknown acknowledgement type encountered: $ack")
                    )
                    // The fallback row has a fixed id and a no-op callback, so ticking it changes
                    // nothing. update only checks Explicit items from args, so this row never
                    // blocks confirm.
                    AcknowledgementProps.Explicit(
                        id = "unknown",
                        richText = "Please acknowledge to continue",
                        isChecked = false,
                        showError = false,
                        onCheckChanged = { }
                    )
                }
            }
        } ?: emptyList()

        val helpProps = confirmation.help?.let {
            // The help section exists only when the confirmation has help; otherwise the props get
            // null.
            HelpSectionProps(
                dropdownLabel = it.dropdownLabel,
                videoUrl = it.videoUrl,
                faqText = it.text,
            )
        }

        // Find the MARK_AS_SENT action button
        val markAsSentAction = confirmation.actions.firstOrNull {
            // With no MARK_AS_SENT action the button falls back to "Confirm transfer". Tapping it
            // then reaches the missing-id branch in update and shows the generic error toast.
            it.type == TimelineStatusActionType.MARK_AS_SENT
        }

        SellTransferConfirmationProps(
            icon = confirmation.icon,
            title = confirmation.title,
            description = confirmation.text,
            infoFieldRows = details,
            isPartialSale = showQuantityAsk,
            partialSaleQuantitySold = saleQuantity,
            partialSaleTotalQuantity = listingQuantity,
            helpSectionProps = helpProps,
            // The confirmation carries no FAQ link
            helpFaqLink = null,
            acknowledgements = acknowledgements,
            buttonText = markAsSentAction?.text ?: "Confirm transfer",
            isLoading = model.isLoading,
            onConfirmClicked = { dispatch(SellTransferConfirmationMessage.UserTappedConfirm) },
            onFaqLinkClicked = { },
        )
    }
}
