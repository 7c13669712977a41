/*
 * Renders the bulk ticket sale summary screen, with its payout totals, payout and listing
 * preferences, event items and submit button, in Jetpack Compose from SummaryScreenProps.
 * SummaryScreen is the entry point: it keeps the last content props and the last error props in
 * remembered state. It draws SummaryScreenContent from the content props and fades
 * SummaryScreenError in over it while the current props are an Error. Header, TotalPayout,
 * EditPayout, ReviewPreferences and Footer read the same props and add a shimmer while isLoading()
 * is true. When loadedOrNull() gives null they fall back to zero, USD or empty text, and every
 * click leaves through callbacks passed in from the caller.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import com.galrotro.android.bulkticketsale.view.BulkTicketSalePriceCardComposables
import com.galrotro.android.bulkticketsale.listing.presentation.BulkTicketSalePreferencesDestination
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

import com.galrotro.android.bulkticketsale.R
import com.galrotro.android.bulkticketsale.listing.presentation.props.BulkTicketSaleSummaryEventProps
import com.galrotro.android.bulkticketsale.listing.presentation.props.SummaryButtonProps
import com.galrotro.android.bulkticketsale.listing.presentation.props.SummaryScreenProps
import com.galrotro.android.compose.theme.GalroTroTheme
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonIconSpec
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonSize
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration
import com.galrotro.android.design.compose.component.modifier.paddingHorizontalMargins
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.modifier.paddingVerticalContentStandard
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.formatting.number.compose.currencyFormatter

/**
 * Holds no state of its own; all UI state lives in remember calls inside the composables, so each
 * call site owns its own copy.
 */
public object BulkTicketSaleListingSummaryComposables {

    /**
     * Builds the top of the summary: a gray band with the app bar and totals, then the payout and
     * listing preference sections below it.
     */
    @Composable
    internal fun Header(
        props: SummaryScreenProps,
        onUserNavigatedBack: () -> Unit,
        onUserOpenedPreferencesFromSummary: (BulkTicketSalePreferencesDestination) -> Unit,
    ) {
        Column {
            // The gray band wraps both AppBar and TotalPayout; AppBar paints a transparent
            // background, so it shows this gray color.
            Column(
                modifier = Modifier
                    .background(
                        shape = RectangleShape,
                        color = BulkTicketSalePriceCardComposables.CUSTOM_GRAY_BACKGROUND,
                    ),
            ) {
                AppBar(
                    onNavigateBack = onUserNavigatedBack,
                )

                TotalPayout(props = props)
            }

            // The padding adds space above and below the group, while spacedBy puts the large gap
            // only between EditPayout and ReviewPreferences.
            Column(
                modifier = Modifier.padding(
                    top = GalroTroTheme.dimensions.contentVerticalSpacingLarge,
                    bottom = GalroTroTheme.dimensions.contentVerticalSpacingMedium,
                ),
                verticalArrangement = Arrangement.spacedBy(GalroTroTheme.dimensions.contentVerticalSpacingLarge),
            ) {
                EditPayout(
                    props = props,
                    onUserOpenedPreferencesFromSummary = onUserOpenedPreferencesFromSummary,
                )

                ReviewPreferences(
                    props = props,
                    onUserOpenedPreferencesFromSummary = onUserOpenedPreferencesFromSummary,
                )
            }
        }
    }

    /**
     * Draws one event: its info row with an optional arrow button, and below it an outlined card
     * with the item content.
     */
    @Composable
    internal fun SummaryEventItem(
        props: BulkTicketSaleSummaryEventProps,
        onIconClick: () -> Unit,
    ) {
        Column(
            modifier = Modifier.paddingLayoutMargins(),
            verticalArrangement = Arrangement.spacedBy(GalroTroTheme.dimensions.contentVerticalSpacingStandard),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) gives EventInfo all the width the icon button leaves, so the arrow
                // stays pinned to the end of the row.
                BulkTicketSaleListingEventInfoComposables.EventInfo(
                    modifier = Modifier.weight(1f),
                    props = props.eventInfoProps,
                    style = BulkTicketSaleListingEventInfoComposables.Style.Primary,
                )

                // The arrow is composed only once the event is loaded, so onIconClick cannot fire
                // for an event still loading.
                if (props.isLoaded) {
                    IconButton(
                        onClick = onIconClick,
                    ) {
                        Icon(
                            modifier = Modifier.wrapContentSize(),
                            imageVector = Icons.Filled.ArrowForward,
                            contentDescription = null,
                            tint = DesignSystemTheme.colors.iconWarning,
                        )
                    }
                }
            }

