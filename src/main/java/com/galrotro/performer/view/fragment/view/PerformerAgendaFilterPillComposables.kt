/*
 * Draws the agenda filter row: a row aligned to the trailing edge with one filter slot, picked
 * from the filter options' pill state, followed by a fixed teams pill. FilterPill supplies the
 * shared pill look (colors for selected or unselected, border, shape clip, click) and animates its
 * padded content, while PillContentComposable picks each pill's label from its PillContent. For
 * the facepile state, PerformerOpponentFacepile draws opponent logos sized from text3LineHeight
 * and filterPillVerticalPadding, so the facepile matches the height of a one-line pill. The caller
 * passes three click callbacks, and flags in the state decide which one each slot fires.
 */
package com.galrotro.performer.view.fragment.view

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galrotro.android.R
import com.galrotro.android.compose.extensions.ifNotNull
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.facepile.FacepileWithOverflow
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.image.compose.SgImage
import com.galrotro.performer.presentation.props.EventsHierarchyProps
import com.galrotro.performer.presentation.props.EventsHierarchyProps.Agenda.EventsAvailable.AgendaViewOpponent
import com.galrotro.performer.presentation.props.EventsHierarchyProps.Agenda.EventsAvailable.FilterPillState
import com.galrotro.performer.presentation.props.EventsHierarchyProps.Agenda.EventsAvailable.LocationFilter
import com.galrotro.performer.presentation.props.EventsHierarchyProps.Agenda.EventsAvailable.PillContent
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList

/**
 * Line height that the facepile sizing treats as one line of pill text. Changing it alters
 * facepile item size but not the height of any pill.
 */
val text3LineHeight = 20.5.sp

/**
 * Kept as a raw Float, not a Dp, so the facepile can double it and add it to the line height. At
 * font scale 1 that gives 6 * 2 + 20.5 = 32.5dp per facepile item. It also sets the vertical
 * padding inside every FilterPill.
 */
val filterPillVerticalPadding = 6f

/**
 * Background, border and clip all use the same buttonPill shape. The click is added after the
 * clip, so its ripple stays inside the pill outline.
 */
