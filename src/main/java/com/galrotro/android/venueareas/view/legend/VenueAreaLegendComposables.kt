/*
 * Renders a venue-area legend as a bar that switches with a cross-fade between a collapsed single
 * pill and an expanded, horizontally scrollable row of selectable pills, with a circular toggle
 * beside either one. All data and callbacks come from Props, and clicks are only forwarded to its
 * lambdas, so expansion and selection change only when the caller supplies new Props. In the
 * expanded row, each pill writes its placed pixel range into a snapshot state map keyed by area
 * id, with null for the "All" pill. SelectionHighlight reads that map to spring-animate a rounded
 * highlight behind the selected pill, and a LaunchedEffect reads it to scroll a newly selected
 * pill into view. The ScrollState is created above the expand/collapse switch and passed down, so
 * the expanded row gets the same scroll state object each time it appears.
 */
package com.galrotro.android.venueareas.view.legend

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.venueareas.presentation.legend.Props
import kotlin.math.roundToInt
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Composables for the pill-and-bar venue area legend.
 */
internal object VenueAreaLegendComposables {

    /**
     * Height of the highlight drawn behind the selected pill; the pills themselves fill the bar's
     * height.
     */
    internal val PILL_HEIGHT = 28.dp
    /**
     * Used as each pill's own start padding and as the start padding of both legend rows.
     */
    private val PILL_START_PADDING = 4.dp
    private val PILL_END_PADDING = 8.dp
    private val PILL_MARKER_SPACING = 2.dp
    private val MARKER_SIZE = 16.dp
    private val DOT_SIZE = 10.dp
    private val PREMIUM_STAR_SIZE = 12.dp
    private val SWATCH_OVERLAP = 4.dp
    /**
     * Cap on label width for unselected pills and for the collapsed pill; longer labels end in an
     * ellipsis.
     */
    private val MAX_LABEL_WIDTH = 104.dp

    /**
     * Premium entries show the premium star tinted with the entry's dot color; all other entries
     * show a plain dot of that color.
     */
    @Composable
    fun AreaMarker(entry: Props.Entry) {
        // dotColor is a packed ARGB Int, which Color(Int) unpacks.
        val markerColor = Color(entry.dotColor)
        if (entry.isPremium) {
            Image(
                painter = painterResource(R.drawable.ic_venue_area_premium),
                contentDescription = null,
                modifier = Modifier.size(PREMIUM_STAR_SIZE),
                colorFilter = ColorFilter.tint(markerColor),
            )
        } else {
            Dot(color = markerColor)
        }
    }

    /**
     * Draws the bar's border behind whichever state is shown, then cross-fades between the
     * expanded row and the collapsed pill whenever props.isExpanded changes.
     */
    @Composable
    internal fun Bar(props: Props, scrollState: ScrollState) {
        val borderColor = DesignSystemTheme.colors.palette.whiteAlpha80
        val borderColors = listOf(
            DesignSystemTheme.colors.palette.blackAlpha16,
            DesignSystemTheme.colors.palette.blackAlpha08,
        )
        AnimatedContent(
            targetState = props.isExpanded,
            modifier = Modifier
                .fillMaxHeight()
                .drawWithCache {
                    onDrawBehind {
                        // One dp in pixels, used both as the length and the stroke width of the
                        // mark drawn at the top centre.
                        val stroke = 1.dp.toPx()
                        // Top-centre point of the bar: the horizontal centre with y forced to 0.
                        val topRect = center.copy(y = 0f)

                        // Strokes a segment one stroke long and one stroke wide, centred on the
                        // top edge, in borderColor.
                        drawPath(
                            path = Path().apply {
                                moveTo(topRect.x - stroke / 2, topRect.y)
                                lineTo(topRect.x + stroke / 2, topRect.y)
                            },
                            brush = SolidColor(borderColor),
                            style = Stroke(stroke),
                        )

                        // Outlines the whole bar with only the bottom-start corner rounded, in the
                        // flat BAR_BORDER color.
                        drawOutline(
                            outline = RoundedCornerShape(bottomStart = 6.dp).createOutline(size, layoutDirection, this),
                            color = BAR_BORDER,
                            style = Stroke(1.dp.toPx()),
                        )
                        // Outlines the bar again with only the bottom-end corner rounded, painted
                        // over the first outline; with no start and end offsets, the gradient runs
                        // from the top-left to the bottom-right of the bar.
                        drawOutline(
                            outline = RoundedCornerShape(bottomEnd = 6.dp).createOutline(size, layoutDirection, this),
                            brush = Brush.linearGradient(borderColors),
                            style = Stroke(1.dp.toPx()),
                        )
                    }
                },
            transitionSpec = { fadeIn(tween(300, delayMillis = 150)) togetherWith fadeOut(tween(100, delayMillis = 10)) },
            contentAlignment = Alignment.CenterEnd,
            label = "VenueAreaLegendExpansion",
        ) { isExpanded ->
            if (isExpanded) {
                // Expanded layout: the scrollable pills take the leftover width and the toggle
                // stays pinned at the end.
                Row(
                    modifier = Modifier.fillMaxHeight(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f) measures the pills after the toggle, so a long list scrolls
                    // instead of pushing the toggle out of the row.
                    ExpandedPills(props = props, scrollState = scrollState, modifier = Modifier.weight(1f))
                    ExpandToggle(
                        isExpanded = true,
                        onClick = props.onExpandToggled,
                    )
                }
            } else {
                // Collapsed layout: one pill plus the toggle, end-aligned by the AnimatedContent's
                // contentAlignment.
                CollapsedPill(props = props)
            }
        }
    }

