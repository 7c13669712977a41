/*
 * Renders the sell-tickets screen in Jetpack Compose from a TicketSaleProps state, and reports
 * user actions back only through the callbacks carried in that state. TicketSaleScaffold is the
 * entry point. For initialized props it wires back handling and a reload on resume, draws the top
 * bar, picks the body from the navigation props, and overlays a confirmation dialog when the state
 * asks for one. In the data-collection state the body is TicketSaleContent, which stacks the event
 * info, the form and NextStepsSection; that last section picks its button from the requirements
 * state. The bottom of the file builds fixed sample props that drive the three previews.
 */
package com.galrotro.ticketsale.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.IconButton
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.activity.compose.BackHandler
import androidx.lifecycle.Lifecycle
import com.galrotro.android.compose.lifecycle.OnLifecycleEvent
import com.galrotro.android.constants.Constants
import com.galrotro.android.dayofevent.ui.view.displayValue
import com.galrotro.android.dayofevent.ui.view.getFormattedLocalDatetime
import com.galrotro.android.dayofevent.ui.view.prettyPrimarySecondaryText
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography.Color.Primary
import com.galrotro.android.design.abi.theme.DesignSystemTypography.Color.PrimaryAlt
import com.galrotro.android.design.abi.theme.DesignSystemTypography.Color.Secondary
import com.galrotro.android.design.abi.theme.DesignSystemTypography.Color.Tertiary
import com.galrotro.android.design.abi.theme.DesignSystemTypography.Style.Heading4
import com.galrotro.android.design.abi.theme.DesignSystemTypography.Style.Text1Strong
import com.galrotro.android.design.abi.theme.DesignSystemTypography.Style.Text2
import com.galrotro.android.design.abi.theme.DesignSystemTypography.Style.Text3
import com.galrotro.android.design.abi.theme.DesignSystemTypography.Style.Text3Strong
import com.galrotro.android.design.abi.theme.DesignSystemTypography.Style.Text4
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.dialog.DesignSystemConfirmationDialog
import com.galrotro.android.design.compose.component.dialog.DesignSystemConfirmationDialogButton
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.modifier.paddingVerticalContentStandard
import com.galrotro.android.design.compose.component.text.DesignSystemAnnotatedText
import com.galrotro.android.design.compose.component.text.buildDesignSystemAnnotatedText
import com.galrotro.android.design.compose.component.text.buildDesignSystemAnnotatedTextFromMarkdown
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.text.DesignSystemSpan
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.ticketsale.R
import com.galrotro.ticketsale.presentation.TicketSaleInfoProps
import com.galrotro.ticketsale.presentation.TicketSaleNavigationProps
import com.galrotro.ticketsale.presentation.TicketSaleProps
import com.galrotro.ticketsale.presentation.TicketSaleQuantityProps
import com.galrotro.ticketsale.presentation.TicketSaleRequirementsProps
import com.valentinilk.shimmer.shimmer
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.design.compose.preview.SgPreview
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.domain.common.model.rally.Schedule
import com.galrotro.domain.common.model.rally.TitleMetadata
import com.galrotro.domain.common.model.sales.LineItemRole
import com.galrotro.domain.common.model.sales.MarketplaceLineItem
import com.galrotro.domain.common.model.sales.SplitOption
import com.galrotro.domain.common.model.sales.SplitOptionType
import com.galrotro.domain.common.model.tickets.TicketMeta
import com.galrotro.ticketsale.presentation.TicketSaleLineItemProps
import com.galrotro.ticketsale.presentation.TicketSalePayoutProps
import com.galrotro.ticketsale.presentation.TicketSalePreviouslyPaidPriceProps
import com.galrotro.ticketsale.presentation.TicketSalePriceProps
import com.galrotro.ticketsale.presentation.TicketSaleSeatSelectionsProps
import com.galrotro.ticketsale.presentation.TicketSaleSplitsProps
import java.math.BigDecimal
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentMapOf

/**
 * Groups the screen's composables in one object; the suppression only silences a lint rule that
 * counts functions per object.
 */
