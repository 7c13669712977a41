/*
 * Builds the filter bottom sheet: a header, a scrollable body chosen by the PerformerFilterProps
 * variant, and a footer with clear-all and done buttons. The Agenda variant shows location choices
 * through LocationOptions, which renders each one as a LocationOption wrapped in an outlined
 * RadioButton, and can add an opponents row. The WorldCup variant shows a single teams row. No
 * state is held here: selection comes from props, and every click is forwarded to a callback taken
 * from props or from the caller.
 */
package com.galrotro.performer.view.fragment.view

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.bottomsheet.BottomSheetHeader
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.performer.presentation.props.EventsHierarchyProps
import com.galrotro.performer.presentation.props.PerformerFilterProps
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList

/**
 * Passing null for onClearAll disables the clear-all button instead of hiding it.
 */
@Composable
internal fun PerformerFilterSheetContent(
    modifier: Modifier = Modifier,
    onClearAll: (() -> Unit)?,
    onDone: () -> Unit,
    filterProps: PerformerFilterProps,
) {
    Column(
        modifier = modifier
    ) {
        BottomSheetHeader(title = stringResource(R.string.sg_filters))

        // weight(1f, fill = false) lets the body shrink to its content but never grow past the
        // height left after the header and footer, so the footer stays on screen and long content
        // scrolls.
        Column(
            modifier = Modifier
                .navigationBarsPadding()
                .weight(1f, fill = false)
                .verticalScroll(rememberScrollState())
        ) {
            // The body content depends entirely on the props variant; only Agenda and WorldCup are
            // handled here.
            when (filterProps) {
                is PerformerFilterProps.Agenda -> {
                    // homeColorArgb is a packed ARGB Int, turned into a Compose Color for the Home
                    // and HomeAndAway icons.
                    LocationOptions(
                        modifier = Modifier.paddingLayoutMargins(),
                        locationOptions = filterProps.locationOptions,
                        selectedOption = filterProps.selectedLocationOption,
                        homeColor = Color(filterProps.homeColorArgb),
                        onOptionSelected = filterProps.onLocationOptionSelected,
                        onShowLocationPermissionPrompt = filterProps.onShowLocationPermissionPrompt,
                    )

                    // The divider and the opponents row appear together, only when opponent
                    // filtering is enabled.
                    if (filterProps.isOpponentFilteringEnabled) {
                        DesignSystemDivider()
                        OpponentsFilterRow(
                            modifier = Modifier.paddingLayoutMargins(),
                            opponents = filterProps.selectedOpponents,
                            onOpponentsClicked = filterProps.onOpponentClicked
                        )
                    }
                }

                is PerformerFilterProps.WorldCup -> {

                    Column(
                        verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.spacing8),
                        modifier = Modifier
                    ) {

                        // clickable comes before paddingLayoutMargins, so the touch area includes
                        // the margins. The weighted title pushes the count and the chevron to the
                        // end.
                        Row(
                            verticalAlignment = Alignment.Top,
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            modifier = Modifier
                                .clickable { filterProps.onOpponentClicked() }
                                .paddingLayoutMargins()
                        ) {
                            DesignSystemText(
                                style = DesignSystemTypography.Style.Text2Strong,
                                text = stringResource(R.string.sg_wc_teams),
                                modifier = Modifier.weight(1f)
                            )

                            // An empty selection reads as all teams. Otherwise the count is passed
                            // twice, once to pick the plural form and once as the format argument;
                            // for example, 3 teams selects the plural text for 3 with 3 inserted.
                            val text = if (filterProps.selectedOpponents.isEmpty()) {
                                stringResource(R.string.sg_wc_all_teams)
                            } else {
                                pluralStringResource(
                                    R.plurals.sg_wc_selected_teams,
                                    filterProps.selectedOpponents.size, filterProps.selectedOpponents.size
                                )
                            }

                            DesignSystemText(
                                text = text,
                                style = DesignSystemTypography.Style.Text2,
                            )

                            Icon(
                                painter = painterResource(R.drawable.sg_ic_chevron_right),
                                contentDescription = null
                            )
                        }

                        // Adds extra space below the teams row, on top of the column's own
                        // spacing.
                        Spacer(Modifier.size(DesignSystemTheme.dimensions.spacing8))
                    }
                }
            }
        }

        DesignSystemDivider()
        Row(modifier = Modifier
            .padding(16.dp)
            .navigationBarsPadding(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The enabled state is rebuilt from whether onClearAll is null. The click uses
            // ?.invoke, so a tap with no callback does nothing.
            DesignSystemTextButton(
                style = DesignSystemButtonStyle.Borderless,
                text = stringResource(R.string.sg_clear_all),
                controlConfiguration = DesignSystemControlConfiguration.rememberControlConfiguration(enabled = onClearAll != null),
                onClick = { onClearAll?.invoke() }
            )

            // The weighted spacer takes all the free width, keeping clear-all at the start and
            // Done at the end.
            Spacer(Modifier.weight(1f))

            DesignSystemTextButton(
                text = stringResource(id = R.string.sg_done),
                onClick = onDone
            )
        }
    }
}