    /**
     * Entry point for the legend; it delegates to the horizontal form.
     */
    @Composable
    fun VenueAreaLegend(props: Props, modifier: Modifier) {
        HorizontalVenueAreaLegend(props = props, modifier = modifier)
    }

    @Composable
    internal fun HorizontalVenueAreaLegend(props: Props, modifier: Modifier) {
        // Remembered here, outside the AnimatedContent, so collapsing and re-expanding hands the
        // expanded row the same ScrollState.
        val scrollState = rememberScrollState()
        // The 36dp bar height matches ExpandToggle's 36dp touch box, and CenterEnd anchors the bar
        // to the trailing side.
        Box(modifier = modifier.fillMaxWidth().height(36.dp), contentAlignment = Alignment.CenterEnd) {
            Bar(props = props, scrollState = scrollState)
        }
    }

    /**
     * Collapsed state — a single pill showing the selected area (or all areas)
     * followed by the expand toggle.
     */
    @Composable
    internal fun CollapsedPill(props: Props) {
        // A null selectedAreaId, or an id that no entry has, yields null and makes the pill fall
        // back to the "All" strings and swatches.
        val selectedEntry = props.entries.firstOrNull { it.id == props.selectedAreaId }
        // Visible text: the selected area's label, or the short "All" string.
        val allLabel = selectedEntry?.label ?: stringResource(R.string.venue_areas_legend_all)
        // Accessibility description: the selected area's label, or the longer "all areas" string.
        val allAreasLabel = selectedEntry?.label ?: stringResource(R.string.venue_areas_legend_all_areas)
        // Used as the click label, because tapping the collapsed pill expands the legend rather
        // than selecting anything.
        val expandLabel = stringResource(R.string.venue_areas_legend_expand)

        Row(
            modifier = Modifier
                .fillMaxHeight()
                .padding(start = PILL_START_PADDING),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The collapsed pill is always drawn as selected, so its label is bold, and its label
            // width is always capped. The whole pill toggles expansion without a ripple.
            Pill(
                label = allLabel,
                isSelected = true,
                constrainLabelWidth = true,
                isEnabled = true,
                content = {
                    if (selectedEntry != null) {
                        // A selected area shows its own marker.
                        AreaMarker(entry = selectedEntry)
                    } else {
                        // No selection shows one overlapping dot per color in allSwatchColors.
                        AllSwatches(entries = props.allSwatchColors)
                    }
                },
                modifier = Modifier
                    .clickable(
                        interactionSource = null,
                        indication = null,
                        onClickLabel = expandLabel,
                        role = Role.Button,
                        onClick = props.onExpandToggled,
                    )
                    .semantics { contentDescription = allAreasLabel },
            )
            // Drawn with its expand icon and description; it fires the same callback as the pill.
            ExpandToggle(
                isExpanded = false,
                onClick = props.onExpandToggled,
            )
        }
    }

