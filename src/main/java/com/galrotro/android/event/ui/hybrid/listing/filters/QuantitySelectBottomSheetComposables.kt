/*
 * Renders the body of a bottom sheet for choosing one quantity from a string-array resource, with
 * each entry shown as a bordered, clickable pill. SheetContent takes the selection and callbacks
 * from Props and reports a tap as the entry's array index. QuantityPill animates its border colour
 * between the theme's selected and unselected colours and calls onFinishedStateChange whenever
 * that animation settles. The caller owns the selection: a tap only calls onSelectQuantity, and
 * the highlight moves once a new selectedQuantity comes back in.
 */
package com.galrotro.android.event.ui.hybrid.listing.filters

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.bottomsheet.BottomSheetHeader
import com.galrotro.android.design.compose.component.text.DesignSystemText

object QuantitySelectBottomSheetComposables {
    /**
     * With the defaults, a bare Props() shows only the header, because selectedQuantity starts as
     * null.
     */
    data class Props(
        val isVisible: Boolean = false,
        val selectedQuantity: Int? = null,
        val onSelectQuantity: (Int) -> Unit = {},
        val onFinishedStateChange: () -> Unit = {}
    )

    /**
     * Callers can pass their own scrollState to read or keep the list's scroll position; otherwise
     * one is remembered here.
     */
    @Composable
    fun SheetContent(
        modifier: Modifier = Modifier,
        props: Props,
        scrollState: ScrollState = rememberScrollState(),
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            BottomSheetHeader(title = stringResource(id = R.string.filter_quantity))

            // A null selection hides the whole pill list, not just the highlight.
            if (props.selectedQuantity != null) {
                Column(
                    modifier = Modifier
                        .verticalScroll(scrollState)
                        .padding(20.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    val items = stringArrayResource(id = R.array.quantities)
                    // The selection is matched by position: selectedQuantity 2 highlights the
                    // third string in R.array.quantities.
                    items.forEachIndexed { index, text ->
                        QuantityPill(
                            text = text,
                            selected = props.selectedQuantity?.let { selectedQuantity ->
                                index == selectedQuantity
                            } ?: false,
                            onClick = { props.onSelectQuantity(index) },
                            onFinishedStateChange = { props.onFinishedStateChange() }
                        )
                    }
                }
            }
        }
    }

    @Composable
    fun QuantityPill(
        modifier: Modifier = Modifier,
        text: String,
        selected: Boolean,
        onClick: () -> Unit,
        onFinishedStateChange: () -> Unit,
    ) {
        // Changing selected starts an animation toward the other colour, and finishedListener
        // fires when it ends.
        val borderColor = animateColorAsState(
            targetValue = if (selected) {
                DesignSystemTheme.colors.borderPrimarySelected
            } else {
                DesignSystemTheme.colors.borderPrimary
            },
            finishedListener = {
                onFinishedStateChange()
            },
        )

        // The stroke is rebuilt on each recomposition so it follows the animated colour frame by
        // frame.
        val borderStroke = BorderStroke(
            width = 1.dp,
            color = borderColor.value,
        )

        // The clip comes before clickable so the press ripple stays inside the same 12.dp corners
        // the border draws.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .border(
                    border = borderStroke,
                    shape = RoundedCornerShape(12.dp),
                )
                .clickable(onClick = onClick),
            contentAlignment = Alignment.TopStart,
        ) {
            DesignSystemText(
                text = text,
                style = DesignSystemTypography.Style.Text1Strong,
                modifier = Modifier.padding(
                    horizontal = 20.dp,
                    vertical = 14.dp,
                ),
            )
        }
    }
}
