/*
 * Compose building blocks for the search screen: a decoration for the search text field with its
 * clear icon, two action objects, and content lambdas for a disabled-ticket-group footer and for
 * extra seat features. SearchField reads the caller's MutableState<TextFieldValue> on every
 * recomposition to choose between the placeholder and the clear button. ScreenResumedAction and
 * the footer both work through MutableState<Boolean> flags owned by the caller, so their changes
 * recompose whoever reads them. The action classes implement Function0<Unit>, so an instance can
 * be passed wherever a () -> Unit callback is expected.
 */
package com.galrotro.android.search.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.search.presentation.SearchProps
import com.galrotro.domain.common.model.listings.SeatFeature
import com.galrotro.eventtickets.presentation.TicketActionType
import com.galrotro.eventtickets.view.compose.EventTicketsMultiTicketGroupSelectorComposables
import com.galrotro.eventtickets.view.compose.ShowDisabledTicketsClickHandler
import com.galrotro.listingdetail.presentation.props.ListingDetailSeatFeaturesProps
import com.galrotro.listingdetail.view.compose.ListingDetailSeatFeatureComposables

// Decoration for the search text field: a placeholder while the input is empty, a clear button once text is entered.
val SearchField: @Composable (
    onPrimaryActionClick: () -> Unit,
    searchInputState: MutableState<TextFieldValue>,
    textPlaceholderResId: Int,
    innerTextField: @Composable () -> Unit
) -> Unit = { onPrimaryActionClick, searchInputState, textPlaceholderResId, innerTextField ->
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the input all the row width left after the clear button, which keeps
        // the button pinned at the end.
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
            // The placeholder sits in the same Box as the input, layered under it, and vanishes as
            // soon as one character such as "a" is typed.
            if (searchInputState.value.annotatedString.text.isEmpty()) {
                DesignSystemText(
                    text = stringResource(textPlaceholderResId),
                    style = DesignSystemTypography.Style.Text3,
                    color = DesignSystemTypography.Color.Secondary
                )
            }
            // This is called whether or not the text is empty, so the editable field and cursor
            // stay present while the placeholder shows.
            innerTextField()
        }

        // This is the same emptiness test as above, so the placeholder and the clear button are
        // never shown together.
        if (searchInputState.value.annotatedString.text.isNotEmpty()) {
            // A click only runs onPrimaryActionClick; nothing here resets searchInputState, so
            // clearing the text is up to the caller.
            IconButton(
                onPrimaryActionClick
            ) {
                SearchClearIcon()
            }
        }
    }
}

/**
 * The content description gives the icon-only button an accessible label.
 */
@Composable
private fun SearchClearIcon() {
    Icon(
        painter = painterResource(com.galrotro.android.R.drawable.sg_ic_close_24dp),
        contentDescription = stringResource(com.galrotro.android.R.string.sg_clear),
        tint = DesignSystemTheme.colors.iconDisabled
    )
}

// Skips the first call and reports every later resume.
class ScreenResumedAction(
    private val props: SearchProps,
    private val isInitialCompositionState: MutableState<Boolean>
) : Function0<Unit> {
    /**
     * The flag is read before it is written, so the call that flips it to true does not report. A
     * caller that starts the state at true gets a report from the very first call.
     */
    override fun invoke() {
        when (isInitialCompositionState.value) {
            true -> {
                props.onScreenResumed()
            }
            false -> {
                isInitialCompositionState.value = true
            }
        }
    }

}

class ClearFocusAction(
    private val focusManager: FocusManager,
    private val keyboardController: SoftwareKeyboardController?
) : Function0<Unit> {
    /**
     * Focus is dropped first, then the keyboard is hidden; when the controller is null, only focus
     * is cleared.
     */
    override fun invoke() {
        focusManager.clearFocus()
        keyboardController?.hide()
    }

}

val DisabledTicketGroupsFooterContent: @Composable LazyItemScope.(
    ticketActionType: TicketActionType,
    disabledTicketGroupCount: Int,
    showDisabledTickets: MutableState<Boolean>
) -> Unit = { ticketActionType, disabledTicketGroupCount, showDisabledTickets ->
    val showDisabledTicketsClickHandler = remember {
        // remember has no keys, so one handler lives across recompositions and keeps the state
        // object it was first given.
        ShowDisabledTicketsClickHandler(showDisabledTickets)
    }
    EventTicketsMultiTicketGroupSelectorComposables.DisabledTicketGroupsExpandableFooter(
        ticketActionType,
        disabledTicketGroupCount,
        showDisabledTicketsClickHandler
    )
}

// Lists the seat features that are not already shown, skipping the first ones.
val SeatFeaturesContent: @Composable AnimatedVisibilityScope.(
    displayed: ListingDetailSeatFeaturesProps.Displayed,
    shownFeatureCount: Int,
    onSeatFeatureClick: (SeatFeature) -> Unit
) -> Unit = { displayed, shownFeatureCount, onSeatFeatureClick ->
    Column(
        modifier = Modifier.padding(top = DesignSystemTheme.dimensions.contentVerticalSpacingStandard),
        verticalArrangement = Arrangement.Absolute.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingStandard),
        horizontalAlignment = Alignment.Start
    ) {
        // drop(n) keeps the whole list when n is 0 and none of it when n is at least the size.
        // With 5 features and shownFeatureCount 2, the last 3 are rendered. A negative count
        // throws IllegalArgumentException.
        for (feature in displayed.seatFeatures.drop(shownFeatureCount)) {
            ListingDetailSeatFeatureComposables.SeatFeatureRow(
                feature,
                Modifier.padding(horizontal = 20.dp),
                onSeatFeatureClick
            )
        }
    }
}