@Suppress("TooManyFunctions")
object TicketSaleComposables {
    /**
     * Full-screen centred spinner, which the scaffold shows while a create-listing request is in
     * progress.
     */
    @Composable
    private fun Loading() {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator()
        }
    }

    /**
     * Body for the data-collection state. The outer column scrolls vertically, so the info, the
     * form and the next-steps block below the top bar scroll together as one unit.
     */
    @Composable
    private fun TicketSaleContent(
        initialized: TicketSaleProps.Initialized
    ) {
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .paddingLayoutMargins(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This inner column groups the info and the form, so the divider after it always sits
            // between the form and the next-steps block.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                TicketSaleInfo(initialized.ticketInfoProps)
                DesignSystemDivider(
                    modifier = Modifier.padding(vertical = DesignSystemTheme.dimensions.contentVerticalSpacingStandard)
                )
                // The form receives the whole Initialized state rather than a single sub-props
                // object.
                TicketSaleFormComposables.TicketSaleForm(initialized)
            }
            DesignSystemDivider(modifier = Modifier.paddingVerticalContentStandard())
            // The bottom block is driven solely by requirementsProps.
            NextStepsSection(initialized.requirementsProps)
        }
    }

    /**
     * Reusable call-to-action block: a bold title, an annotated subtitle, a standard vertical gap,
     * then a full-width outlined button. The caller's modifier applies to the whole column, which
     * is how NextStepsSection lays the shimmer over title, subtitle and button together.
     */
    @Composable
    fun NextStepsButton(
        modifier: Modifier = Modifier,
        title: String,
        subtitle: DesignSystemAnnotatedText,
        buttonText: String,
        onContinueClicked: () -> Unit
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            DesignSystemText(
                text = title,
                style = Text3Strong
            )
            // The subtitle is annotated text, so coloured spans or links built by the caller are
            // kept as given.
            DesignSystemText(
                text = subtitle
            )
            Spacer(Modifier.height(DesignSystemTheme.dimensions.contentVerticalSpacingStandard))
            // Horizontal padding is zero because fillMaxWidth already stretches the button; only
            // the vertical padding adds height around the label.
            OutlinedButton(
                onClick = onContinueClicked,
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(
                    horizontal = 0.dp,
                    vertical = DesignSystemTheme.dimensions.contentVerticalSpacingStandard
                )
            ) {
                DesignSystemText(
                    text = buttonText,
                    style = Text1Strong,
                    color = Primary
                )
            }
        }
    }

    /**
     * Picks the bottom call to action from the requirements state. The identity-verification and
     * more-information states both reuse NextStepsButton with different texts and callbacks. The
     * satisfied state shows the line items, when there are any, and the primary sell or save
     * button.
     */
    @Composable
    internal fun NextStepsSection(props: TicketSaleRequirementsProps) {
        // The empty Modifier. Every branch builds from it, so chaining it with then adds nothing,
        // and only the shimmer applied while loading changes the result.
        val modifier = Modifier
        when (props) {
            is TicketSaleRequirementsProps.IdentityVerificationRequired -> {
                // While isLoading is true the whole block gets the shimmer modifier; otherwise
                // then receives the empty Modifier and the block is drawn plainly. The subtitle
                // joins the explanation, one space, and the policy text tinted in the secondary
                // text colour.
                NextStepsButton(
                    title = stringResource(id = R.string.delighted_listings_identity_verification_required_title),
                    subtitle = buildDesignSystemAnnotatedText(typestyle = Text2) {
                        append(stringResource(id = R.string.delighted_listings_identity_verification_required_subtitle))
                        // The pieces are appended separately, so this literal space is the only
                        // thing keeping the explanation and the coloured policy span apart.
                        append(" ")
                        append(
                            DesignSystemSpan.Span.Color(
                                stringResource(id = R.string.delighted_listings_identity_verification_required_policy),
                                DesignSystemTheme.colors.textSecondary
                            )
                        )
                    },
                    buttonText = stringResource(id = R.string.delighted_listings_identity_verification_required_button),
                    modifier = modifier.then(if (props.isLoading) Modifier.shimmer() else modifier),
                    onContinueClicked = props.onIdentityVerificationRequired
                )
            }

            is TicketSaleRequirementsProps.MoreInformationRequired -> {
                // The subtitle is markdown whose string resource takes the seller-requirements
                // support URL as its format argument, so the link target comes from Constants and
                // not from the translated text.
                NextStepsButton(
                    title = stringResource(id = R.string.delighted_listings_more_information_required_title),
                    subtitle = buildDesignSystemAnnotatedTextFromMarkdown(
                        markdown = stringResource(
                            id = R.string.delighted_listings_more_information_required_subtitle,
                            Constants.Urls.SUPPORT_SELLER_REQUIREMENTS
                        ),
                        style = Text3
                    ),
                    buttonText = stringResource(id = R.string.ticketsale_more_information_required_button),
                    modifier = modifier.then(if (props.isLoading) Modifier.shimmer() else modifier),
                    onContinueClicked = props.onMoreInformationRequired
                )
            }

            is TicketSaleRequirementsProps.PayoutRequirementsSatisfied -> {
                // line items
                if (props.lineItemsProps.lineItems.isNotEmpty()) {
                    // Line items are drawn only when the list is non-empty. The spacer below is
                    // inside the same check, so an empty list leaves the button directly under the
                    // divider.
                    TicketSaleLineItemsComposables.TicketSaleLineItems(
                        modifier = if (props.isLoading) {
                            modifier.shimmer()
                        } else {
                            modifier
                        },
                        props = props.lineItemsProps
                    )
                    // spacer between the line items and the continue button
                    Spacer(Modifier.height(DesignSystemTheme.dimensions.contentVerticalSpacingStandard))
                }
                // add continue button
                Button(
                    onClick = props.onCreateListing,
                    modifier = modifier
                        .fillMaxWidth()
                        .then(if (props.isLoading) Modifier.shimmer() else modifier),
                    enabled = props.buttonEnabled,
                    contentPadding = PaddingValues(
                        horizontal = 0.dp,
                        vertical = DesignSystemTheme.dimensions.contentVerticalSpacingStandard
                    )
                ) {
                    // The label uses the save-edit plural when requirementsProps marks the listing
                    // as being edited, and the sell-tickets plural otherwise. quantity is passed
                    // twice: once to choose the plural form and once as the format argument. With
                    // quantity 2, English picks the "other" form and substitutes 2.
                    DesignSystemText(
                        text = if (props.isEditingListing) {
                            pluralStringResource(
                                R.plurals.delighted_listings_save_edit_button,
                                props.quantity,
                                props.quantity
                            )
                        } else {
                            pluralStringResource(
                                R.plurals.ticketsale_sell_tickets_button,
                                props.quantity,
                                props.quantity
                            )
                        },
                        style = Text1Strong,
                        color = PrimaryAlt
                    )
                }
            }
        }
    }

    /**
     * Header block of up to three lines (title, formatted date and time, and seat details), with
     * the small vertical spacing between them. Each line goes through two ?.let steps. A line is
     * left out when its source field is null or its formatter yields null, and the remaining lines
     * close up with no gap.
     */
    @Composable
    fun TicketSaleInfo(
        props: TicketSaleInfoProps
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(
                DesignSystemTheme.dimensions.contentVerticalSpacingSmall
            ),
            horizontalAlignment = Alignment.Start
        ) {
            // Formatting needs Android resources, read from LocalContext during composition.
            props.titleMetadata?.let { titleMetadata ->
                titleMetadata.prettyPrimarySecondaryText(LocalContext.current.resources)
            }?.let { title ->
                DesignSystemText(
                    text = title,
                    style = Text1Strong
                )
            }

            // Date formatting receives the whole Context rather than only Resources, and the
            // result is shown in the secondary colour.
            props.schedule?.let { schedule ->
                schedule.getFormattedLocalDatetime(
                    context = LocalContext.current
                )
            }?.let { formattedDatetime ->
                DesignSystemText(
                    text = formattedDatetime,
                    style = Text3,
                    color = Secondary
                )
            }

            // The whole TicketMeta list becomes one displayed string. Section, row and seat
            // therefore appear in a single text element in the tertiary colour, not one element
            // per entry.
            props.ticketMetaList?.let { ticketMetaList ->
                ticketMetaList.displayValue(LocalContext.current.resources)
            }?.let { ticketMeta ->
                DesignSystemText(
                    text = ticketMeta,
                    style = Text4,
                    color = Tertiary
                )
            }
        }
    }

    /**
     * Screen entry point. Only TicketSaleProps.Initialized produces UI here; for any other state
     * this function emits nothing.
     */
    @Composable
    internal fun TicketSaleScaffold(
        props: TicketSaleProps
    ) {
        if (props is TicketSaleProps.Initialized) {
            // System back is intercepted only while backNavigationEnabled is true, and then does
            // the same as the top-bar icon. When it is false, back falls through to the next
            // registered handler.
            BackHandler(enabled = props.navigationProps.backNavigationEnabled) {
                props.navigationProps.onNavigationIconTapped()
            }
            // Pre-list info is requested on every ON_RESUME event. It therefore loads when the
            // screen first resumes and again each time the user comes back to it from elsewhere.
            OnLifecycleEvent { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) {
                    props.onLoadPrelistInfo()
                }
            }
            // The scaffold fills the screen and is padded for the status bar and the on-screen
            // keyboard, so the top bar stays below the status bar and the form is not covered
            // while typing. The background comes after both paddings, so the padded areas are not
            // painted with backgroundPrimary.
            Scaffold(
                modifier = Modifier
                    .fillMaxSize()
                    .statusBarsPadding()
                    .imePadding()
                    .background(DesignSystemTheme.colors.backgroundPrimary),
                topBar = {
                    TopAppBar(
                        backgroundColor = DesignSystemTheme.colors.backgroundPrimary,
                        elevation = DesignSystemTheme.dimensions.surfaceElevationStandard
                    ) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The icon button always calls onNavigationIconTapped; only the icon
                            // changes. It shows a back arrow when back navigation is enabled and a
                            // close cross otherwise, with its content description taken from the
                            // resource id in the navigation props.
                            IconButton(
                                onClick = props.navigationProps.onNavigationIconTapped
                            ) {
                                Icon(
                                    imageVector = if (props.navigationProps.backNavigationEnabled) {
                                        Icons.Filled.ArrowBack
                                    } else {
                                        Icons.Filled.Close
                                    },
                                    contentDescription = stringResource(props.navigationProps.navigationIconContentDescriptionRes),
                                    tint = DesignSystemTheme.colors.backgroundPrimaryAlt
                                )
                            }
                            // The title is one fixed string, whether a listing is being created or
                            // edited.
                            DesignSystemText(
                                text = stringResource(id = R.string.ticketsale_sell_tickets),
                                style = Heading4,
                                color = Primary
                            )
                        }
                    }
                },
                content = { contentPaddingValues ->
                    Box(
                        modifier = Modifier.padding(contentPaddingValues),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The body follows the navigation state: a spinner while the create
                        // request runs, the form content during data collection, separate failure
                        // screens for a failed listing or a failed prelist load, and the success
                        // screen after creation. Each non-form screen receives the specific
                        // navigation props subtype captured as the when subject.
                        when (val navigationProps = props.navigationProps) {
                            is TicketSaleNavigationProps.CreateListingRequestInProgress -> Loading()
                            is TicketSaleNavigationProps.DataCollection -> TicketSaleContent(props)
                            is TicketSaleNavigationProps.FailedToCreateListing ->
                                TicketSaleFailureComposables.FailedToListTicketsScreen(
                                    props = navigationProps
                                )

                            is TicketSaleNavigationProps.FailedToLoadPrelistInfo ->
                                TicketSaleFailureComposables.FailedToLoadPrelistInfoScreen(
                                    props = navigationProps
                                )

                            is TicketSaleNavigationProps.ListingCreatedSuccessfully -> TicketSaleSuccessComposables.SuccessScreen(
                                props = navigationProps
                            )
                        }
                    }
                }
            )

            // The confirmation dialog is drawn only when quantity is loaded and
            // showPartiesConfirmation is set. Otherwise this early return skips it, after the
            // scaffold has already been emitted.
            if (props.quantityProps !is TicketSaleQuantityProps.Loaded || !props.showPartiesConfirmation) {
                return
            }

            // The casts below cannot fail, because the guard above returns unless quantityProps is
            // Loaded. Cancel and onCancelled both call onPartiesConfirmationDismissed, while
            // confirm calls the top-level onCreateListing. The plural lookups pass only a count,
            // so quantity picks the wording form but is not inserted as a number.
            DesignSystemConfirmationDialog(
                title = stringResource(id = R.string.ticketsale_sell_confirm_dialog_title),
                message = pluralStringResource(
                    id = R.plurals.ticketsale_sell_confirm_dialog_message,
                    count = (props.quantityProps as TicketSaleQuantityProps.Loaded).quantity,
                ),
                cancel = DesignSystemConfirmationDialogButton.Cancel(
                    text = stringResource(id = R.string.resources_cancel),
                    true,
                    onClick = props.onPartiesConfirmationDismissed
                ),
                confirm = DesignSystemConfirmationDialogButton.Confirm(
                    text = pluralStringResource(
                        id = R.plurals.ticketsale_sell_confirm_dialog_confirm,
                        count = (props.quantityProps as TicketSaleQuantityProps.Loaded).quantity,
                    ),
                    onClick = props.onCreateListing,
                    true,
                    style = DesignSystemButtonStyle.Primary
                ),
                onCancelled = props.onPartiesConfirmationDismissed
            )
        }
    }
}

