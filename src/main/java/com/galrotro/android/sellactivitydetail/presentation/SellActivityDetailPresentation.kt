/*
 * Drives the sell activity detail screen as an Oolong loop: init loads one transaction's detail,
 * update turns each SellActivityDetailMessage into a new SellActivityDetailModel plus effects, and
 * view maps the model to SellActivityDetailProps. The model holds the loaded response as an Async
 * along with two flags, isDelisting and isLoadingPayoutMethods, which the update sets and clears
 * around delisting and fetching payout methods. View reads those flags to show spinners and lock
 * the other buttons while one of these operations runs. Button callbacks built in contentProps go
 * through the step and bottom reducers, and the resulting messages come back into update.
 * MetroFactory builds the presentation from its providers.
 */
package com.galrotro.android.sellactivitydetail.presentation

import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.TransferConfirmationArgs
import com.galrotro.android.di.application.ApplicationGraphModule
import com.galrotro.android.di.application.LegacySingletonToApplicationScopeBridgeModule
import com.galrotro.android.sellactivitydetail.presentation.props.ActionFieldRowAction
import com.galrotro.android.sellactivitydetail.presentation.props.ActionFieldRowProps
import com.galrotro.android.sellactivitydetail.presentation.props.ButtonProps
import com.galrotro.android.sellactivitydetail.presentation.props.EventHeaderProps
import com.galrotro.android.sellactivitydetail.presentation.props.ExpandedContentItem
import com.galrotro.android.sellactivitydetail.presentation.props.HelpSectionProps
import com.galrotro.android.sellactivitydetail.presentation.props.ListingDetailRowProps
import com.galrotro.android.sellactivitydetail.presentation.props.ListingDetailsTableProps
import com.galrotro.android.sellactivitydetail.presentation.props.PayoutTableProps
import com.galrotro.android.sellactivitydetail.presentation.props.PerkPillProps
import com.galrotro.android.sellactivitydetail.presentation.props.ProgressStepProps
import com.galrotro.android.sellactivitydetail.presentation.props.SellActivityDetailContentProps
import com.galrotro.android.sellactivitydetail.presentation.props.SellActivityDetailErrorProps
import com.galrotro.android.sellactivitydetail.presentation.props.SellActivityDetailProps
import com.galrotro.android.sellactivitydetail.presentation.props.SemanticColor
import com.galrotro.android.sellactivitydetail.presentation.props.StatusTrackerProps
import com.galrotro.android.sellactivitydetail.presentation.props.TimelineIcon
import com.galrotro.android.sellactivitydetail.presentation.viewreducers.BottomButtonViewReducer
import com.galrotro.android.sellactivitydetail.presentation.viewreducers.EventHeaderViewReducer
import com.galrotro.android.sellactivitydetail.presentation.viewreducers.ProgressStepViewReducer
import com.galrotro.android.sellactivitydetail.presentation.viewreducers.SellActivityDetailContentViewReducer
import com.galrotro.android.sellactivitydetail.presentation.viewreducers.StatusTrackerViewReducer
import com.galrotro.android.sellactivitydetail.presentation.viewreducers.toButtonStyle
import com.galrotro.android.sellactivitydetail.presentation.viewreducers.toSemanticColor
import com.galrotro.android.sellactivitylist.presentation.viewreducers.EventImageViewReducer
import com.galrotro.android.sellactivitylist.core.logic.IsListingEditableInAppLogic
import com.galrotro.contract.navigation.destination.PayoutCountry
import com.galrotro.contract.navigation.destination.PayoutNavDestination
import com.galrotro.contract.navigation.destination.PayoutUiOrigin
import com.galrotro.domain.common.identifier.EventId
import com.galrotro.domain.common.model.payouts.PayoutBankSupportedCountry
import com.galrotro.domain.common.model.payouts.PayoutMethodEntityType
import com.galrotro.domain.common.model.payouts.PayoutMethodFundingType
import com.galrotro.domain.common.model.payouts.toPayoutBankSupportedCountry
import com.galrotro.domain.common.model.sales.AttributeKey
import com.galrotro.domain.common.model.sales.DisplayRow
import com.galrotro.domain.common.model.sales.PrimaryStatusTag
import com.galrotro.domain.common.model.sales.SellActivityDetailResponse
import com.galrotro.domain.common.model.sales.timeline.TimelineIconType
import com.galrotro.domain.common.model.sales.timeline.TimelineStatusActionType
import com.galrotro.domain.common.model.sales.timeline.TimelineStepDetailType
import com.galrotro.domain.common.model.sales.timeline.TimelineStepStatus
import com.galrotro.domain.common.model.tickets.MarketplaceId
import com.galrotro.domain.common.ui.WindowInsetsConfig
import com.galrotro.networking.di.environment.getEventShareUrl
import com.galrotro.oolong.core.OolongPresentation
import com.galrotro.oolong.core.effects.asEffect
import com.galrotro.oolong.core.utility.commit
import com.galrotro.presentation.Async
import com.galrotro.presentation.props.AsyncProps
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.DoubleCheck
import oolong.Dispatch
import oolong.Effect
import oolong.Next
import oolong.effect.batch
import oolong.effect.none
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency

