/*
 * Builds a standard modal sheet's content from props. It draws a grabber, a header row with the
 * close button, the weighted title and an optional clear-filter action, a divider, a lazily
 * composed list of body items, and an optional footer. The body is generic over its item type, and
 * bodyItemContent draws each item with its index. DesignSystemModalBottomSheetStandardFooter is
 * one ready footer: a divider, an optional detail line and a full-width primary button.
 */
package com.galrotro.android.design.compose.component.bottomsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonSize
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.android.design.compose.component.unstable.LegacyDesignSystemIconButton
import kotlinx.collections.immutable.ImmutableList

/**
 * What a standard modal sheet shows: a header with a close button, the [title] and an optional
 * [rightAction]; a scrolling list of [body] items, each drawn by [bodyItemContent]; and a [footer]
 * pinned under the list.
 */
data class ModalBottomSheetContentProps<T>(
    val title: String,
    val onCloseClick: () -> Unit,
    val rightAction: RightAction? = null,
    val body: ImmutableList<T>,
    val bodyItemContent: @Composable (index: Int, item: T) -> Unit,
    val footer: (@Composable () -> Unit)? = null,
) {
    /** The action at the header's end. */
    sealed interface RightAction {
        /** A text button that clears what the sheet has selected. */
        data class ClearFilterButton(
            val text: String,
            val onClick: () -> Unit,
        ) : RightAction
    }
}

/** The footer's optional line of detail above its one full-width button. */
data class ModalBottomSheetFooterProps(
    val detailText: String?,
    val buttonText: String,
    val onClick: () -> Unit,
    val enabled: Boolean = true,
)

/**
 * Draws every part of props in a fixed top-to-bottom order. Only the right action and the footer
 * may be absent.
 */
@Composable
fun <T> DesignSystemModalBottomSheetContent(
    props: ModalBottomSheetContentProps<T>,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // Centered in the column, with the theme's palette.half as its vertical padding.
        BottomSheetGrabber(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(vertical = DesignSystemTheme.dimensions.palette.half),
        )
        // The close button, the title and the right action share one row; the title takes the
        // space between them.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = DesignSystemTheme.dimensions.appBarMinimumHeight)
                .padding(horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The close button always shows and only calls onCloseClick, so dismissing the sheet
            // is up to that callback.
            LegacyDesignSystemIconButton(
                painter = DesignSystemTheme.iconography.navIconClose,
                onClick = props.onCloseClick,
                contentDescription = stringResource(R.string.ds_app_bar_close_icon_content_description),
            )
            // weight(1f) gives the title all the width the buttons leave, which also pushes the
            // right action to the row's end.
            DesignSystemText(
                modifier = Modifier.weight(1f),
                text = props.title,
                style = DesignSystemTypography.Style.Text1Strong,
            )
            // RightAction is sealed, so this when must name each kind. A new kind will not compile
            // until it is drawn here.
            when (val action = props.rightAction) {
                is ModalBottomSheetContentProps.RightAction.ClearFilterButton -> DesignSystemTextButton(
                    text = action.text,
                    size = DesignSystemButtonSize.Small,
                    style = DesignSystemButtonStyle.Borderless,
                    onClick = action.onClick,
                )
                // With no action the row's end stays empty, and the title's weight fills it.
                null -> Unit
            }
        }
        DesignSystemDivider()
        // The list takes what height is left, so the footer stays visible under it.
        LazyColumn(modifier = Modifier.weight(1f, fill = false)) {
            // itemsIndexed passes each item's position; the third item is drawn with index 2. No
            // keys are given, so items are tracked by position.
            itemsIndexed(props.body) { index, item ->
                props.bodyItemContent(index, item)
            }
        }
        // The footer sits outside the LazyColumn, so it never scrolls with the list.
        props.footer?.invoke()
    }
}

@Composable
fun DesignSystemModalBottomSheetStandardFooter(
    props: ModalBottomSheetFooterProps,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // The divider sits outside the padded column, so it spans the full width.
        DesignSystemDivider()
        // navigationBarsPadding comes first, so the 16dp sides and the theme's vertical spacing
        // are added inside the navigation bar inset.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(horizontal = 16.dp, vertical = DesignSystemTheme.dimensions.contentVerticalSpacingStandard),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null detailText skips the line, so the button sits alone with no 8dp gap above it.
            if (props.detailText != null) {
                DesignSystemText(
                    text = props.detailText,
                    style = DesignSystemTypography.Style.Text3,
                    color = DesignSystemTypography.Color.Secondary,
                )
            }
            Box(modifier = Modifier.fillMaxWidth()) {
                // fillMaxWidth on both the Box and the button stretches the button across the
                // padded width, and enabled is passed through unchanged.
                DesignSystemTextButton(
                    modifier = Modifier.fillMaxWidth(),
                    enabled = props.enabled,
                    style = DesignSystemButtonStyle.Primary,
                    text = props.buttonText,
                    onClick = props.onClick,
                )
            }
        }
    }
}