/**
 * Sample header data: a title with primary, secondary and a "vs" secondary prefix; a schedule with
 * date and time both marked TBD and no start instants; and section, row and seat entries.
 */
val previewTicketSaleInfoProps = TicketSaleInfoProps(
    titleMetadata = TitleMetadata(primary = "Bucks", secondary = "Bulls", secondaryPrefix = "vs"),
    schedule = Schedule(
        eventDateTbd = true,
        eventStartLocal = null,
        eventStartUtc = null,
        eventTimeTbd = true,
    ),
    ticketMetaList = listOf(
        TicketMeta(
            _type = TicketMeta.Type.SECTION,
            _value = "219",
            _label = "Section",
        ),
        TicketMeta(
            _type = TicketMeta.Type.ROW,
            _value = "27",
            _label = "Row",
        ),
        TicketMeta(
            _type = TicketMeta.Type.SEAT,
            _value = "1",
            _label = "Seat",
        ),
    ),
)

/**
 * Sample pricing breakdown with item, fees and total rows, each using ten for both unit and
 * listing price in USD. Roles are given as the serialized names of LineItemRole values.
 */
val previewLineItemsProps = TicketSaleLineItemProps(
    priceAdvisory = "GalroTro charges additional fees to the buyer and optimize the price, so the listed price may be higher or lower.",
    lineItems = persistentListOf(
        MarketplaceLineItem(
            currencyCode = CurrencyCode.USD,
            _role = LineItemRole.Item.serializedName,
            unitPrice = BigDecimal.TEN,
            label = "Price Per Ticket",
            listingLabel = "Price Per Ticket",
            listingPrice = BigDecimal.TEN,
        ),
        MarketplaceLineItem(
            currencyCode = CurrencyCode.USD,
            _role = LineItemRole.Fees.serializedName,
            unitPrice = BigDecimal.TEN,
            label = "Fees",
            listingLabel = "Fees",
            listingPrice = BigDecimal.TEN,
        ),
        MarketplaceLineItem(
            currencyCode = CurrencyCode.USD,
            _role = LineItemRole.Total.serializedName,
            unitPrice = BigDecimal.TEN,
            label = "Total",
            listingLabel = "Total",
            listingPrice = BigDecimal.TEN,
        ),
    ),
)