/**
 * Holds the Oolong init, update and view for one transaction's detail screen; effects perform the
 * loading, navigation and side actions, and trackerEffects sends analytics.
 */
internal class SellActivityDetailPresentation(
    val effects: SellActivityDetailEffects,
    val contentViewReducer: SellActivityDetailContentViewReducer,
    @Suppress("UNUSED_PARAMETER") logic: IsListingEditableInAppLogic,
    val crashReporter: CrashReporter,
    val trackerEffects: SellActivityDetailTrackerEffects,
    val windowInsetsConfig: WindowInsetsConfig,
) : OolongPresentation<SellActivityDetailMessage, SellActivityDetailModel, SellActivityDetailProps> {

    /**
     * The first load is started from the transaction id already in the initial model; the model
     * itself is left as given.
     */
    override val init: (SellActivityDetailModel) -> Effect<SellActivityDetailMessage> = { model ->
        effects.loadActivityDetail(model.transactionId)
    }

    /**
     * OnDataReceived stores the data as Async.Success and clears isDelisting, so a reload that
     * arrives after a failed or finished delist leaves the delist button idle.
     * OnDataRetrievalFailed keeps the model and only swaps the response for an Async.Failure that
     * carries the failure message.
     */
    override val update: (SellActivityDetailMessage, SellActivityDetailModel) -> Next<SellActivityDetailModel, SellActivityDetailMessage> =
        { message, model ->
            val transactionId = model.transactionId
            val response = model.response
            when (message) {
                is SellActivityDetailMessage.OnDataReceived -> commit(
                    model = model.copy(
                        response = Async.Success(message.data),
                        isDelisting = false,
                    ),
                )

                is SellActivityDetailMessage.OnDataRetrievalFailed -> commit(
                    model = model,
                    transformModel = { current -> current.copy(response = Async.Failure(message)) },
                )

                // Retry from the error view sets the response back to Loading before reloading, so
                // view shows the spinner instead of the failure.
                SellActivityDetailMessage.Submit ->
                    model.copy(response = Async.Loading) to effects.loadActivityDetail(transactionId)

                is SellActivityDetailMessage.UserTappedViewListing ->
                    model to batch(
                        trackerEffects.trackViewListingClicked(message.eventId.value, message.listingId),
                        effects.navigateToViewListing(message.eventId, message.listingId),
                    )

                is SellActivityDetailMessage.UserTappedEditListing -> model to batch(
                    trackerEffects.trackEditClicked(message.eventId.value, message.listingId),
                    response.successOrNull()
                        ?.transaction
                        ?.data
                        ?.userMarketplaceIds
                        ?.contains(MarketplaceId.FAN_TO_FAN.apiName)
                        .let { isF2f ->
                            when (isF2f) {
                                // isF2f is true only when a loaded response lists the fan-to-fan
                                // marketplace id; a missing response, missing ids or a list
                                // without it (null or false) all go to the bulk ticket sale
                                // editor.
                                true -> effects.navigateToEditF2f(message.listingId)
                                else -> effects.navigateToBulkTicketSale(message.listingId)
                            }
                        },
                )

                // The flag makes view show a spinner on the add-payout-method button and disable
                // every other action until the fetch finishes.
                SellActivityDetailMessage.UserTappedAddPayoutMethod -> commit(
                    model = model.copy(
                        isLoadingPayoutMethods = true,
                    ),
                    effect = effects.fetchPayoutMethods(),
                )

                is SellActivityDetailMessage.PayoutMethodsFetched -> {
                    // Each funding type the backend allows to be created is turned into a
                    // bank-supported country, and the list keeps the backend order.
                    val supportedCountries = message.response.creatablePayoutMethods
                        .map { payoutMethod -> payoutMethod.fundingType.toPayoutBankSupportedCountry() }

                    // Without any creatable payout method the flow starts with the US
                    val country = when (supportedCountries.firstOrNull()) {
                        // Only the first country picks the starting country, so a list [CA, US]
                        // starts in Canada and an empty list starts in the USA.
                        PayoutBankSupportedCountry.US, null -> PayoutCountry.USA
                        PayoutBankSupportedCountry.CA -> PayoutCountry.CANADA
                    }

                    // Starts the payout flow as a new individual account from a ticket sale, with
                    // the terms and tax assertions not yet accepted and the funding type unknown.
                    val args = PayoutNavDestination.Args(
                        bankSupportedCountries = supportedCountries,
                        country = country,
                        entityType = PayoutMethodEntityType.INDIVIDUAL,
                        hasAcceptedStripeTos = false,
                        hasAssertedNotUsTaxable = false,
                        isEditingBankAccount = false,
                        uiOrigin = PayoutUiOrigin.TICKET_SALE,
                        fundingType = PayoutMethodFundingType.UNKNOWN,
                    )

                    // isLoadingPayoutMethods stays true here while the payout flow is on screen;
                    // ScreenResumed clears it when the user comes back.
                    model to effects.navigateToAddPayoutMethod(args)
                }

                // On failure the flag is cleared so the buttons unlock again, and an error is
                // shown.
                SellActivityDetailMessage.PayoutMethodsFetchFailed -> commit(
                    model = model.copy(
                        isLoadingPayoutMethods = false,
                    ),
                    effect = effects.showPayoutMethodsError(),
                )

                is SellActivityDetailMessage.UserTappedConfirmationAction -> {
                    // Both the detail data and the sale quantity must be present; the listing
                    // quantity comes from the same detail.
                    val data = response.successOrNull()?.transaction?.data
                    val saleQuantity = data?.sale?.quantity
                    if (data != null && saleQuantity != null) {
                        // The confirmation from the tapped step action is passed on together with
                        // the sold quantity and the listing quantity.
                        model to effects.navigateToTransferConfirmation(
                            args = TransferConfirmationArgs(
                                confirmation = message.confirmation,
                                saleQuantity = saleQuantity,
                                listingQuantity = data.quantity,
                            ),
                        )
                    } else {
                        // Reports the missing sale data through crashReporter.failsafe and then
                        // shows an error to the user.
                        crashReporter.failsafe(
                            IllegalStateException("Confirmation action tapped but sale data unavailable")
                        )
                        // The model is left unchanged, so the screen stays as it was.
                        model to effects.showTransferConfirmationError()
                    }
                }

                is SellActivityDetailMessage.UserTappedDelist -> Pair(
                    model.copy(
                        isDelisting = true,
                    ),
                    batch(
                        response.successOrNull().let { response ->
                            when (response) {
                                // Without a loaded response the tracking call is replaced by
                                // none(), but the delist request is still sent to the url carried
                                // by the message.
                                null -> none()
                                else -> trackerEffects.trackDelistClicked(
                                    eventId = EventId.fromLegacy(response.transaction.data.event.id).value,
                                    listingId = response.transaction.data.id,
                                )
                            }
                        },
                        effects.delistListing(message.url),
                    ),
                )

                // isDelisting is not cleared on success because the screen is left right away.
                SellActivityDetailMessage.OnDelistSuccess -> model to effects.navigateBack()

                // Clearing the flag re-enables the buttons before the error is shown.
                SellActivityDetailMessage.OnDelistError -> model.copy(
                    isDelisting = false,
                ) to effects.showDelistError()

                is SellActivityDetailMessage.UserTappedCopyToClipboard -> model to effects.copyToClipboard(
                    value = message.value,
                )

                is SellActivityDetailMessage.UserTappedNavigateToUrl -> model to effects.openExternalUrl(
                    url = message.url,
                )

                is SellActivityDetailMessage.UserTappedShare -> {
                    // The share link is built from the API environment using the event id value
                    // and the listing id.
                    val shareUrl = effects.apiEnvironment.getEventShareUrl(
                        message.eventId.value,
                        message.listingId,
                    ).toString()

                    // The batch sends tracking, triggers the review prompt requester and opens the
                    // share sheet for the built url.
                    model to batch(
                        trackerEffects.trackShareClicked(message.eventId.value, message.listingId),
                        effects.reviewPromptRequester.asEffect(),
                        effects.shareListing(shareUrl),
                    )
                }

                // Coming back to the screen clears both in-progress flags and reloads. The
                // response is not set to Loading, so the previous content stays visible until
                // OnDataReceived replaces it.
                SellActivityDetailMessage.ScreenResumed -> model.copy(
                    isDelisting = false,
                    isLoadingPayoutMethods = false
                ) to effects.loadActivityDetail(transactionId)
            }
        }

    /**
     * Only Success builds content; retry on the error view sends Submit, and onScreenResumed sends
     * ScreenResumed.
     */
    override val view: (SellActivityDetailModel, Dispatch<SellActivityDetailMessage>) -> SellActivityDetailProps =
        { model, send ->
            SellActivityDetailProps(
                shouldApplyWindowInsets = windowInsetsConfig.shouldApplyWindowInsets,
                asyncProps = when (val response = model.response) {
                    // Before the first load and during an explicit retry the screen shows the
                    // full-screen loading state.
                    Async.Uninitialized, Async.Loading -> AsyncProps.Loading

                    is Async.Success -> AsyncProps.Success(
                        contentProps(
                            response = requireNotNull(response.data),
                            isDelisting = model.isDelisting,
                            isLoadingPayoutMethods = model.isLoadingPayoutMethods,
                            send = send,
                        )
                    )

                    is Async.Failure -> AsyncProps.Failure(
                        error = SellActivityDetailErrorProps(
                            onRetry = { send(SellActivityDetailMessage.Submit) },
                        )
                    )
                },
                onScreenResumed = { send(SellActivityDetailMessage.ScreenResumed) },
            )
        }

    /**
     * Builds all content props from a loaded response in order: event header, status tracker
     * steps, listing detail rows, optional payout table and optional bottom button. The two flags
     * decide the loading and enabled state of every action button, and send is captured in the
     * button and row callbacks.
     */
    private fun contentProps(
        response: SellActivityDetailResponse,
        isDelisting: Boolean,
        isLoadingPayoutMethods: Boolean,
        send: Dispatch<SellActivityDetailMessage>,
    ): SellActivityDetailContentProps {
        // The nested reducers are reached as properties of the Impl type of each reducer, down
        // through the event header, status tracker and bottom button reducers.
        val reducer = contentViewReducer as SellActivityDetailContentViewReducer.Impl
        // All parts below read from this single detail object of the transaction.
        val detail = response.transaction.data
        val statusDisplay = detail.statusDisplay
        val listingId = detail.id
        // The event id is converted from the detail's legacy id once, and then shared by every
        // action callback.
        val eventId = EventId.fromLegacy(detail.event.id)

        val event = detail.event
        val eventHeaderViewReducer = reducer.eventHeaderViewReducer as EventHeaderViewReducer.Impl
        // The short title is preferred; the full title is used when the short one is null.
        val eventHeader = EventHeaderProps(
            event.shortTitle ?: event.title,
            event.eventDateTime,
            (eventHeaderViewReducer.eventImageViewReducer as EventImageViewReducer.Impl).invoke(event),
        )

        // The status tracker reducer supplies the progress step reducer that handles the step
        // buttons.
        val statusTrackerViewReducer = reducer.statusTrackerViewReducer as StatusTrackerViewReducer.Impl
        // The tag is read once; it decides the smart-pricing flag and whether View Listing can be
        // used.
        val primaryStatusTag = detail.primaryStatusTag
        // Each timeline step becomes one ProgressStepProps, and the timeline order is kept.
        val steps = statusDisplay.timeline.map { step ->
            val progressStepViewReducer =
                statusTrackerViewReducer.progressStepViewReducer as ProgressStepViewReducer.Impl

            // Pending steps are always shown in TERTIARY, whatever text color the server sends;
            // other steps use the server color or the reducer's default.
            val textColor = when (step.status) {
                TimelineStepStatus.PENDING -> SemanticColor.TERTIARY
                else -> (step.textColor ?: ProgressStepViewReducer.Impl.DEFAULT_TEXT_COLOR).toSemanticColor()
            }

            // CLOCK shows as pending, DISMISS as expired, and both NONE and UNKNOWN show no icon.
            val icon = when (step.icon) {
                TimelineIconType.CHECKMARK -> TimelineIcon.CHECKMARK
                TimelineIconType.CLOCK -> TimelineIcon.PENDING
                TimelineIconType.WARNING -> TimelineIcon.WARNING
                TimelineIconType.INFO -> TimelineIcon.INFO
                TimelineIconType.DISMISS -> TimelineIcon.EXPIRED
                TimelineIconType.NONE -> TimelineIcon.EMPTY
                TimelineIconType.UNKNOWN -> TimelineIcon.EMPTY
            }

            // The icon uses the server icon color or DEFAULT_ICON_COLOR.
            val iconColor = (step.iconColor ?: ProgressStepViewReducer.Impl.DEFAULT_ICON_COLOR).toSemanticColor()
            // The connecting line follows the server icon color when one is sent, and otherwise
            // uses its own DEFAULT_LINE_COLOR rather than the icon's default.
            val lineColor = step.iconColor?.toSemanticColor() ?: ProgressStepViewReducer.Impl.DEFAULT_LINE_COLOR

            // Expanded content is filled in a fixed order: description message, help section,
            // detail fields, then action buttons. Each part is added only when present.
            val expandedContent = ArrayList<ExpandedContentItem>()
            step.description?.let { description ->
                expandedContent.add(ExpandedContentItem.Message(description))
            }
            // Help becomes a dropdown section with its label, optional video url and text.
            step.help?.let { help ->
                expandedContent.add(
                    ExpandedContentItem.HelpSection(
                        HelpSectionProps(help.dropdownLabel, help.videoUrl, help.text)
                    )
                )
            }
            // A null or empty details list adds no group, so a step with no details shows no empty
            // field block.
            step.details?.takeIf { it.isNotEmpty() }?.let { details ->
                expandedContent.add(
                    ExpandedContentItem.ActionFieldsGroup(
                        details.map { stepDetail ->
                            ActionFieldRowProps(
                                stepDetail.label,
                                stepDetail.value,
                                when (stepDetail.type) {
                                    // COPY rows copy their value when tapped, through
                                    // UserTappedCopyToClipboard.
                                    TimelineStepDetailType.COPY -> ActionFieldRowAction.CopyToClipboard {
                                        send(SellActivityDetailMessage.UserTappedCopyToClipboard(stepDetail.value))
                                    }

                                    // LINK rows treat their value as the url to open externally.
                                    TimelineStepDetailType.LINK -> ActionFieldRowAction.NavigateToUrl {
                                        send(SellActivityDetailMessage.UserTappedNavigateToUrl(stepDetail.value))
                                    }

                                    // DISPLAY and unrecognised types are shown as read-only.
                                    TimelineStepDetailType.DISPLAY,
                                    TimelineStepDetailType.UNKNOWN -> ActionFieldRowAction.Display
                                },
                            )
                        }
                    )
                )
            }
            // A null or empty actions list adds no buttons.
            step.actions?.takeIf { it.isNotEmpty() }?.let { actions ->
                val buttons = actions.map { action ->
                    val isPendingListing = primaryStatusTag == PrimaryStatusTag.PENDING ||
                        primaryStatusTag == PrimaryStatusTag.PENDING_SMART_PRICING
                    // Whether this button shows the spinner depends on its type: a delist button
                    // while isDelisting, or an add-payout-method button while
                    // isLoadingPayoutMethods.
                    val isDelistAction = action.type == TimelineStatusActionType.DELIST
                    val isAddPayoutMethodAction = action.type == TimelineStatusActionType.ADD_PAYOUT_METHOD
                    // && binds tighter than ||, so this reads (delist and delisting) or (add
                    // payout and loading payouts).
                    val isLoading = isDelistAction && isDelisting ||
                        isAddPayoutMethodAction && isLoadingPayoutMethods
                    // While any action is running only the running one stays enabled;
                    // pending listings can't be viewed yet
                    val isEnabled = isLoading || !isDelisting && !isLoadingPayoutMethods &&
                        (action.type != TimelineStatusActionType.VIEW_LISTING || !isPendingListing)
                    // Tapping goes to the progress step reducer with the action, send, listing id
                    // and event id, which turns it into a message.
                    ButtonProps(
                        action.text,
                        action.meta.buttonType.toButtonStyle(),
                        { progressStepViewReducer.handleAction(action, send, listingId, eventId) },
                        isEnabled,
                        isLoading,
                    )
                }
                // A single action is shown as one full button; two or more go into a row.
                if (buttons.size == 1) {
                    expandedContent.add(ExpandedContentItem.ActionButton(buttons.first()))
                } else {
                    expandedContent.add(ExpandedContentItem.ActionButtonRow(buttons))
                }
            }

            // The step's label and date go into the props along with the colors, icon and expanded
            // content built above.
            ProgressStepProps(step.label, step.date, icon, iconColor, textColor, lineColor, expandedContent)
        }
        // The third argument marks a listing that is pending smart pricing; a plain PENDING tag
        // gives false.
        val statusTracker = StatusTrackerProps(
            statusDisplay.titleColor.toSemanticColor(),
            statusDisplay.title,
            primaryStatusTag == PrimaryStatusTag.PENDING_SMART_PRICING,
            statusDisplay.subtitle,
            steps,
        )

        // A missing listing details display gives an empty table, not a missing one.
        val listingDetailRows = (detail.listingDetailsDisplay?.rows ?: emptyList()).map { row ->
            when (row) {
                is DisplayRow.TextRow -> ListingDetailRowProps.SimpleText(
                    row.label,
                    row.data.value,
                    row.informationText,
                    row.attributes?.get(AttributeKey.VALUE)?.contains("disabled") == true,
                )

                is DisplayRow.PriceRow -> {
                    // A price row without a quantity counts as one.
                    val quantity = row.data.quantity ?: 1
                    val amount = row.data.amount
                    // The currency code object may hold no ISO code, and then the format keeps the
                    // locale's default currency.
                    val currencyCode = row.data.currency.code
                    // Whole amounts are shown without cents
                    val hasCents = amount.remainder(BigDecimal.ONE).compareTo(BigDecimal.ZERO) != 0
                    // Uses the device's default locale, so symbol placement and separators follow
                    // it; only the currency is replaced below.
                    val currencyFormat = NumberFormat.getCurrencyInstance()
                    // Currency.getInstance throws for a code it does not recognise.
                    currencyCode.code?.let { code ->
                        currencyFormat.currency = Currency.getInstance(code)
                    }
                    // Minimum and maximum are both set so whole amounts never show trailing zeros
                    // and other amounts always show two decimals. For example, 120 gives $120 and
                    // 120.5 gives $120.50 in a US locale.
                    currencyFormat.minimumFractionDigits = if (hasCents) 2 else 0
                    currencyFormat.maximumFractionDigits = if (hasCents) 2 else 0
                    // The last flag is true when the value attribute list contains that marker
                    // string.
                    ListingDetailRowProps.PriceWithQuantity(
                        row.label,
                        quantity,
                        currencyFormat.format(amount),
                        row.informationText,
                        row.attributes?.get(AttributeKey.VALUE)?.contains("obfuscated") == true,
                    )
                }

                is DisplayRow.ListRow -> ListingDetailRowProps.Perks(
                    row.label,
                    row.data.items.map { item -> PerkPillProps(item.iconUrl, item.text) },
                    row.informationText,
                )
            }
        }

        // The payout table is null when the detail has no payout display.
        val payoutTable = detail.payoutDisplay?.let { payoutDisplay ->
            val payoutRows = payoutDisplay.rows.map { row ->
                when (row) {
                    is DisplayRow.TextRow -> ListingDetailRowProps.SimpleText(
                        row.label,
                        row.data.value,
                        row.informationText,
                        isLabelEmphasized = row.attributes?.get(AttributeKey.LABEL)?.contains("emphasized") == true,
                        isValueEmphasized = row.attributes?.get(AttributeKey.VALUE)?.contains("emphasized") == true,
                    )

                    is DisplayRow.ListRow -> ListingDetailRowProps.Perks(
                        row.label,
                        row.data.items.map { item -> PerkPillProps(item.iconUrl, item.text) },
                        row.informationText,
                    )

                    is DisplayRow.PriceRow -> ListingDetailRowProps.SimpleText(
                        row.label,
                        row.data.value,
                        isLabelEmphasized = row.attributes?.get(AttributeKey.LABEL)?.contains("emphasized") == true,
                        isValueEmphasized = row.attributes?.get(AttributeKey.VALUE)?.contains("emphasized") == true,
                    )
                }
            }
            PayoutTableProps(payoutDisplay.headerText, payoutRows)
        }

        // Only the first footer action becomes the bottom button; any further ones are dropped,
        // and a null or empty list gives no button.
        val bottomButtonViewReducer = reducer.bottomButtonViewReducer as BottomButtonViewReducer.Impl
        val bottomButton = statusDisplay.footerActions?.firstOrNull()?.let { action ->
            val isDelistAction = action.type == TimelineStatusActionType.DELIST
            val isAddPayoutMethodAction = action.type == TimelineStatusActionType.ADD_PAYOUT_METHOD
            // The spinner works as for the step buttons, for example isDelisting true puts a
            // spinner on a DELIST footer button.
            val isLoading = isDelistAction && isDelisting || isAddPayoutMethodAction && isLoadingPayoutMethods
            // The enabled rule matches the step buttons except for the View Listing check on
            // pending listings. The running button stays enabled and all others are disabled while
            // either flag is set.
            ButtonProps(
                action.text,
                action.meta.buttonType.toButtonStyle(),
                { bottomButtonViewReducer.handleAction(action, send, listingId, eventId) },
                isLoading || !isDelisting && !isLoadingPayoutMethods,
                isLoading,
            )
        }

        // The listing rows are wrapped in a table even when empty, while the payout table and
        // bottom button may be null.
        return SellActivityDetailContentProps(
            eventHeader,
            statusTracker,
            ListingDetailsTableProps(listingDetailRows),
            payoutTable,
            bottomButton,
        )
    }

    /**
     * Provides a new SellActivityDetailPresentation on each invoke. It pulls effects,
     * trackerEffects, the crash reporter and window insets config from their providers, and reads
     * the content reducer from its DoubleCheck.
     */
    @Deprecated("")
    class MetroFactory(
        val effects: Provider<SellActivityDetailEffects>,
        val contentViewReducer: DoubleCheck<SellActivityDetailContentViewReducer>,
        val crashReporter: LegacySingletonToApplicationScopeBridgeModule.ProvideCrashReporterMetroFactory,
        val trackerEffects: Provider<SellActivityDetailTrackerEffects>,
        val windowInsetsConfig: ApplicationGraphModule.ProvideWindowInsetsConfigMetroFactory,
    ) : Provider<SellActivityDetailPresentation> {

        /**
         * Every call resolves the dependencies again, so each presentation gets whatever instance
         * its provider returns at that moment.
         */
        override fun invoke(): SellActivityDetailPresentation {
            val effects = effects.invoke()
            // The content reducer is taken from DoubleCheck.value rather than by invoking a
            // provider.
            val contentViewReducer = contentViewReducer.value
            // A new IsListingEditableInAppLogic.Impl is created for each presentation instead of
            // being taken from a provider.
            val logic = IsListingEditableInAppLogic.Impl()
            val crashReporter = crashReporter.invoke()
            val trackerEffects = trackerEffects.invoke()
            val windowInsetsConfig = windowInsetsConfig.invoke()
            // Named arguments pass each resolved dependency to the matching constructor parameter.
            return SellActivityDetailPresentation(
                effects = effects,
                contentViewReducer = contentViewReducer,
                logic = logic,
                crashReporter = crashReporter,
                trackerEffects = trackerEffects,
                windowInsetsConfig = windowInsetsConfig,
            )
        }
    }
}