/**
 * Renders one option per entry, in list order, and marks the entry equal to selectedOption as
 * selected; a null selectedOption leaves every option unselected. The test tag lets UI tests find
 * this column.
 */
@Composable
internal fun LocationOptions(
    locationOptions: PersistentList<EventsHierarchyProps.Agenda.EventsAvailable.LocationFilter>,
    selectedOption: EventsHierarchyProps.Agenda.EventsAvailable.LocationFilter?,
    homeColor: Color,
    modifier: Modifier,
    onOptionSelected: (EventsHierarchyProps.Agenda.EventsAvailable.LocationFilter) -> Unit,
    onShowLocationPermissionPrompt: () -> Unit,
) {
    Column(
        modifier = modifier.semantics {
            testTag = "PerformerAgendaFilterSheet.LocationOptions"
        },
        verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.spacing8),
        horizontalAlignment = Alignment.Start
    ) {
        // Each option gets its label and icon from its LocationFilter case. Nearby is matched with
        // is because it carries data, while the others are single objects.
        locationOptions.forEach { locationOption ->
            LocationOption(
                label = when (locationOption) {
                    EventsHierarchyProps.Agenda.EventsAvailable.LocationFilter.Home -> stringResource(R.string.filter_location_home)
                    EventsHierarchyProps.Agenda.EventsAvailable.LocationFilter.Away -> stringResource(R.string.filter_location_away)
                    is EventsHierarchyProps.Agenda.EventsAvailable.LocationFilter.Nearby -> stringResource(R.string.filter_location_nearby)
                    EventsHierarchyProps.Agenda.EventsAvailable.LocationFilter.HomeAndAway -> stringResource(R.string.filter_location_home_and_away)
                },
                icon = {
                    when (locationOption) {
                        // A solid ColorPainter clipped to a 24dp circle shows the home colour.
                        // tint = Color.Unspecified keeps the painter's own colours instead of the
                        // icon content colour.
                        EventsHierarchyProps.Agenda.EventsAvailable.LocationFilter.Home -> {
                            Icon(
                                painter = ColorPainter(homeColor),
                                contentDescription = null,
                                modifier = Modifier
                                    .clip(CircleShape)
                                    .size(24.dp)
                                    .border(1.dp, Color.Black.copy(alpha = 0.25f), CircleShape),
                                tint = Color.Unspecified,
                            )
                        }

                        // Away uses a drawable clipped to a circle, with no added border.
                        EventsHierarchyProps.Agenda.EventsAvailable.LocationFilter.Away -> {
                            Icon(
                                painter = painterResource(R.drawable.ic_away_serving),
                                contentDescription = null,
                                modifier = Modifier
                                    .clip(CircleShape)
                                    .size(24.dp),
                                tint = Color.Unspecified
                            )
                        }

                        is EventsHierarchyProps.Agenda.EventsAvailable.LocationFilter.Nearby -> {
                            // Nearby is drawn as an Image at the drawable's own size, without
                            // clipping or a border.
                            Image(
                                painter = painterResource(R.drawable.ic_location_filter),
                                contentDescription = null,
                            )
                        }

                        // The second half uses the theme's secondary background. A new painter is
                        // created on each recomposition of this lambda.
                        EventsHierarchyProps.Agenda.EventsAvailable.LocationFilter.HomeAndAway -> {
                            Icon(
                                painter = HomeAndAwayPainter(
                                    color1 = homeColor,
                                    color2 = DesignSystemTheme.colors.backgroundSecondary
                                ),
                                contentDescription = null,
                                modifier = Modifier
                                    .clip(CircleShape)
                                    .size(24.dp)
                                    .border(1.dp, Color.Black.copy(alpha = 0.25f), CircleShape),
                                tint = Color.Unspecified,
                            )
                        }
                    }
                },
                selected = locationOption == selectedOption,
                onClick = {
                    when {
                        // A Nearby option with no locationName opens the permission prompt instead
                        // of being selected. For example, tapping Nearby(locationName = null)
                        // calls onShowLocationPermissionPrompt and onOptionSelected is not called.
                        locationOption is EventsHierarchyProps.Agenda.EventsAvailable.LocationFilter.Nearby &&
                            locationOption.locationName == null -> onShowLocationPermissionPrompt()

                        else -> onOptionSelected(locationOption)
                    }
                }
            )
        }
    }
}

