/*
 * Renders a status tracker in Compose. It shows a header with an optional status label and a
 * message, followed by a vertical timeline of progress steps. StatusTracker walks the step list
 * and gives each ProgressStep three things: the next step's line color, whether it is the last
 * step, and one shared reference date that the step date formatters compare against. Each step
 * draws an icon and a connecting line on the left, and its label, optional date and optional
 * expanded content on the right. Expanded content is dispatched by item type to markdown messages,
 * action buttons, a bordered field group or a collapsible help section. SemanticColor values
 * become concrete colors through toLineColor, toTextColor and the tint table in TimelineIconView,
 * and the only mutable UI state is HelpSection's expanded flag.
 */
package com.galrotro.android.sellactivitydetail.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.compose.extensions.ifTrue
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.layout.DesignSystemSpacer
import com.galrotro.android.design.compose.component.layout.Spacing
import com.galrotro.android.design.compose.component.text.buildDesignSystemAnnotatedTextFromMarkdown
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.android.image.compose.shimmer
import com.galrotro.android.sellactivitydetail.presentation.props.ActionFieldRowAction
import com.galrotro.android.sellactivitydetail.presentation.props.ActionFieldRowProps
import com.galrotro.android.sellactivitydetail.presentation.props.ExpandedContentItem
import com.galrotro.android.sellactivitydetail.presentation.props.HelpSectionProps
import com.galrotro.android.sellactivitydetail.presentation.props.ProgressStepProps
import com.galrotro.android.sellactivitydetail.presentation.props.SemanticColor
import com.galrotro.android.sellactivitydetail.presentation.props.StatusTrackerProps
import com.galrotro.android.sellactivitydetail.presentation.props.TimelineIcon
import com.galrotro.formatting.date.compose.dateFormatterWithConditionalYear
import java.util.Date

/**
 * Groups the tracker composables; the object holds no fields, so all state lives in composition.
 */
internal object StatusTrackerComposables {

    /**
     * Lays out the header and then the timeline. The date parameter is never displayed here; it is
     * only passed down so each step can format its own date relative to it.
     */
    @Composable
    fun StatusTracker(
        props: StatusTrackerProps,
        date: Date,
        modifier: Modifier = Modifier,
    ) {
        Column(modifier = modifier.fillMaxWidth()) {
            Column(modifier = Modifier.padding(vertical = 8.dp)) {
                // A null label omits the label text entirely, while the message below is always
                // drawn. When statusLabelHasShimmer is true the label is shimmered and forced to
                // Secondary color, so statusLabelColor is ignored in that case.
                props.statusLabel?.let { statusLabel ->
                    DesignSystemText(
                        modifier = Modifier.ifTrue(props.statusLabelHasShimmer) { shimmer(shimmering = true) },
                        text = statusLabel,
                        style = DesignSystemTypography.Style.Text4Strong,
                        color = if (props.statusLabelHasShimmer) {
                            DesignSystemTypography.Color.Secondary
                        } else {
                            toTextColor(props.statusLabelColor)
                        },
                    )
                }

                DesignSystemText(
                    text = props.statusMessage,
                    style = DesignSystemTypography.Style.Text2Strong,
                )
            }

            // With an empty step list, neither the spacer nor the timeline column is emitted,
            // leaving only the header.
            if (props.progressSteps.isNotEmpty()) {
                DesignSystemSpacer(
                    spacing = Spacing.Vertical.Standard,
                )

                Column {
                    props.progressSteps.forEachIndexed { index, step ->
                        // The line below a step leads into the color of the following step
                        val nextLineColor = props.progressSteps.getOrNull(index + 1)?.lineColor
                            ?: SemanticColor.TERTIARY
                        // Example with steps A, B, C: A's line runs from A.lineColor toward
                        // B.lineColor and B's from B toward C. C receives the TERTIARY fallback,
                        // but as the last step it draws no line, so the fallback is computed and
                        // never shown.
                        ProgressStep(
                            props = step,
                            nextLineColor = nextLineColor,
                            isLast = index == props.progressSteps.size - 1,
                            date = date,
                        )
                    }
                }
            }
        }
    }