/**
 * Sample split option of the all-but-one type, marked as default and carrying a "Recommended"
 * annotation. Its type is stored as the enum's API value rather than the enum itself.
 */
val defaultSplitOption = SplitOption(
    annotationText = "Recommended",
    type = SplitOptionType.ALL_BUT_ONE.apiValue,
    description = "Sell any quantity, but don't leave me with 1 unsold ticket",
    label = "Smart Splits",
    shortDescription = "Sell any quantity, but don't leave 1",
    isDefault = true,
)

/**
 * Full initialized state for previews. Quantity 2 is within the 2 to 4 range, the selected price
 * of 25 is below the recommended 30, and navigation is DataCollection, so the scaffold shows
 * TicketSaleContent with the satisfied-requirements button enabled. showPartiesConfirmation is
 * false, so no dialog is drawn, and the payout and previously-paid sections are hidden.
 */
internal val previewInitializedProps = TicketSaleProps.Initialized(
    onBackPressed = {},
    ticketInfoProps = previewTicketSaleInfoProps,
    onCreateListing = {},
    quantityProps = TicketSaleQuantityProps.Loaded(
        minQuantity = 2,
        maxQuantity = 4,
        quantity = 2,
        onQuantityChanged = {},
    ),
    splitsProps = TicketSaleSplitsProps.Displayed(
        selectedSplitOption = SplitOption(
            annotationText = null,
            type = SplitOptionType.ANY.apiValue,
            description = "Any amount",
            label = "Any",
            shortDescription = "Any amount",
            isDefault = false,
        ),
        splitOptions = persistentListOf(
            SplitOption(
                annotationText = null,
                type = SplitOptionType.ANY.apiValue,
                description = "Any amount",
                label = "Any",
                shortDescription = "Any amount",
                isDefault = false,
            ),
        ),
        onSelectedSplitOptionChanged = {},
    ),
    seatSelectionProps = TicketSaleSeatSelectionsProps.Displayed(
        availableSelections = persistentListOf(
            persistentListOf(""),
        ),
        currentSelection = persistentListOf(""),
        onSeatSelectionChanged = {},
        ticketIdToSeatNumberMap = persistentMapOf("" to "3 - 4"),
    ),
    priceProps = TicketSalePriceProps.WithRecommendedPrice(
        selectedPrice = 25,
        maximumPrice = null,
        onSelectedPriceChanged = {},
        currencyCode = CurrencyCode.USD,
        recommendedPrice = 30,
        onViewEventTapped = {},
        isUpdatingPrelistInfo = false,
    ),
    payoutProps = TicketSalePayoutProps.Hidden,
    previouslyPaidPriceProps = TicketSalePreviouslyPaidPriceProps.Hidden,
    requirementsProps = TicketSaleRequirementsProps.PayoutRequirementsSatisfied.Loaded(
        lineItemsProps = previewLineItemsProps,
        buttonEnabled = true,
        isEditingListing = false,
        isLoading = false,
        quantity = 2,
        onCreateListing = {},
    ),
    onLoadPrelistInfo = {},
    navigationProps = TicketSaleNavigationProps.DataCollection(
        onNavigationIconTapped = {},
    ),
    isEditingListing = false,
    showPartiesWarning = false,
    showPartiesConfirmation = false,
    onPartiesConfirmationDismissed = {},
)

/**
 * Previews the scaffold with Uninitialized props inside the preview wrapper.
 */
@Preview
@Composable
fun PreviewTicketSaleLoading() {
    SgPreview {
        TicketSaleComposables.TicketSaleScaffold(
            props = TicketSaleProps.Uninitialized(),
        )
    }
}

/**
 * Previews the data-collection screen built from previewInitializedProps.
 */
@Preview
@Composable
fun PreviewTicketSaleLoaded() {
    SgPreview {
        TicketSaleComposables.TicketSaleScaffold(
            previewInitializedProps,
        )
    }
}

/**
 * Only the top-level isEditingListing flag changes. requirementsProps keeps its own
 * isEditingListing set to false, and NextStepsSection reads that one, so the bottom button keeps
 * the sell-tickets label.
 */
@Preview
@Composable
fun PreviewEditListing() {
    SgPreview {
        TicketSaleComposables.TicketSaleScaffold(
            previewInitializedProps.copy(
                isEditingListing = true,
            ),
        )
    }
}
