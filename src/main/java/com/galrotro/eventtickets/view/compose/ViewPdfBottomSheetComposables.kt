/*
 * Renders a modal bottom sheet that lists one full-width button for each ticket group, driven by a
 * nullable props object. A non-null props value shows the sheet and a null value hides it. The
 * last non-null props stays cached, so the sheet keeps its buttons while it slides away. A
 * dismissal reported by the sheet state goes to the props' onDismiss, and each button calls its
 * own group's onClick.
 */
package com.galrotro.eventtickets.view.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.galrotro.android.design.compose.component.bottomsheet.DesignSystemModalBottomSheetLayout
import com.galrotro.android.design.compose.component.bottomsheet.rememberModalBottomSheetStateWithDismissalTracking
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonSize
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton

public object ViewPdfBottomSheetComposables {

    /**
     * Shows a modal bottom sheet with one button per ticket group; the sheet is shown while
     * [props] is non-null and hidden otherwise.
     */
    @Composable
    public fun ViewPdfBottomSheet(
        props: ViewPdfBottomSheetProps?,
    ) {
        // With props null, the safe calls make a reported dismissal do nothing.
        val state = rememberModalBottomSheetStateWithDismissalTracking(
            onDismissed = { props?.onDismiss?.invoke() },
        )

        // Cache the last non-null value, so we don't pop content from the sheet at close time
        var memoizedProps by remember { mutableStateOf(props) }
        // Keyed on props, so each new non-null value replaces the cache while null leaves it
        // alone. For example, props A followed by null keeps A's buttons rendered during the hide
        // animation. The cache starts as the first props seen, which may be null.
        LaunchedEffect(props) {
            if (props != null) {
                memoizedProps = props
            }
        }

        // Keyed on the boolean rather than props, so swapping one non-null props for another does
        // not restart this effect. Only a change between null and non-null calls show or hide.
        LaunchedEffect(props != null) {
            if (props != null) {
                state.show()
            } else {
                state.hide()
            }
        }

        DesignSystemModalBottomSheetLayout(
            state,
            {
                // Copied into a local so the when can smart-cast it; a delegated var cannot be
                // smart-cast.
                val tempProps = memoizedProps
                when (tempProps) {
                    // Happens only before any non-null props has arrived, leaving the sheet body
                    // empty.
                    null -> {}
                    else -> ViewPdfBottomSheetContent(
                        ticketGroups = tempProps.ticketGroups,
                        modifier = Modifier,
                    )
                }
            },
        )
    }

    /**
     * Data-class equality compares the lambdas too, so props built with fresh lambda instances
     * count as new and restart the props-keyed effect.
     */
    public data class ViewPdfBottomSheetProps(
        public val ticketGroups: ArrayList<TicketGroup>,
        public val onDismiss: () -> Unit,
    ) {
        public data class TicketGroup(
            public val id: String,
            public val label: String,
            public val onClick: () -> Unit,
        )
    }

    /**
     * Content of the bottom sheet: a full-width button for each ticket group, labelled with the
     * group's label and invoking the group's click handler.
     */
    @Composable
    internal fun ViewPdfBottomSheetContent(
        ticketGroups: ArrayList<ViewPdfBottomSheetProps.TicketGroup>,
        modifier: Modifier,
    ) {
        LazyColumn(
            modifier = modifier
                .fillMaxWidth(),
            contentPadding = PaddingValues(
                horizontal = 20.dp,
                vertical = 12.dp,
            ),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Items are keyed by group id, so ids must be unique within the list, because
            // duplicate keys make the lazy list throw.
            itemsIndexed(
                items = ticketGroups,
                key = { _, group -> group.id },
            ) { _, item: ViewPdfBottomSheetProps.TicketGroup ->
                DesignSystemTextButton(
                    Modifier.fillMaxWidth(),
                    false,
                    size = DesignSystemButtonSize.Medium,
                    style = DesignSystemButtonStyle.Secondary,
                    text = item.label,
                    onClick = item.onClick,
                )
            }
        }
    }
}