/**
 * Adapts an option to RadioButton: the label string becomes the button text, and the icon is
 * placed before it with end padding.
 */
@Composable
internal fun LocationOption(
    icon: @Composable () -> Unit,
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
) {
    RadioButton(
        selected = selected,
        contentDescription = label,
        onClick = onClick,
        label = {
            Box(modifier = Modifier.padding(end = DesignSystemTheme.dimensions.spacing8)) {
                icon()
            }
        }
    )
}

/**
 * A full-width outlined button that acts as a radio choice. It exposes the selected state to
 * accessibility, and its border colour follows the selection. The caller's modifier is chained
 * after the built-in semantics and width. The content shows the label slot first, then
 * contentDescription as visible text.
 */
@Composable
internal fun RadioButton(
    selected: Boolean,
    contentDescription: String,
    modifier: Modifier = Modifier,
    label: @Composable () -> Unit,
    onClick: () -> Unit,
) {
    // The colour animates from one theme border colour to the other whenever selected changes; on
    // the first composition it starts at the target colour.
    val borderColor = animateColorAsState(
        if (selected) {
            DesignSystemTheme.colors.borderPrimarySelected
        } else {
            DesignSystemTheme.colors.borderPrimary
        }
    ).value

    OutlinedButton(
        modifier = Modifier
            .semantics { this.selected = selected }
            .fillMaxWidth()
            .then(modifier),
        onClick = onClick,
        shape = RoundedCornerShape(12.dp),
        border = BorderStroke(1.dp, borderColor),
        contentPadding = PaddingValues(16.dp),
        content = {
            label()

            DesignSystemText(
                text = contentDescription,
                style = DesignSystemTypography.Style.Text2Strong,
            )
        }
    )
}

/**
 * Shows a tappable opponents summary: the title, then either an all-teams text or the selected
 * opponents, then a chevron. clickable wraps the caller's modifier, so any padding it adds stays
 * inside the touch area.
 */
@Composable
internal fun OpponentsFilterRow(
    modifier: Modifier,
    opponents: ImmutableList<EventsHierarchyProps.Agenda.EventsAvailable.AgendaViewOpponent>,
    onOpponentsClicked: () -> Unit,
) {
    Row(verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        modifier = Modifier
            .clickable { onOpponentsClicked() }
            .then(modifier)
    ) {
        DesignSystemText(
            style = DesignSystemTypography.Style.Text2Strong,
            text = stringResource(R.string.filter_title_opponents),
            modifier = Modifier.weight(1f)
        )

        // An empty list means no opponent filter is set, so the all-teams text is shown.
        if (opponents.isEmpty()) {
            DesignSystemText(
                modifier = Modifier.padding(start = 8.dp),
                text = stringResource(R.string.filter_opponent_all_teams),
                style = DesignSystemTypography.Style.Text2,
            )
        } else {
            // A non-empty selection is rendered by PerformerOpponentLabel.
            PerformerOpponentLabel(opponents)
        }

        // The chevron has no content description, so only the texts describe the row to
        // accessibility services.
        Icon(
            painter = painterResource(R.drawable.sg_ic_chevron_right),
            contentDescription = null
        )
    }

}