    /**
     * Maps a semantic color to the color used for connecting lines. SECONDARY, TERTIARY, PRIMARY
     * and PENDING all share borderPrimary, and LINK and INFO share the palette blue, so those
     * pairs cannot be told apart by line color.
     */
    @Composable
    fun toLineColor(color: SemanticColor): Color = when (color) {
        SemanticColor.SUCCESS -> DesignSystemTheme.colors.palette.mintDark
        SemanticColor.WARNING -> DesignSystemTheme.colors.iconWarning
        // COMPLETED uses a literal ARGB value rather than a theme color; the same literal appears
        // in toTextColor and TimelineIconView and must be changed in all three to stay consistent.
        SemanticColor.COMPLETED -> Color(0xFF766751)
        SemanticColor.SECONDARY -> DesignSystemTheme.colors.borderPrimary
        SemanticColor.TERTIARY -> DesignSystemTheme.colors.borderPrimary
        SemanticColor.PRIMARY -> DesignSystemTheme.colors.borderPrimary
        SemanticColor.LINK -> DesignSystemTheme.colors.palette.blue
        SemanticColor.CRITICAL -> DesignSystemTheme.colors.iconCritical
        SemanticColor.INFO -> DesignSystemTheme.colors.palette.blue
        SemanticColor.PENDING -> DesignSystemTheme.colors.borderPrimary
    }

    /**
     * Returns a typography color abstraction rather than a raw Color, because DesignSystemText
     * takes that type. INFO renders like LINK and PENDING like TERTIARY.
     */
    @Composable
    fun toTextColor(color: SemanticColor): DesignSystemTypography.AbstractColor = when (color) {
        SemanticColor.SUCCESS -> DesignSystemTypography.Color.Success
        SemanticColor.WARNING -> DesignSystemTypography.Color.Warning
        // The typography palette has no entry for COMPLETED, so a custom color object wraps the
        // literal; remember keeps the same instance across recompositions instead of allocating a
        // new object on each call.
        SemanticColor.COMPLETED -> remember {
            object : DesignSystemTypography.CustomColor {
                @Composable
                override fun composeColor(): Color = Color(0xFF766751)
            }
        }
        SemanticColor.SECONDARY -> DesignSystemTypography.Color.Secondary
        SemanticColor.TERTIARY -> DesignSystemTypography.Color.Tertiary
        SemanticColor.PRIMARY -> DesignSystemTypography.Color.Primary
        SemanticColor.LINK -> DesignSystemTypography.Color.Link
        SemanticColor.CRITICAL -> DesignSystemTypography.Color.Critical
        SemanticColor.INFO -> DesignSystemTypography.Color.Link
        SemanticColor.PENDING -> DesignSystemTypography.Color.Tertiary
    }

    /**
     * Chooses the drawable from the icon enum and the tint from the color enum independently, so
     * any icon can be paired with any color. The fixed 24dp size matches the 24dp left column and
     * the 24dp top padding of the line in ProgressStep. The null contentDescription treats the
     * icon as decorative.
     */
    @Composable
    fun TimelineIconView(
        icon: TimelineIcon,
        color: SemanticColor,
        modifier: Modifier = Modifier,
    ) {
        val drawableRes = when (icon) {
            TimelineIcon.CHECKMARK -> R.drawable.ic_step_completed
            TimelineIcon.PENDING -> R.drawable.ic_step_pending
            TimelineIcon.WARNING -> R.drawable.ic_step_warning
            TimelineIcon.INFO -> R.drawable.ic_info
            TimelineIcon.EMPTY -> R.drawable.ic_step_empty
            TimelineIcon.EXPIRED -> R.drawable.ic_step_expired
        }

        Icon(
            painter = painterResource(drawableRes),
            contentDescription = null,
            modifier = modifier.size(24.dp),
            tint = when (color) {
                SemanticColor.SUCCESS -> DesignSystemTheme.colors.palette.mintDark
                SemanticColor.WARNING -> DesignSystemTheme.colors.iconWarning
                SemanticColor.COMPLETED -> Color(0xFF766751)
                SemanticColor.SECONDARY -> DesignSystemTheme.colors.iconSecondary
                SemanticColor.TERTIARY -> DesignSystemTheme.colors.iconTertiary
                SemanticColor.PRIMARY -> DesignSystemTheme.colors.iconPrimary
                SemanticColor.LINK -> DesignSystemTheme.colors.palette.blue
                SemanticColor.CRITICAL -> DesignSystemTheme.colors.iconCritical
                SemanticColor.INFO -> DesignSystemTheme.colors.palette.blue
                SemanticColor.PENDING -> DesignSystemTheme.colors.iconTertiary
            },
        )
    }

