/*
 * Builds the body of a bottom sheet for picking opponents to filter an agenda by.
 * PerformerAgendaOpponentsSheetContent stacks a header, a scrollable list that follows the async
 * load state, and a footer with clear-all and done buttons. Each loaded opponent becomes a
 * checkbox row whose leading avatar comes from PerformerAgendaOpponentAvatar. No selection state
 * is held here: the caller passes the selected list in and gets each tap, clear and done through
 * callbacks, so checkmarks change only when the caller recomposes with a new list.
 */
@file:JvmName("PerformerAgendaOpponentsSheetComposablesKt")

package com.galrotro.performer.view.fragment.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.DesignSystemCircularProgressIndicator
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.image.compose.SgImage
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.bottomsheet.BottomSheetHeader
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.control.list.DesignSystemListItemOptionCheckbox
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.performer.presentation.props.EventsHierarchyProps.Agenda.EventsAvailable.AgendaViewOpponent
import com.galrotro.presentation.props.AsyncProps

import kotlinx.collections.immutable.ImmutableList

@Composable
public fun PerformerAgendaOpponentFilterItem(opponent: AgendaViewOpponent, selected: Boolean, onOpponentSelected: (AgendaViewOpponent) -> Unit, modifier: Modifier = Modifier) {
    // A click reports the opponent itself rather than a new checked value, so the caller decides
    // whether to add or remove it. A null performerName gives an empty label.
    DesignSystemListItemOptionCheckbox(
        modifier = modifier,
        checked = selected,
        label = opponent.performerName.orEmpty(),
        onClick = { onOpponentSelected(opponent) },
        content = { PerformerAgendaOpponentAvatar(opponent) }
    )
}

@Composable
public fun PerformerAgendaOpponentsSheetContent(props: AsyncProps<List<AgendaViewOpponent>, *>, selectedOpponents: ImmutableList<AgendaViewOpponent>, onOpponentSelected: (AgendaViewOpponent) -> Unit, onClearAll: () -> Unit, onDone: () -> Unit, title: String, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.background(DesignSystemTheme.colors.backgroundPrimary, RectangleShape)
    ) {
        BottomSheetHeader(title)
        val contentVerticalSpacingStandard = DesignSystemTheme.dimensions.contentVerticalSpacingStandard
        // A weight with fill = false lets a short list shrink to its rows, while a long list is
        // capped at the space left over. This keeps the divider and buttons below it on screen.
        LazyColumn(
            modifier = Modifier
                .weight(
                    weight = 1f,
                    fill = false
                )
                .fillMaxWidth(),
            contentPadding = PaddingValues(contentVerticalSpacingStandard),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Failure and Loading each add one item in place of the rows, so the list area never
            // shows stale opponents beside an error or spinner.
            when (props) {
                is AsyncProps.Failure -> item { PerformerAgendaErrorContent(props) }
                AsyncProps.Loading -> item { PerformerEventListLoadingContent() }
                is AsyncProps.Success -> items(props.data.orEmpty(), key = { it.performerId }) { opponent ->
                    PerformerAgendaOpponentFilterItem(opponent, selectedOpponents.contains(opponent), onOpponentSelected)
                }
            }
        }
        DesignSystemDivider()
        // The navigation-bar inset padding lifts the buttons above the system navigation bar when
        // the sheet reaches the bottom edge.
        Row(
            modifier = Modifier
                .padding(16.dp)
                .windowInsetsPadding(WindowInsets.navigationBars),
            verticalAlignment = Alignment.CenterVertically
        ) {
            DesignSystemTextButton(
                style = DesignSystemButtonStyle.Borderless,
                text = stringResource(R.string.sg_clear_all),
                onClick = onClearAll
            )
            // The weighted spacer takes all free width, pinning Clear all to the start and Done to
            // the end.
            Spacer(Modifier.weight(1f))
            DesignSystemTextButton(
                text = stringResource(R.string.sg_done),
                onClick = onDone
            )
        }
    }
}

/**
 * The opponent's logo in the shape its taxonomy draws logos in; opponents without logos show
 * their name only.
 */
@Composable
internal fun PerformerAgendaOpponentAvatar(opponent: AgendaViewOpponent) {
    // Only WithLogos opponents draw an image; for any other opponent the row's leading slot stays
    // empty.
    if (opponent is AgendaViewOpponent.WithLogos) {
        SgImage(
            url = opponent.imageUrl,
            modifier = Modifier
                .size(32.dp)
                .clip(
                    when (opponent.logoShape) {
                        AgendaViewOpponent.LogoShape.CIRCLE -> CircleShape
                        AgendaViewOpponent.LogoShape.ROUNDED -> RoundedCornerShape(4.dp)
                    }
                ),
            contentDescription = opponent.performerName,
            placeholder = painterResource(id = R.drawable.ic_performer_logo_placeholder),
        )
    }
}

/**
 * Shown in place of the opponent rows when they could not be loaded.
 */
@Composable
internal fun PerformerAgendaErrorContent(props: AsyncProps.Failure<*>) {
    // The failure passed in is not read, so every failure shows the same generic message.
    DesignSystemText(
        modifier = Modifier.padding(16.dp),
        text = stringResource(R.string.performer_error_generic),
        style = DesignSystemTypography.Style.Text2,
    )
}

/**
 * Shown in place of the opponent rows while they load.
 */
@Composable
internal fun PerformerEventListLoadingContent() {
    // Filling the width and centering the content keeps the spinner in the middle of the list,
    // whose items are centered horizontally.
    Box(modifier = Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
        DesignSystemCircularProgressIndicator()
    }
}