@Composable
fun FilterPill(
    onClick: () -> Unit,
    selected: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    val backgroundColor = when (selected) {
        true -> DesignSystemTheme.colors.backgroundPrimaryAlt
        false -> DesignSystemTheme.colors.backgroundPrimary
    }

    val borderColor = when (selected) {
        true -> DesignSystemTheme.colors.borderPrimarySelected
        false -> DesignSystemTheme.colors.borderPrimary
    }

    Box(
        modifier = modifier
            .background(
                color = backgroundColor,
                shape = DesignSystemTheme.shapes.buttonPill,
            )
            .border(
                width = 0.5.dp,
                color = borderColor,
                shape = DesignSystemTheme.shapes.buttonPill,
            )
            .clip(DesignSystemTheme.shapes.buttonPill)
            .ifNotNull(onClick) {
                clickable(onClick = it)
            },
        contentAlignment = Alignment.TopStart,
    ) {
        // animateContentSize sits before the padding, so the animated bounds include the padding.
        // A label changing length then grows or shrinks the whole pill smoothly.
        Box(
            modifier = Modifier
                .animateContentSize()
                .padding(
                    horizontal = 14.dp,
                    vertical = filterPillVerticalPadding.dp,
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            content()
        }
    }
}

/**
 * minHeight sets a floor on the outer box, and maxWidth caps only the inner row. The row is
 * aligned to CenterEnd, so the pills hug the trailing edge whatever the box width.
 */
@Composable
public fun PerformerAgendaViewFilterPillsContainer(
    available: EventsHierarchyProps.Agenda.EventsAvailable,
    onLocationClick: () -> Unit,
    onTeamClick: () -> Unit,
    onOpponentClick: () -> Unit,
    maxWidth: Dp,
    minHeight: Dp,
) {
    // Modifier order matters: first the grouped vertical spacing, then the shared agenda row
    // padding, then an extra 3dp on top. The minimum height and full width are applied last,
    // inside those paddings.
    Box(
        modifier = Modifier
            .padding(vertical = DesignSystemTheme.dimensions.contentVerticalSpacingGrouped)
            .then(agendaRowPadding(Modifier))
            .padding(top = 3f.dp)
            .heightIn(min = minHeight)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Derived from filterOptions on each recomposition, so the pill shown always follows the
        // latest available props.
        val pillState = available.filterOptions.getPillState()

        Row(
            modifier = Modifier
                .widthIn(max = maxWidth)
                .align(Alignment.CenterEnd)
                .padding(4.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            when (pillState) {
                is FilterPillState.Facepile -> {
                    PerformerOpponentFacepile(
                        list = pillState.opponents,
                        onClick = when (pillState.fillImage) {
                            true -> onTeamClick
                            false -> onOpponentClick
                        },
                        fillImage = pillState.fillImage,
                    )
                }

                is FilterPillState.DeselectedPill -> {
                    FilterPill(
                        onClick = when (pillState.content.useLocationFilterClick) {
                            true -> onLocationClick
                            false -> {
                                when (pillState.content.useOpponentFilterClick) {
                                    true -> onOpponentClick
                                    false -> onTeamClick
                                }
                            }
                        },
                        selected = false,
                        modifier = Modifier
                            .height(IntrinsicSize.Max)
                            .weight(1f, fill = false),
                    ) {
                        PillContentComposable(
                            content = pillState.content,
                            z = false,
                        )
                    }
                }

                is FilterPillState.SelectedPill -> {
                    FilterPill(
                        onClick = when (pillState.content.useLocationFilterClick) {
                            true -> onLocationClick
                            false -> {
                                when (pillState.content.useOpponentFilterClick) {
                                    true -> onOpponentClick
                                    false -> onTeamClick
                                }
                            }
                        },
                        selected = true,
                        modifier = Modifier
                            .height(IntrinsicSize.Max)
                            .weight(1f, fill = false),
                    ) {
                        PillContentComposable(
                            content = pillState.content,
                            z = true,
                        )
                    }
                }
            }

            // True for both Facepile and SelectedPill, so the teams pill is highlighted whenever
            // the first slot is anything other than a deselected pill.
            val isSelected = pillState !is FilterPillState.DeselectedPill

            // Always present and always opens the team filter, whichever state the first slot
            // shows.
            FilterPill(
                onClick = onTeamClick,
                selected = isSelected,
            ) {
                DesignSystemText(
                    text = stringResource(R.string.sg_wc_teams),
                    style = DesignSystemTypography.Style.Text3,
                    color = when (isSelected) {
                        true -> DesignSystemTypography.Color.PrimaryAlt
                        false -> DesignSystemTypography.Color.Primary
                    },
                    maxLines = 1,
                )
            }
        }
    }
}

@Composable
fun PerformerOpponentFacepile(
    list: PersistentList<AgendaViewOpponent.WithLogos>,
    onClick: () -> Unit,
    fillImage: Boolean,
) {
    // Match the facepile height to a single-line filter pill
    val itemSize = with(LocalDensity.current) {
        (filterPillVerticalPadding * 2f).dp + text3LineHeight.toDp()
    }

    // Read here in composable scope so the color can be passed into the background modifier below.
    val backgroundPrimary = DesignSystemTheme.colors.backgroundPrimary

    // RoundedCornerShape(100) means 100 percent corners, which gives a stadium outline. The click
    // comes after the clip, so its ripple follows that outline.
    Box(
        modifier = Modifier
            .background(
                color = backgroundPrimary,
                shape = RoundedCornerShape(100),
            )
            .clip(RoundedCornerShape(100))
            .clickable(
                onClick = onClick,
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // Each logo gets the same itemSize. Any opponents beyond what the facepile shows are
        // summarised as "+N" in Text3, placed with the modifier the facepile supplies.
        FacepileWithOverflow(
            list = list,
            size = itemSize,
            overflow = { overflowCount, itemModifier ->
                DesignSystemText(
                    modifier = itemModifier,
                    text = "+$overflowCount",
                    style = DesignSystemTypography.Style.Text3,
                )
            },
            itemContent = { opponent ->
                val itemModifier = Modifier.size(itemSize).clip(CircleShape)
                when (fillImage) {
                    // With fillImage, the logo is cropped to fill the whole circle.
                    true -> {
                        SgImage(
                            url = opponent.imageUrl,
                            modifier = itemModifier,
                            contentDescription = opponent.performerName,
                            placeholder = painterResource(id = R.drawable.ic_performer_logo_placeholder),
                            contentScale = ContentScale.Crop,
                        )
                    }

                    // Otherwise the logo sits inset on a secondary-colored tile, which
                    // itemModifier clips to the same circle.
                    false -> {
                        PerformerOpponentFacepileItem(
                            opponent = opponent,
                            modifier = itemModifier,
                        )
                    }
                }
            },
        )
    }
}

/**
 * The caller's modifier already sets the size and circle clip, so the rectangular background shows
 * as a circle. The 6dp padding shrinks the logo inside it.
 */
@Composable
fun PerformerOpponentFacepileItem(
    opponent: AgendaViewOpponent.WithLogos,
    modifier: Modifier,
) {
    Box(
        modifier = modifier
            .background(
                color = DesignSystemTheme.colors.backgroundSecondary,
                shape = RectangleShape,
            )
            .padding(6f.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        SgImage(
            url = opponent.imageUrl,
            contentDescription = opponent.performerName,
            placeholder = painterResource(id = R.drawable.ic_performer_logo_placeholder),
        )
    }
}

@Composable
fun PerformerOpponentLabel(
    opponentList: ImmutableList<AgendaViewOpponent>,
) {
    // The list size is passed both as the plural quantity and as the format argument, so the count
    // appears in the text and the right plural form is chosen.
    DesignSystemText(
        text = pluralStringResource(
            id = R.plurals.opponents,
            count = opponentList.size,
            opponentList.size,
        ),
        style = DesignSystemTypography.Style.Text3,
        color = when (opponentList.isEmpty()) {
            true -> DesignSystemTypography.Color.Primary
            false -> DesignSystemTypography.Color.PrimaryAlt
        },
    )
}

/**
 * z affects only the Location branch, where it picks PrimaryAlt over Primary. Opponents take their
 * color from their own list, and DefaultTeams uses the text's default color.
 */
@Composable
fun PillContentComposable(
    content: PillContent,
    z: Boolean,
) {
    // Location text is limited to one line with an ellipsis, so a pill squeezed by its weight
    // truncates its text rather than wrapping.
    when (content) {
        is PillContent.Opponents -> {
            PerformerOpponentLabel(
                opponentList = content.opponents,
            )
        }

        is PillContent.Location -> {
            DesignSystemText(
                text = stringResource(
                    id = when (content.location) {
                        LocationFilter.Away -> R.string.filter_location_away
                        LocationFilter.Home -> R.string.filter_location_home
                        is LocationFilter.Nearby -> R.string.filter_location_nearby
                        LocationFilter.HomeAndAway -> R.string.filter_location_home_and_away
                    },
                ),
                style = DesignSystemTypography.Style.Text3,
                color = when (z) {
                    true -> DesignSystemTypography.Color.PrimaryAlt
                    false -> DesignSystemTypography.Color.Primary
                },
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }

        is PillContent.DefaultTeams -> {
            DesignSystemText(
                text = stringResource(R.string.sg_wc_teams),
                style = DesignSystemTypography.Style.Text3,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}