    /**
     * Expanded state — a horizontally scrollable row of selectable pills with an
     * animated selection highlight and a fade at the trailing edge.
     */
    @Composable
    internal fun ExpandedPills(
        props: Props,
        scrollState: ScrollState,
        modifier: Modifier,
    ) {
        val entries = props.entries
        // Pixel bounds of every placed pill, keyed by area id with null for "All". It is recreated
        // when a new entries list arrives, so bounds of removed areas are dropped. Because it is
        // snapshot state, onPlaced writes make the highlight recompose with the new bounds.
        val pillBoundsMap = remember(entries) { mutableStateMapOf<Long?, PillBounds>() }
        // Stays false until the first selection is found within the viewport. Until then,
        // selection changes never scroll.
        var hasAnimatedInitialSelection by remember { mutableStateOf(false) }
        val currentSelection = props.selectedAreaId
        val localDensity = LocalDensity.current
        val scrollPadding = with(localDensity) { PILL_START_PADDING.roundToPx() }

        // Runs on each selection change. On the first composition no pill has been placed yet, so
        // the lookup is null and the effect returns without scrolling.
        LaunchedEffect(currentSelection) {
            val pill = pillBoundsMap[currentSelection] ?: return@LaunchedEffect
            // Bounds are content offsets inside the scrolled row. The start is clamped to 0 and
            // the end to the viewport width.
            val visibleStart = pill.start.coerceAtLeast(0)
            val visibleEnd = pill.end.coerceAtMost(scrollState.viewportSize)

            // Example with a 250px viewport: the first selection at 40..120 gives a non-empty
            // 40..120 range, which only sets the flag. A later selection at 300..380 then animates
            // the scroll to 300. If the first selection were at 300..380, the clamped range
            // 300..250 is empty and the flag stays false.
            when {
                hasAnimatedInitialSelection -> scrollState.animateScrollTo(visibleStart)
                visibleEnd > visibleStart -> hasAnimatedInitialSelection = true
            }
        }

        // Outer, unscrolled box that masks the trailing edge of the scrolling pills.
        Box(
            modifier = modifier
                .fillMaxHeight()
                // Offscreen compositing so the DstIn fade masks only this layer's content.
                .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
                .drawWithContent {
                    // The content is drawn first, so the DstIn rect then scales its alpha: fully
                    // kept up to EDGE_FADE_WIDTH before the right edge, and fading to invisible at
                    // the edge.
                    drawContent()
                    // The fade appears only while more content lies beyond the trailing edge, so
                    // it disappears once the row is scrolled to its end.
                    if (scrollState.canScrollForward) {
                        drawRect(
                            brush = Brush.horizontalGradient(
                                startX = size.width - EDGE_FADE_WIDTH.toPx(),
                                endX = size.width,
                                colors = listOf(
                                    Color.Black,
                                    Color.Transparent,
                                ),
                            ),
                            blendMode = BlendMode.DstIn,
                        )
                    }
                },
            contentAlignment = Alignment.TopStart,
        ) {
            // The start padding sits inside the scroll, so it scrolls with the pills. The
            // highlight and the Row share that padding, so a pill's x in the Row equals its x in
            // the highlight's drawing area.
            Box(
                modifier = Modifier.fillMaxHeight().horizontalScroll(scrollState).padding(start = PILL_START_PADDING),
                contentAlignment = Alignment.TopStart,
            ) {
                // Composed before the Row, so it is drawn underneath the pills. It draws nothing
                // until the selected pill's bounds are recorded.
                SelectionHighlight(selection = pillBoundsMap[currentSelection])

                Row(
                    modifier = Modifier.fillMaxHeight(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    val allAreasDescription = stringResource(R.string.venue_areas_legend_all_areas)
                    // The "All" pill is selected exactly when no area id is selected.
                    val isAllSelected = currentSelection == null
                    // Like the area pills, the "All" pill's label is uncapped only while it is
                    // selected.
                    Pill(
                        label = stringResource(R.string.venue_areas_legend_all),
                        isSelected = isAllSelected,
                        constrainLabelWidth = !isAllSelected,
                        isEnabled = true,
                        content = { AllSwatches(entries = props.allSwatchColors) },
                        modifier = Modifier
                            .onPlaced { coordinates ->
                                val start = coordinates.positionInParent().x.roundToInt()
                                // Pixel range of the pill within the Row, computed as start plus
                                // measured width.
                                val end = start + coordinates.size.width
                                // Stored under the null key, which is the same key a null
                                // selection looks up.
                                pillBoundsMap[null] = PillBounds(start, end)
                            }
                            .selectable(
                                selected = isAllSelected,
                                interactionSource = null,
                                indication = null,
                                enabled = true,
                                role = Role.Tab,
                                onClick = props.onAllClicked,
                            )
                            .semantics { contentDescription = allAreasDescription },
                    )
                    // One pill per entry. A disabled entry gets a grey label, and its selectable
                    // is disabled, so clicks on it are ignored.
                    entries.forEach { entry ->
                        val isSelected = entry.id == currentSelection
                        Pill(
                            label = entry.label,
                            isSelected = isSelected,
                            constrainLabelWidth = !isSelected,
                            isEnabled = entry.isEnabled,
                            content = { AreaMarker(entry = entry) },
                            modifier = Modifier
                                .onPlaced { coordinates ->
                                    val start = coordinates.positionInParent().x.roundToInt()
                                    val end = start + coordinates.size.width
                                    // Two entries with the same id would overwrite each other's
                                    // bounds here.
                                    pillBoundsMap[entry.id] = PillBounds(start, end)
                                }
                                .selectable(
                                    selected = isSelected,
                                    interactionSource = null,
                                    indication = null,
                                    enabled = entry.isEnabled,
                                    role = Role.Tab,
                                    onClick = { props.onAreaClicked(entry.id) },
                                ),
                        )
                    }
                }
            }
        }
    }

    /**
     * Lays out a marker slot and a label in a padded row that fills the bar's height. The pill has
     * no background of its own, so in the expanded row its selected look comes from the bold label
     * and SelectionHighlight.
     */
    @Composable
    internal fun Pill(
        label: String,
        isSelected: Boolean,
        constrainLabelWidth: Boolean,
        isEnabled: Boolean,
        content: @Composable () -> Unit,
        modifier: Modifier,
    ) {
        Row(
            modifier = modifier
                .fillMaxHeight()
                .padding(
                    start = PILL_START_PADDING,
                    end = PILL_END_PADDING,
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(PILL_MARKER_SPACING),
        ) {
            // The marker slot is at least 16dp square, and widthIn lets a wider AllSwatches group
            // grow it horizontally.
            Box(
                modifier = Modifier.height(MARKER_SIZE).widthIn(min = MARKER_SIZE),
                contentAlignment = Alignment.Center,
            ) {
                content()
            }

            // A null maxWidth leaves the label uncapped.
            PillLabel(
                text = label,
                isSelected = isSelected,
                isEnabled = isEnabled,
                maxWidth = if (constrainLabelWidth) MAX_LABEL_WIDTH else null,
            )
        }
    }

    @Composable
    private fun PillLabel(
        text: String,
        isSelected: Boolean,
        isEnabled: Boolean,
        maxWidth: Dp?,
    ) {
        // Both copies sit in one Box, so the Box takes the wider of the two. Under a max width,
        // both are ellipsized at the same cap.
        Box(modifier = if (maxWidth != null) Modifier.widthIn(max = maxWidth) else Modifier) {
            // Invisible bold copy reserves the bold width so the pill doesn't resize when selection changes.
            DesignSystemText(
                modifier = Modifier
                    .alpha(0f)
                    .clearAndSetSemantics {},
                text = text,
                style = DesignSystemTypography.Style.Text5Strong,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // Visible copy: bold only when selected, and in the Disabled color when the entry is
            // disabled.
            DesignSystemText(
                text = text,
                style = if (isSelected) DesignSystemTypography.Style.Text5Strong else DesignSystemTypography.Style.Text5,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                color = if (isEnabled) null else DesignSystemTypography.Color.Disabled,
            )
        }
    }

    /**
     * Draws a rounded highlight whose x and width spring towards the given pill bounds. Its
     * Animatables start at the first bounds seen and are not keyed, so later bounds animate from
     * wherever the highlight currently is.
     */
    @Composable
    private fun BoxScope.SelectionHighlight(
        selection: PillBounds?,
    ) {
        if (selection == null) return

        val selectionStart = selection.start.toFloat()
        val targetWidth = selection.end - selection.start
        val pillStart = remember { Animatable(selectionStart) }
        val pillWidth = remember { Animatable(targetWidth.toFloat()) }

        // Re-runs whenever the bounds value changes, whether from a new selection or from the same
        // pill being re-laid out at a new width. A new key cancels both running animations, and
        // the next ones start from the current values.
        LaunchedEffect(selection) {
            // Launches both animations in parallel, so position and width move together.
            coroutineScope {
                launch { pillStart.animateTo(selectionStart, SELECTION_SPRING) }
                launch { pillWidth.animateTo(targetWidth.toFloat(), SELECTION_SPRING) }
            }
        }

        // Read during composition, because the draw lambda below cannot read the theme.
        val highlightColor = DesignSystemTheme.colors.palette.blackAlpha08

        Box(
            modifier = Modifier
                .matchParentSize()
                .drawBehind {
                    // The highlight is 28dp tall and vertically centred; in a 36dp bar its top
                    // sits at 4dp, and the corner radius of half its height gives it fully rounded
                    // ends.
                    val pillHeight = PILL_HEIGHT.toPx()
                    drawRoundRect(
                        color = highlightColor,
                        topLeft = Offset(pillStart.value, (size.height - pillHeight) / 2),
                        size = Size(width = pillWidth.value, height = pillHeight),
                        cornerRadius = CornerRadius(pillHeight / 2),
                    )
                },
        )
    }

    /**
     * A 36dp circular touch target around a 24dp raised circle holding a 16dp icon. The icon and
     * description show collapse when expanded and expand otherwise.
     */
    @Composable
    internal fun ExpandToggle(
        isExpanded: Boolean,
        onClick: () -> Unit,
    ) {
        // The shape is shared by the clip, which keeps the click ripple circular, and by the
        // shadow and background.
        val shape = CircleShape
        val expandDescription = stringResource(
            if (isExpanded) R.string.venue_areas_legend_collapse else R.string.venue_areas_legend_expand,
        )

        Box(
            modifier = Modifier
                .size(36.dp)
                .clip(shape)
                .clickable(
                    enabled = true,
                    role = Role.Button,
                    onClick = onClick,
                )
                .semantics { contentDescription = expandDescription },
            contentAlignment = Alignment.Center,
        ) {
            Box(
                modifier = Modifier
                    .size(TOGGLE_SIZE)
                    .shadow(shape = shape, elevation = 2.dp)
                    .background(
                        color = DesignSystemTheme.colors.backgroundTertiary,
                        shape = shape,
                    ),
                contentAlignment = Alignment.Center,
            ) {
                Image(
                    modifier = Modifier.size(TOGGLE_ICON_SIZE),
                    painter = painterResource(
                        if (isExpanded) R.drawable.ic_venue_area_legend_collapse else R.drawable.ic_venue_area_legend_expand,
                    ),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(DesignSystemTheme.colors.iconSecondary),
                )
            }
        }
    }

    /** Overlapping dots, one per area color. */
    @Composable
    internal fun AllSwatches(entries: ImmutableList<Int>) {
        // Each dot starts 6dp after the previous one (10dp size minus 4dp overlap).
        val offset = DOT_SIZE - SWATCH_OVERLAP
        // For three colors this gives 10 + 6 × 2 = 22dp. A single color gives 10dp, and an empty
        // list also gives 10dp but draws no dots.
        val totalWidth = DOT_SIZE + offset * (entries.size - 1).coerceAtLeast(0)

        // Later dots are composed after earlier ones, so each overlaps the one before it.
        Box(modifier = Modifier.width(totalWidth)) {
            entries.forEachIndexed { index, color ->
                Dot(
                    color = Color(color),
                    modifier = Modifier.offset(x = offset * index),
                )
            }
        }
    }

    /**
     * A filled circle of DOT_SIZE; callers can add an offset through modifier.
     */
    @Composable
    private fun Dot(color: Color, modifier: Modifier = Modifier) {
        Box(
            modifier = modifier
                .size(DOT_SIZE)
                .background(
                    color = color,
                    shape = CircleShape,
                ),
        )
    }

    /**
     * Pixel x range of a pill in its Row, where end equals start plus the pill's measured width.
     */
    internal data class PillBounds(val start: Int, val end: Int)

    internal data class ShadowLayer(val blurRadius: Dp, val offsetY: Dp)

    /**
     * Color of the bottom-start-rounded outline in Bar.
     */
    internal val BAR_BORDER = Color(0x1A000000)

    private val TOGGLE_SIZE = 24.dp
    private val TOGGLE_ICON_SIZE = 16.dp
    /**
     * Width of the trailing fade applied to the expanded pills.
     */
    internal val EDGE_FADE_WIDTH = 24.dp
    /**
     * Spring used for both the highlight's position and its width.
     */
    internal val SELECTION_SPRING = spring<Float>(stiffness = 158f)
    internal val SHADOW_LAYERS = listOf(
        ShadowLayer(blurRadius = 1.dp, offsetY = 0.dp),
        ShadowLayer(blurRadius = 4.dp, offsetY = 1.dp),
    )
}