            // Zero elevation plus a 1dp primary border gives an outlined card with no shadow.
            Card(
                border = BorderStroke(width = 1.dp, color = DesignSystemTheme.colors.borderPrimary),
                elevation = 0.dp,
            ) {
                SummaryEventItemContent(props = props)
            }
        }
    }

    /**
     * Full-screen error layer: an app bar with the gray background given through its modifier,
     * then the error content.
     */
    @Composable
    internal fun SummaryScreenError(props: SummaryScreenProps.Error, onUserNavigatedBack: () -> Unit) {
        // statusBarsPadding comes before background, so the primary background fills only the area
        // below the status bar inset.
        Column(
            modifier = Modifier
                .statusBarsPadding()
                .background(DesignSystemTheme.colors.backgroundPrimary),
        ) {
            AppBar(
                modifier = Modifier.background(
                    shape = RectangleShape,
                    color = BulkTicketSalePriceCardComposables.CUSTOM_GRAY_BACKGROUND,
                ),
                onNavigateBack = onUserNavigatedBack,
            )

            // The with scope brings BulkErrorComposables into reach so its ErrorContent can be
            // called directly inside this Column.
            with(BulkErrorComposables) {
                ErrorContent(props = props.errorProps)
            }
        }
    }

    /**
     * Top bar with the review payout title and a back button; the caller decides what is painted
     * behind it through modifier.
     */
    @Composable
    fun AppBar(
        modifier: Modifier = Modifier,
        onNavigateBack: () -> Unit,
    ) {
        // A transparent background and zero elevation let the caller's color show through with no
        // shadow, whether from Header's gray column or from the modifier in SummaryScreenError.
        TopAppBar(
            title = { Text(stringResource(id = R.string.bulk_ticket_sale_common_review_payout)) },
            modifier = modifier,
            navigationIcon = {
                AppBarNavigationButton(
                    onNavigateBack,
                )()
            },
            backgroundColor = Color.Transparent,
            elevation = 0.dp,
        )
    }

    /**
     * Payout section: a heading and a full-width outlined button that opens the payout
     * preferences.
     */
    @Composable
    internal fun EditPayout(
        props: SummaryScreenProps,
        onUserOpenedPreferencesFromSummary: (BulkTicketSalePreferencesDestination) -> Unit,
    ) {
        Column(modifier = Modifier.paddingHorizontalMargins()) {
            // Modifier.then with an empty Modifier adds nothing, so the shimmer is attached only
            // while props are loading; the same pattern repeats across this file.
            DesignSystemText(
                text = stringResource(id = R.string.bulk_ticket_sale_summary_how_you_get_paid_heading),
                style = DesignSystemTypography.Style.Text1Strong,
                color = DesignSystemTypography.Color.Primary,
                modifier = Modifier.then(if (props.isLoading()) Modifier.bulkShimmerPrimary() else Modifier),
            )

            Spacer(modifier = Modifier.height(GalroTroTheme.dimensions.contentVerticalSpacingStandard))

            // The border and outlinedButtonColors give the outlined look, and a null elevation
            // removes the raised shadow a Material Button would draw.
            Button(
                onClick = EditPayoutPreferencesClick(onUserOpenedPreferencesFromSummary),
                elevation = null,
                border = BorderStroke(width = 1.dp, color = DesignSystemTheme.colors.borderPrimary),
                colors = ButtonDefaults.outlinedButtonColors(),
                contentPadding = PaddingValues(
                    horizontal = GalroTroTheme.dimensions.contentHorizontalMargin,
                    vertical = GalroTroTheme.dimensions.contentVerticalSpacingStandard,
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .then(if (props.isLoading()) Modifier.bulkShimmerPrimary() else Modifier),
            ) {
                // EditPayoutButtonContent returns a content lambda that is invoked with the
                // Button's RowScope as its receiver.
                EditPayoutButtonContent(props = props)(this)
            }
        }
    }

    /**
     * Bottom action bar: a divider and one large text button whose label, style, icon and action
     * depend on the loaded buttonProps.
     */
    @Composable
    internal fun Footer(props: SummaryScreenProps) {
        // The button is enabled only once props are loaded, so the empty placeholder below cannot
        // be tapped.
        val controlConfiguration = DesignSystemControlConfiguration.rememberControlConfiguration(enabled = props.isLoaded())
        Column(
            modifier = Modifier,
        ) {
            DesignSystemDivider()

            // Destructuring follows ButtonConfig's property order: text, style, onClick,
            // leadingIconPainter. For example, EligibleToListTickets gives the submit label, the
            // Success style, onUserTappedListTickets and the verified icon. Both NotEligible cases
            // get the Secondary style and no icon, because leadingIconPainter defaults to null.
            val (text, style, onClick, leadingIconPainter) = when (val buttonProps = props.loadedOrNull()?.buttonProps) {
                is SummaryButtonProps.EligibleToListTickets -> ButtonConfig(
                    text = stringResource(id = R.string.bulk_ticket_sale_summary_submit_inventory),
                    style = DesignSystemButtonStyle.Success,
                    onClick = buttonProps.onUserTappedListTickets,
                    leadingIconPainter = painterResource(id = R.drawable.design_system_icon_verified),
                )

                is SummaryButtonProps.NotEligibleToListTickets.IdentityVerificationRequired -> ButtonConfig(
                    text = stringResource(id = R.string.bulk_ticket_sale_preferences_verify_identity),
                    style = DesignSystemButtonStyle.Secondary,
                    onClick = buttonProps.onClick,
                )

                is SummaryButtonProps.NotEligibleToListTickets.MoreInformationRequired -> ButtonConfig(
                    text = stringResource(id = R.string.bulk_ticket_sale_submit_for_review),
                    style = DesignSystemButtonStyle.Secondary,
                    onClick = buttonProps.onClick,
                )

                // Covers both an explicit Loading state and props that are not loaded at all; the
                // blank label is hidden under the shimmer while loading.
                SummaryButtonProps.Loading, null -> ButtonConfig(
                    text = "",
                    style = DesignSystemButtonStyle.Secondary,
                    onClick = {},
                )
            }

            DesignSystemTextButton(
                text = text,
                style = style,
                size = DesignSystemButtonSize.Large,
                onClick = onClick,
                controlConfiguration = controlConfiguration,
                spec = leadingIconPainter?.let { painter ->
                    DesignSystemButtonIconSpec.DefaultTint(painter = painter)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .paddingLayoutMargins()
                    .then(if (props.isLoading()) Modifier.bulkShimmerPrimary() else Modifier),
            )
        }
    }

    /**
     * Bundles the four Footer button settings so a single when expression can pick them all at
     * once; the icon is optional.
     */
    private data class ButtonConfig(
        val text: String,
        val style: DesignSystemButtonStyle,
        val onClick: () -> Unit,
        val leadingIconPainter: Painter? = null,
    )

    /**
     * Tappable full-width row with a bold label over a secondary value; both texts shimmer when
     * isLoading is true.
     */
    @Composable
    fun ReviewPreferenceItem(
        label: String,
        value: String,
        onClick: () -> Unit,
        isLoading: Boolean,
    ) {
        /**
         * The whole Box is clickable. remember keeps one MutableInteractionSource across
         * recompositions so press feedback is not reset, and Role.Button lets accessibility
         * services announce the row as a button.
         */
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = LocalIndication.current,
                    role = Role.Button,
                    onClick = onClick,
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                modifier = Modifier
                    .paddingHorizontalMargins()
                    .paddingVerticalContentStandard(),
            ) {
                DesignSystemText(
                    text = label,
                    style = DesignSystemTypography.Style.Text1Strong,
                    color = DesignSystemTypography.Color.Primary,
                    modifier = Modifier.then(if (isLoading) Modifier.bulkShimmerPrimary() else Modifier),
                )

                DesignSystemText(
                    text = value,
                    style = DesignSystemTypography.Style.Text2,
                    color = DesignSystemTypography.Color.Secondary,
                    modifier = Modifier.then(if (isLoading) Modifier.bulkShimmerPrimary() else Modifier),
                )
            }
        }
    }

    /**
     * Listing section: a heading, the quantity row and an optional splits row, separated by inset
     * dividers.
     */
    @Composable
    internal fun ReviewPreferences(
        props: SummaryScreenProps,
        onUserOpenedPreferencesFromSummary: (BulkTicketSalePreferencesDestination) -> Unit,
    ) {
        Column {
            DesignSystemText(
                text = stringResource(id = R.string.bulk_ticket_sale_summary_how_your_tickets_will_list_heading),
                style = DesignSystemTypography.Style.Text1Strong,
                color = DesignSystemTypography.Color.Primary,
                modifier = Modifier
                    .paddingHorizontalMargins()
                    .paddingVerticalContentStandard()
                    .then(if (props.isLoading()) Modifier.bulkShimmerPrimary() else Modifier),
            )

            DesignSystemDivider(
                modifier = Modifier.paddingHorizontalMargins(),
            )

            // The count is passed twice, once to choose the plural form and once as the format
            // argument. For example, a ticketQuantity of 3 picks the form for 3 and inserts 3.
            // When props are not loaded, both values fall back to 0.
            ReviewPreferenceItem(
                label = stringResource(id = R.string.bulk_ticket_sale_common_quantity),
                value = pluralStringResource(
                    id = R.plurals.bulk_ticket_sale_summary_sped_here_to_sell_tickets,
                    props.loadedOrNull()?.ticketQuantity ?: 0,
                    props.loadedOrNull()?.ticketQuantity ?: 0,
                ),
                onClick = ReviewPreferencesQuantityClick(onUserOpenedPreferencesFromSummary),
                isLoading = props.isLoading(),
            )

            DesignSystemDivider(
                modifier = Modifier.paddingHorizontalMargins(),
            )

            // The splits row is shown when loaded props carry splitsText, or while loading so the
            // shimmer placeholder appears; otherwise it animates out.
            AnimatedVisibility(
                visible = props.loadedOrNull()?.splitsText != null || props.isLoading(),
            ) {
                ReviewPreferencesVisibilityContent(
                    splitsText = props.loadedOrNull()?.splitsText,
                    props = props,
                    onUserOpenedPreferencesFromSummary = { ReviewPreferencesSplitsClick(onUserOpenedPreferencesFromSummary)() },
                )
            }
        }
    }

    /**
     * Top-level screen state machine. Content props persist across updates so that the error layer
     * can fade over the last content instead of a blank screen.
     */
    @Composable
    internal fun SummaryScreen(
        props: SummaryScreenProps,
        onUserNavigatedBack: () -> Unit,
        onEventClick: (Int) -> Unit,
        onPreferenceSettingClick: (BulkTicketSalePreferencesDestination) -> Unit,
    ) {
        // Keeps the last content props, so the content stays behind the error overlay
        val valuesRef = remember {
            // The initial value is whatever props arrive first; afterwards only WithEvents props
            // replace it.
            mutableStateOf(props)
        }

        if (props is SummaryScreenProps.WithEvents) {
            valuesRef.value = props
        }

        val errorRef = remember {
            // Holds the last Error, so the overlay still has props to draw while it fades out
            // after the state leaves Error.
            mutableStateOf<SummaryScreenProps>(props)
        }

        val isError = props is SummaryScreenProps.Error
        if (isError) {
            errorRef.value = props
        }

        // Content is drawn only after some WithEvents props have arrived. For example, the
        // sequence WithEvents A, then Error E, then WithEvents B shows A, then E fading in over A,
        // then B while E fades out.
        if (valuesRef.value is SummaryScreenProps.WithEvents) {
            SummaryScreenContent(
                props = valuesRef.value as SummaryScreenProps.WithEvents,
                onUserNavigatedBack = onUserNavigatedBack,
                onEventClick = onEventClick,
                onPreferenceSettingClick = onPreferenceSettingClick,
            )
        }

        // visible follows the current props. During the exit fade, errorRef still holds an Error,
        // so the cast below keeps succeeding.
        AnimatedVisibility(
            visible = isError,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            SummaryScreenError(
                props = errorRef.value as SummaryScreenProps.Error,
                onUserNavigatedBack = onUserNavigatedBack,
            )
        }
    }

    /**
     * Lays out the scrolling summary list above a fixed Footer on the primary background.
     */
    @Composable
    internal fun SummaryScreenContent(
        modifier: Modifier = Modifier,
        props: SummaryScreenProps.WithEvents,
        onUserNavigatedBack: () -> Unit,
        onEventClick: (Int) -> Unit,
        onPreferenceSettingClick: (BulkTicketSalePreferencesDestination) -> Unit,
    ) {
        Column(
            modifier = modifier
                .background(
                    color = DesignSystemTheme.colors.backgroundPrimary,
                    shape = RectangleShape,
                )
                .fillMaxSize(),
        ) {
            // weight(1f) gives the list the height left after Footer, so the footer stays at the
            // bottom while the list scrolls; only the list takes the status bar padding.
            LazyColumn(
                modifier = Modifier
                    .weight(1f)
                    .statusBarsPadding(),
            ) {
                // The builder returns a LazyListScope extension that is invoked with this list's
                // scope to add its items; onEventClick reaches it as onUserTappedEditFromSummary.
                BulkTicketSaleListingSummaryComposablesSummaryScreenContent11(
                    events = props,
                    onUserNavigatedBack = onUserNavigatedBack,
                    onUserOpenedPreferencesFromSummary = onPreferenceSettingClick,
                    onUserTappedEditFromSummary = onEventClick,
                )(this)
            }

            Footer(
                props = props,
            )
        }
    }

    /**
     * Shows the total payout as a large amount, with the fee amount in a tertiary line below it.
     */
    @Composable
    internal fun TotalPayout(
        props: SummaryScreenProps,
    ) {
        // currencyFormatter is read through the by delegate, so the formatting function is taken
        // from the value returned by currencyFormatter(2).
        val currencyFormatter by currencyFormatter(2)

        Column(
            modifier = Modifier.paddingHorizontalMargins(),
        ) {
            DesignSystemText(
                text = stringResource(id = R.string.bulk_ticket_sale_common_total_payout),
                style = DesignSystemTypography.Style.Text2Strong,
                color = DesignSystemTypography.Color.Primary,
                modifier = Modifier.then(if (props.isLoading()) Modifier.bulkShimmerPrimary() else Modifier),
            )

            // Without loaded props, the amount is formatted as 0 in USD.
            DesignSystemText(
                text = currencyFormatter(
                    props.loadedOrNull()?.totalPayout ?: 0,
                    props.loadedOrNull()?.currencyCode ?: CurrencyCode.USD,
                ),
                style = DesignSystemTypography.Style.Heading2,
                color = DesignSystemTypography.Color.Primary,
                modifier = Modifier.then(if (props.isLoading()) Modifier.bulkShimmerPrimary() else Modifier),
            )

            // The fee is formatted first and then inserted as the argument of the fee string
            // resource, with the same 0 and USD fallbacks.
            DesignSystemText(
                text = stringResource(
                    id = R.string.bulk_ticket_sale_common_galrotro_fee,
                    currencyFormatter(
                        props.loadedOrNull()?.totalFees ?: 0,
                        props.loadedOrNull()?.currencyCode ?: CurrencyCode.USD,
                    ),
                ),
                style = DesignSystemTypography.Style.Text2,
                color = DesignSystemTypography.Color.Tertiary,
                modifier = Modifier.then(if (props.isLoading()) Modifier.bulkShimmerPrimary() else Modifier),
            )

            // Adds the bottom space inside the gray band in Header, before the preference sections
            // start.
            Spacer(modifier = Modifier.height(GalroTroTheme.dimensions.contentVerticalMargin))
        }
    }
}