    /**
     * Draws a 2dp-wide vertical line whose height comes entirely from the caller's modifier;
     * ProgressStep passes fillMaxHeight. The actual drawing is delegated to
     * StatusTrackerLineDrawer, created on each draw pass and invoked with the Canvas DrawScope,
     * and isCompleted is forwarded as its interpolate flag.
     */
    @Composable
    fun ConnectingLine(
        from: Color,
        to: Color,
        isCompleted: Boolean,
        modifier: Modifier = Modifier,
    ) {
        Canvas(modifier = modifier.width(2.dp)) {
            StatusTrackerLineDrawer(interpolate = isCompleted, from = from, to = to).invoke(this)
        }
    }

    @Composable
    fun ProgressStep(
        props: ProgressStepProps,
        nextLineColor: SemanticColor,
        isLast: Boolean,
        date: Date,
        modifier: Modifier = Modifier,
    ) {
        // The colors are resolved here in composition because toLineColor reads theme values and
        // is composable, whereas the Canvas draw lambda inside ConnectingLine is not a composable
        // context.
        val fromColor = toLineColor(props.lineColor)
        val toColor = toLineColor(nextLineColor)

        // IntrinsicSize.Min sizes the row to its children's minimum intrinsic height, so
        // fillMaxHeight on the left column stretches it to the height of the step content. That
        // lets the connecting line reach down through the trailing spacer to where the next step's
        // icon begins.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            verticalAlignment = Alignment.Top,
        ) {
            // Left side: Icon and line column
            Box(
                modifier = Modifier
                    .width(24.dp)
                    .fillMaxHeight(),
                contentAlignment = Alignment.TopStart,
            ) {
                // Icon at top
                TimelineIconView(
                    icon = props.icon,
                    color = props.iconColor,
                    modifier = Modifier.align(Alignment.TopCenter),
                )

                // Line below icon (not for last item)
                if (!isLast) {
                    // The 24dp top padding equals the icon size, so the line starts directly below
                    // the icon instead of behind it.
                    Box(
                        modifier = Modifier
                            .align(Alignment.TopCenter)
                            .padding(top = 24.dp)
                            .fillMaxHeight(),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        ConnectingLine(
                            from = fromColor,
                            to = toColor,
                            isCompleted = props.icon == TimelineIcon.CHECKMARK,
                            modifier = Modifier.fillMaxHeight(),
                        )
                    }
                }
            }

            DesignSystemSpacer(
                spacing = Spacing.Horizontal,
            )

            // The weight gives the content column all width left after the 24dp timeline column
            // and the spacer.
            Column(modifier = Modifier.weight(1f)) {

                // Right side: Step content
                Row(
                    modifier = Modifier.heightIn(min = 24.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Weighting the label pushes the optional date to the row's end edge; long
                    // labels wrap rather than squeezing the date.
                    DesignSystemText(
                        modifier = Modifier.weight(1f),
                        text = props.label,
                        style = DesignSystemTypography.Style.Text4Strong,
                        color = toTextColor(props.textColor),
                    )

                    // A null step date drops both the spacer and the date text, leaving the label
                    // alone in the row.
                    props.date?.let { stepDate ->
                        DesignSystemSpacer(
                            spacing = Spacing.Horizontal,
                        )
                        // The formatter picks between the two string-resource patterns, one
                        // without a year and one with it, by comparing the step date against the
                        // tracker-wide date, and then value formats the step's own date.
                        DesignSystemText(
                            text = dateFormatterWithConditionalYear(
                                patternWithoutYear = stringResource(R.string.short_date_format),
                                patternWithYear = stringResource(R.string.short_date_format_with_year),
                                comparisonDate = date,
                            ).value(stepDate),
                            style = DesignSystemTypography.Style.Text4,
                            color = DesignSystemTypography.Color.Secondary,
                            textAlign = TextAlign.End,
                        )
                    }
                }

                // An empty expanded-content list adds nothing below the label row. Otherwise a
                // grouped spacer separates the label from the items, which are spaced by the
                // theme's standard content spacing.
                if (props.expandedContent.isNotEmpty()) {
                    DesignSystemSpacer(
                        spacing = Spacing.Vertical.Grouped,
                    )

                    Column(
                        verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingStandard),
                    ) {
                        props.expandedContent.forEach { item ->
                            ExpandedContentItem(item)
                        }
                    }
                }

                // The last step gets no bottom spacer. For the other steps this spacer sets the
                // gap before the next step and, through the intrinsic row height, also lengthens
                // the connecting line across that gap.
                if (!isLast) {
                    DesignSystemSpacer(
                        spacing = Spacing.Vertical.Standard,
                    )
                }
            }
        }
    }

    /**
     * Dispatches on the item subtype, and the caller's modifier is applied to the outermost
     * element of each branch. Action buttons are drawn by
     * SellActivityDetailComposables.ActionButton, and single buttons are stretched to the full
     * width.
     */
    @Composable
    fun ExpandedContentItem(item: ExpandedContentItem, modifier: Modifier = Modifier) {
        when (item) {
            is ExpandedContentItem.Message -> {
                // Message text is parsed as markdown into annotated text in Text4 style and drawn
                // in the secondary color.
                DesignSystemText(
                    modifier = modifier,
                    text = buildDesignSystemAnnotatedTextFromMarkdown(
                        markdown = item.text,
                        style = DesignSystemTypography.Style.Text4,
                    ),
                    color = DesignSystemTypography.Color.Secondary,
                )
            }

            is ExpandedContentItem.ActionButton -> {
                SellActivityDetailComposables.ActionButton(
                    buttonProps = item.button,
                    modifier = modifier.fillMaxWidth(),
                )
            }

            is ExpandedContentItem.ActionButtonRow -> {
                // Each button in the row gets weight 1f, so two buttons split the width equally,
                // minus the 8dp gap; an empty list yields an empty full-width row.
                Row(
                    modifier = modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    item.buttons.forEach { button ->
                        SellActivityDetailComposables.ActionButton(
                            buttonProps = button,
                            modifier = Modifier.weight(1f),
                        )
                    }
                }
            }

            is ExpandedContentItem.ActionFieldsGroup -> {
                ActionFieldsGroup(
                    rows = item.rows,
                    modifier = modifier,
                )
            }

            is ExpandedContentItem.HelpSection -> {
                HelpSection(
                    props = item.props,
                    modifier = modifier,
                )
            }
        }
    }

    /**
     * Shows a label with a round toggle that reveals the FAQ text below it. The expanded flag
     * starts false and is held with remember, so it is scoped to this composition position and is
     * not restored once the section leaves composition.
     */
    @Composable
    fun HelpSection(
        props: HelpSectionProps,
        modifier: Modifier = Modifier,
    ) {
        var isExpanded by remember { mutableStateOf(false) }

        Column(modifier = modifier.fillMaxWidth()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                DesignSystemText(
                    text = props.dropdownLabel,
                    style = DesignSystemTypography.Style.Text4,
                    color = DesignSystemTypography.Color.Tertiary,
                )

                DesignSystemSpacer(
                    spacing = Spacing.Horizontal,
                )

                // Round toggle that expands or collapses the help content
                Box(
                    modifier = Modifier
                        .size(24.dp)
                        .clip(RoundedCornerShape(50))
                        .background(DesignSystemTheme.colors.backgroundTertiary)
                        .clickable { isExpanded = !isExpanded },
                    contentAlignment = Alignment.Center,
                ) {
                    // Both the chevron drawable and the accessibility description switch with the
                    // expanded state, so screen readers announce the action that a tap will
                    // perform.
                    Icon(
                        painter = painterResource(
                            if (isExpanded) R.drawable.sg_chevron_up else R.drawable.sg_chevron_down,
                        ),
                        contentDescription = if (isExpanded) "Collapse" else "Expand",
                        modifier = Modifier.size(16.dp),
                        tint = DesignSystemTheme.colors.iconSecondary,
                    )
                }
            }

            // Expanding grows the content vertically while fading it in, and collapsing reverses
            // that; while collapsed, the content is not composed.
            AnimatedVisibility(
                visible = isExpanded,
                enter = expandVertically() + fadeIn(),
                exit = shrinkVertically() + fadeOut(),
            ) {
                DesignSystemText(
                    text = buildDesignSystemAnnotatedTextFromMarkdown(
                        markdown = props.faqText.orEmpty(),
                        style = DesignSystemTypography.Style.Text4,
                    ),
                    color = DesignSystemTypography.Color.Secondary,
                )
            }
        }
    }

    /**
     * Draws the rows inside a 0.5dp rounded border. Because border comes before padding in the
     * modifier chain, the 20dp horizontal and 8dp vertical padding sits inside the outline. An
     * empty list leaves just the padded, bordered box.
     */
    @Composable
    fun ActionFieldsGroup(
        rows: List<ActionFieldRowProps>,
        modifier: Modifier = Modifier,
    ) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .border(0.5.dp, DesignSystemTheme.colors.borderPrimary, RoundedCornerShape(8.dp))
                .padding(horizontal = 20.dp, vertical = 8.dp),
        ) {
            // With three rows, a divider follows index 0 and index 1 but not index 2, so no
            // divider touches the border.
            rows.forEachIndexed { index, row ->
                ActionFieldRow(row)
                // Dividers only between rows
                if (index < rows.size - 1) {
                    DesignSystemDivider()
                }
            }
        }
    }

    /**
     * Shows a small secondary label above a larger value, with an optional trailing icon button
     * chosen by the row's action.
     */
    @Composable
    fun ActionFieldRow(
        props: ActionFieldRowProps,
        modifier: Modifier = Modifier,
    ) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weight on the text column keeps the trailing button at its natural size and lets
            // long values wrap instead of pushing the button out.
            Column(modifier = Modifier.weight(1f)) {
                DesignSystemText(
                    text = props.label,
                    style = DesignSystemTypography.Style.Text5,
                    color = DesignSystemTypography.Color.Secondary,
                )
                Spacer(Modifier.height(2.dp))
                DesignSystemText(
                    text = props.value,
                    style = DesignSystemTypography.Style.Text3,
                )
            }

            // CopyToClipboard and NavigateToUrl differ only in drawable and callback, and Display
            // adds no trailing element. The 12dp offset shifts the button right after layout, into
            // the group's horizontal padding, without changing the row's measured width.
            when (val action = props.action) {
                is ActionFieldRowAction.CopyToClipboard -> {
                    // The click handler is the callback carried by the action props; this
                    // composable does no copying or navigation itself.
                    IconButton(
                        onClick = action.onCopyClicked,
                        modifier = Modifier.offset(x = 12.dp),
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.sg_copy),
                            contentDescription = null,
                            tint = DesignSystemTheme.colors.iconSecondary,
                        )
                    }
                }

                is ActionFieldRowAction.NavigateToUrl -> {
                    IconButton(
                        onClick = action.onNavigateClicked,
                        modifier = Modifier.offset(x = 12.dp),
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.sg_external_link),
                            contentDescription = null,
                            tint = DesignSystemTheme.colors.iconSecondary,
                        )
                    }
                }

                is ActionFieldRowAction.Display -> Unit
            }
        }
    }
}
