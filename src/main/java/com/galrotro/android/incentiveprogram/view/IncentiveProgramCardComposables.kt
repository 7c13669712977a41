/*
 * Renders the incentive program card in one of two forms: an offer card with copy, actions,
 * artwork and a dismiss button, or a progress card with centered copy above a row of punch-card
 * slots. IncentiveProgramCard picks the form from the props subtype and gives both forms one
 * modifier for scale, shadow, clip and background. When every slot is filled and at least one is
 * Earned, it waits ENTRANCE_DELAY, pulses that scale and lays the celebration over the card.
 * PunchCard maps each slot to FilledSlot, OpenSlot or EarnedSlot. EarnedSlot stacks an OpenSlot
 * under the art, draws the art in as its progress animates, and drops the OpenSlot once progress
 * reaches 1. In inspection mode (previews) the delays and animations are skipped.
 */
package com.galrotro.android.incentiveprogram.view

import android.graphics.Paint as AndroidPaint
import android.graphics.Path as AndroidPath
import android.graphics.PathMeasure as AndroidPathMeasure
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.PathParser
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.button.DesignSystemButton
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonShape
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonSize
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemNavButton
import com.galrotro.android.design.compose.component.control.button.DesignSystemNavButtonIcon
import com.galrotro.android.design.compose.component.text.DesignSystemSpan
import com.galrotro.android.design.compose.component.text.buildDesignSystemAnnotatedText
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.incentiveprogram.presentation.props.IncentiveProgramCardProps
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.delay
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * Composables for the incentive program offer and progress cards.
 */
@Suppress("LongParameterList", "TooManyFunctions")
internal object IncentiveProgramCardComposables {
    /**
     * Card corners use a `24dp` radius.
     */
    val CARD_SHAPE = RoundedCornerShape(24.dp)

    /**
     * Aliases for the promo text styles: the eyebrow style is used by Badge, the heading by the
     * offer title, and the label by the enroll and details actions.
     */
    val PROMO_EYEBROW: DesignSystemTypography.CustomStyle = PromoEyebrowStyle
    val PROMO_HEADING: DesignSystemTypography.CustomStyle = PromoHeadingStyle
    val PROMO_LABEL: DesignSystemTypography.CustomStyle = PromoLabelStyle

    /**
     * Padding around the offer copy.
     */
    val OFFER_CONTENT_PADDING: Dp = 20.dp

    /**
     * Spacing between the enroll and details actions.
     */
    val OFFER_ACTION_SPACING: Dp = 16.dp

    /**
     * Offer copy/actions leave room for the artwork at the card's trailing edge.
     */
    val OFFER_COPY_END_INSET: Dp = 101.dp

    /**
     * The basketball artwork is vertically centered at the end side and bleeds past the card edge.
     */
    val OFFER_ART_SIZE: Dp = 109.dp
    /**
     * The art is aligned CenterEnd and then offset 23dp toward the end, so 86dp of its 109dp stays
     * inside the card. The offer card's modifier clips to CARD_SHAPE, so the part past the edge is
     * cut off. The copy stops 121dp (20dp padding plus 101dp inset) from the end edge, which
     * clears the visible art.
     */
    val OFFER_ART_BLEED: Dp = 23.dp

    /**
     * Inset and size of the dismiss [DesignSystemNavButton].
     */
    val DISMISS_INSET: Dp = 8.dp
    /**
     * Padding is applied before size, so the button keeps a 32dp box that sits 8dp in from the top
     * and end edges.
     */
    val DISMISS_SIZE: Dp = 32.dp

    /**
     * Punch-card slot spacing and sizes.
     */
    val PUNCH_CARD_SPACING: Dp = 16.dp
    /**
     * The art (67dp) is larger than the filled slot (64dp) and is set with requiredSize, so it
     * overflows the slot and is cropped by the slot's circle clip. The 56dp open slot is centered
     * inside the 64dp box when an EarnedSlot stacks the two.
     */
    val FILLED_SLOT_SIZE: Dp = 64.dp
    val FILLED_SLOT_ART_SIZE: Dp = 67.dp
    val OPEN_SLOT_SIZE: Dp = 56.dp

    /**
     * Delay before the entrance animations start.
     */
    val ENTRANCE_DELAY: Duration = 400.milliseconds

    /**
     * Given in dp; EarnedSlotDrawing converts it to pixels for the current density before passing
     * it as offsetY.
     */
    val SCRATCH_LIP = 1.5f

    // Normalized scratch vertices; values past 0 and 1 overshoot the slot's edges.
    val ScratchPoints = listOf(
        1.05f to 0.05f,
        -0.05f to 0.38f,
        1.05f to 0.42f,
        -0.05f to 0.82f,
        0.78f to 0.745f
    )

    /**
     * Thin dashed stroke used to outline an open slot.
     */
    val OpenSlotStroke = Stroke(
        width = 0.683f,
        pathEffect = PathEffect.dashPathEffect(floatArrayOf(2.73f, 2.73f))
    )

    // Outline paths of an open slot, each parsed with its own parser.
    val OpenSlotPaths = listOf(
        "M28.0001 54.0007C42.3599 54.0007 54.0008 42.3598 54.0008 28C54.0008 13.6403 42.3599 1.9994 28.0001 1.9994C13.6404 1.9994 1.99951 13.6403 1.99951 28C1.99951 42.3598 13.6404 54.0007 28.0001 54.0007Z",
        "M2.96594 20.9825C19.8871 9.83863 36.6229 9.78481 53.0334 20.9825",
        "M1.99951 28H21.8751",
        "M34.125 28H54.0006",
        "M2.96594 35.0175C19.9213 46.3789 37.2404 46.4781 53.0334 35.0175"
    ).map { PathParser().parsePathString(it).toPath() }

    /**
     * Full-width eyebrow text in the brand primary color. The theme color is read outside
     * remember, so a new CustomColor wrapper is created only when that color changes, not on every
     * recomposition.
     */
    @Composable
    fun Badge(
        text: String,
        textAlign: TextAlign
    ) {
        val primary = DesignSystemTheme.colors.palette.brandPrimary
        DesignSystemText(
            text = text,
            style = PROMO_EYEBROW,
            color = remember(primary) {
                object : DesignSystemTypography.CustomColor {
                    @Composable
                    override fun composeColor(): Color = primary
                }
            },
            textAlign = textAlign,
            modifier = Modifier.fillMaxWidth()
        )
    }

    /** Description text followed by its details action, if any. */
    @Suppress("CyclomaticComplexMethod")
    @Composable
    fun DescriptionWithDetails(
        description: String?,
        details: IncentiveProgramCardProps.Action?
    ) {
        // With neither a description nor a details action there is nothing to show. Returning
        // early emits no empty text node, so the parent column leaves no spaced gap for it.
        if (description == null && details == null) return
        val muted = DesignSystemTheme.colors.palette.whiteAlpha64
        // Both parts are placed in one annotated text in Text4, so the details link flows inline
        // right after the description.
        val text = buildDesignSystemAnnotatedText(DesignSystemTypography.Style.Text4) {
            AnnotatedTextContent(description, details, muted)
        }
        DesignSystemText(
            text = text,
            color = remember(muted) {
                object : DesignSystemTypography.CustomColor {
                    @Composable
                    override fun composeColor(): Color = muted
                }
            },
            textAlign = TextAlign.Center,
            modifier = details?.let { action ->
                Modifier.semantics(mergeDescendants = false) {
                    // Only added when a details action exists. mergeDescendants = false keeps this
                    // node's semantics separate from its parent, and the action becomes reachable
                    // as a labelled click for accessibility services.
                    ActionSemantics(action)
                }
            } ?: Modifier
        )
    }

    /** An earned slot, revealed over its open state. */
    @Composable
    fun EarnedSlot(number: Int) {
        // Checked once here and used both for the animation's start value and to skip the entrance
        // effect.
        val inPreview = LocalInspectionMode.current
        // Previews start fully revealed.
        val progress = remember { Animatable(if (inPreview) 1f else 0f) }
        // derivedStateOf reads progress.value, but readers recompose only when the Boolean result
        // flips. That happens once, when the reveal completes, not on every animation frame.
        val disintegrated by remember {
            derivedStateOf { EarnedSlotState(progress) }
        }
        // Keyed on Unit, so the reveal runs once each time the slot enters composition: after
        // ENTRANCE_DELAY it animates 0 to 1 with the default spec. In previews progress already
        // starts at 1.
        LaunchedEffect(Unit) {
            if (!inPreview) {
                delay(ENTRANCE_DELAY)
                progress.animateTo(1f)
            }
        }

        val line = DesignSystemTheme.colors.palette.grayMidtone
        // The draw code gets a lambda rather than the current value, so progress is read only when
        // the lambda is called. The remembered lambda stays the same instance across
        // recompositions.
        val revealProgress = remember(progress) { { progress.value } }
        Box(
            modifier = Modifier.size(FILLED_SLOT_SIZE),
            contentAlignment = Alignment.Center
        ) {
            // Before the reveal completes, the open outline and numeral are composed under the art
            // layer. Once disintegrated is true they leave composition and only the art remains.
            if (!disintegrated) OpenSlot(number = number)
            // Fills the 64dp slot and clips to a circle; the cached drawing and the oversized art
            // are both confined to that circle.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(CircleShape)
                    .drawWithCache { EarnedSlotDrawing(revealProgress, line) },
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(id = R.drawable.incentive_program_basketball),
                    contentDescription = null,
                    modifier = Modifier.requiredSize(FILLED_SLOT_ART_SIZE)
                )
            }
        }
    }

    /**
     * Same circle-clipped art as EarnedSlot, shown at once with no reveal and no open slot
     * underneath.
     */
    @Composable
    fun FilledSlot() {
        Box(
            modifier = Modifier
                .size(FILLED_SLOT_SIZE)
                .clip(CircleShape),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(id = R.drawable.incentive_program_basketball),
                contentDescription = null,
                modifier = Modifier.requiredSize(FILLED_SLOT_ART_SIZE)
            )
        }
    }

    /**
     * Shows an offer or progress card; a progress card with every slot earned plays a celebration
     * over the card.
     */
    @Composable
    fun IncentiveProgramCard(
        props: IncentiveProgramCardProps,
        modifier: Modifier
    ) {
        // Read once so the celebration can be skipped in previews.
        val inPreview = LocalInspectionMode.current
        // True only for a progress card with at least one Earned slot and no Open slot. For
        // example, [Filled, Filled, Earned] gives true, [Filled, Earned, Open] gives false, and
        // [Filled, Filled] gives false because nothing was just earned.
        val justEarned = props is IncentiveProgramCardProps.Progress &&
            props.slots.contains(IncentiveProgramCardProps.Slot.Earned) &&
            !props.slots.contains(IncentiveProgramCardProps.Slot.Open)
        val scale = remember { Animatable(1f) }
        var celebrating by remember { mutableStateOf(false) }
        // Keyed on Unit, so justEarned is taken as it stands at first composition; later prop
        // changes do not start or stop the celebration.
        LaunchedEffect(Unit) {
            if (justEarned && !inPreview) {
                delay(ENTRANCE_DELAY)
                // Set before the pulse starts, so the confetti overlay appears as the card begins
                // to grow.
                celebrating = true
                // The two calls run one after the other in this coroutine: the card grows to 105%
                // and then returns to 100%, each step using the default animation spec.
                scale.animateTo(1.05f)
                scale.animateTo(1f)
            }
        }

        // propagateMinConstraints passes the caller's minimum size to the card. The celebration,
        // sized with matchParentSize, then covers exactly the box the card occupies.
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart,
            propagateMinConstraints = true
        ) {
            // graphicsLayer comes first so the shadow, clip and background all scale together
            // during the pulse. The shadow is placed before clip so it is drawn outside the
            // rounded shape instead of being clipped away.
            val cardModifier = Modifier
                .graphicsLayer {
                    scaleX = scale.value
                    scaleY = scale.value
                }
                .shadow(elevation = 4.dp, shape = CARD_SHAPE)
                .clip(CARD_SHAPE)
                .background(DesignSystemTheme.colors.backgroundPrimaryAlt)
            when (props) {
                is IncentiveProgramCardProps.Offer -> OfferCard(offer = props, modifier = cardModifier)
                is IncentiveProgramCardProps.Progress -> ProgressCard(progress = props, modifier = cardModifier)
            }
            // Composed after the card, so it draws on top of it. It stays in the box once set,
            // because nothing resets celebrating.
            if (celebrating) {
                IncentiveProgramCelebrationComposables.Celebration(modifier = Modifier.matchParentSize())
            }
        }
    }

    /**
     * Offer card: copy and the optional enroll/details row beside the artwork, with an optional
     * dismiss button in the top end corner.
     */
    @Composable
    fun OfferCard(offer: IncentiveProgramCardProps.Offer, modifier: Modifier) {
        // Children draw in order, so the artwork is under the copy, and the dismiss button, added
        // last, is on top of both.
        Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
            // The artwork overflows the card's end edge.
            Image(
                painter = painterResource(id = R.drawable.incentive_program_basketball),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .offset(x = OFFER_ART_BLEED)
                    .size(OFFER_ART_SIZE)
            )
            // The two paddings add up: 20dp on every side, plus 101dp more at the end, which keeps
            // the copy and actions clear of the artwork.
            Column(
                modifier = Modifier
                    .padding(OFFER_CONTENT_PADDING)
                    .padding(end = OFFER_COPY_END_INSET),
                verticalArrangement = Arrangement.spacedBy(
                    DesignSystemTheme.dimensions.contentVerticalSpacingStandard
                ),
                horizontalAlignment = Alignment.Start
            ) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(
                        DesignSystemTheme.dimensions.contentVerticalSpacingGrouped
                    )
                ) {
                    // Arrangement.Top packs the badge and title with no gap between them, while
                    // the outer column spaces this group from the description.
                    Column(verticalArrangement = Arrangement.Top) {
                        offer.badge?.let { text ->
                            Badge(
                                text = text,
                                textAlign = TextAlign.Start
                            )
                        }
                        offer.title?.let { text ->
                            Title(
                                text = text,
                                style = PROMO_HEADING,
                                textAlign = TextAlign.Start
                            )
                        }
                    }
                    // The description is shown only when set, in Text4 using the palette's silver
                    // color.
                    offer.description?.let { text ->
                        val bodyColor = DesignSystemTheme.colors.palette.silver
                        DesignSystemText(
                            text = text,
                            style = DesignSystemTypography.Style.Text4,
                            color = remember(bodyColor) {
                                object : DesignSystemTypography.CustomColor {
                                    @Composable
                                    override fun composeColor(): Color = bodyColor
                                }
                            }
                        )
                    }
                }
                val enroll = offer.enroll
                val details = offer.details
                // The action row is composed only when at least one action exists, so the column
                // adds no spacing for an empty row.
                if (enroll != null || details != null) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(OFFER_ACTION_SPACING),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        if (enroll != null) {
                            DesignSystemButton(
                                onClick = enroll.onClick,
                                size = DesignSystemButtonSize.Small,
                                style = DesignSystemButtonStyle.Transparent,
                                shape = DesignSystemButtonShape.Pill
                            ) {
                                EnrollContent(action = enroll)
                            }
                        }
                        // The details action is plain label text made clickable with Role.Button,
                        // so accessibility treats it as a button.
                        details?.let { action ->
                            DesignSystemText(
                                text = action.label,
                                style = PROMO_LABEL,
                                modifier = Modifier.clickable(
                                    role = Role.Button,
                                    onClick = action.onClick
                                ),
                                color = DesignSystemTypography.Color.PrimaryAlt
                            )
                        }
                    }
                }
            }

            // The close button appears only when a dismiss callback is supplied, and it is pinned
            // to the top-end corner of the card.
            offer.onDismiss?.let { dismiss ->
                DesignSystemNavButton(
                    icon = DesignSystemNavButtonIcon.Close,
                    onClick = dismiss,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(DISMISS_INSET)
                        .size(DISMISS_SIZE),
                    backgroundColor = DesignSystemTheme.colors.palette.white,
                    iconColor = DesignSystemTheme.colors.iconPrimaryAlt,
                    rippleColor = DesignSystemTheme.colors.palette.whiteAlpha12
                )
            }
        }
    }

    /**
     * Progress card: centered copy above the punch card.
     */
    @Composable
    fun ProgressCard(progress: IncentiveProgramCardProps.Progress, modifier: Modifier) {
        // This padding follows the shared card modifier, so it lies inside the clip and background
        // and insets the content from the card's edges.
        Column(
            modifier = modifier.padding(
                horizontal = DesignSystemTheme.dimensions.cardContentPadding,
                vertical = DesignSystemTheme.dimensions.contentVerticalSpacingMedium
            ),
            verticalArrangement = Arrangement.spacedBy(
                DesignSystemTheme.dimensions.contentVerticalSpacingStandard
            ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(
                    DesignSystemTheme.dimensions.contentVerticalSpacingGrouped
                ),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                progress.badge?.let { text ->
                    Badge(
                        text = text,
                        textAlign = TextAlign.Center
                    )
                }

                // Progress titles use Heading3 centered, unlike the offer card, which uses
                // PROMO_HEADING aligned to the start.
                progress.title?.let {
                    Title(it, DesignSystemTypography.Style.Heading3, TextAlign.Center)
                }

                // Emits nothing when both the description and details are null.
                DescriptionWithDetails(
                    description = progress.description,
                    details = progress.details
                )
            }
            PunchCard(slots = progress.slots)
        }
    }

    /**
     * One slot per entry, laid out in a row.
     */
    @Composable
    fun PunchCard(slots: ImmutableList<IncentiveProgramCardProps.Slot>) {
        // Accessibility reads the progress as one description rather than per slot.
        val hasOpenSlot = slots.contains(IncentiveProgramCardProps.Slot.Open)
        // Counts every slot that is not Open, so Filled and Earned both count. For example,
        // [Filled, Earned, Open, Open] gives earnedCount 2; the plural then uses quantity 4 with
        // arguments (2, 4).
        val earnedCount = slots
            .count { it != IncentiveProgramCardProps.Slot.Open }
        val contentDescription = pluralStringResource(
            R.plurals.incentive_program_card_progress_content_description,
            slots.size,
            earnedCount,
            slots.size
        )
        Row(
            modifier = Modifier.clearAndSetSemantics {
                this.contentDescription = contentDescription
            },
            horizontalArrangement = Arrangement.spacedBy(PUNCH_CARD_SPACING),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Slot numbers are 1-based positions in the list, so the third entry shows 3.
            slots.forEachIndexed { index, slot ->
                when (slot) {
                    IncentiveProgramCardProps.Slot.Filled -> FilledSlot()
                    IncentiveProgramCardProps.Slot.Earned -> {
                        // The reveal animation runs only while some slot is still open. Once the
                        // card is complete, the card-level pulse and celebration mark the moment
                        // instead.
                        if (!hasOpenSlot) {
                            // A completed card shows the earned slot like any filled one.
                            FilledSlot()
                        } else {
                            EarnedSlot(number = index + 1)
                        }
                    }
                    IncentiveProgramCardProps.Slot.Open -> OpenSlot(number = index + 1)
                }
            }
        }
    }

    /**
     * Full-width text in PrimaryAlt, so textAlign places it within the card's width rather than
     * within the text's own width.
     */
    @Composable
    fun Title(
        text: String,
        style: DesignSystemTypography.AbstractStyle,
        textAlign: TextAlign
    ) {
        DesignSystemText(
            text = text,
            style = style,
            color = DesignSystemTypography.Color.PrimaryAlt,
            textAlign = textAlign,
            modifier = Modifier.fillMaxWidth()
        )
    }

    /** An open slot: a dashed outline with a muted numeral in it. */
    @Composable
    fun OpenSlot(number: Int) {
        // The same translucent white is used for the dashed outline and the numeral.
        val line = DesignSystemTheme.colors.palette.whiteAlpha64
        Box(
            modifier = Modifier.size(OPEN_SLOT_SIZE),
            contentAlignment = Alignment.Center
        ) {
            // The canvas fills the 56dp box, and OpenSlotDrawing scales the 56-unit paths to match
            // it.
            Canvas(modifier = Modifier.fillMaxSize()) {
                OpenSlotDrawing(line)
            }
            DesignSystemText(
                text = number.toString(),
                style = DesignSystemTypography.Style.Text2Strong,
                color = remember(line) {
                    object : DesignSystemTypography.CustomColor {
                        @Composable
                        override fun composeColor(): Color = line
                    }
                }
            )
        }
    }

    /**
     * Description, then the details action as a link; a space separates them when both are set.
     */
    @Composable
    private fun DesignSystemSpan.Builder.AnnotatedTextContent(
        description: String?,
        details: IncentiveProgramCardProps.Action?,
        muted: Color
    ) {
        // The trailing space is added only when a link follows. For example, a description "Earn
        // points" with a details action renders as "Earn points" then a space then the link label;
        // without details no space is added.
        description?.let { text ->
            normal { if (details != null) "$text " else text }
        }
        // The link reuses the muted description color and calls the action's onClick when tapped.
        details?.let { action ->
            hyperlink(action = action.onClick, color = muted) { action.label }
        }
    }

    /**
     * Exposes the details action to accessibility as the text's click action, under its label.
     */
    private fun SemanticsPropertyReceiver.ActionSemantics(action: IncentiveProgramCardProps.Action) {
        // Returning true from the semantics action tells the accessibility framework that the
        // click was handled.
        onClick(label = action.label) {
            action.onClick()
            true
        }
    }

    /**
     * True once the reveal has finished, when the open slot underneath is no longer seen.
     */
    private fun EarnedSlotState(progress: Animatable<Float, AnimationVector1D>): Boolean = progress.value >= 1f

    /**
     * Scratches the slot's art in along the zigzag through [ScratchPoints] as progress runs from 0
     * to 1, with a [SCRATCH_LIP] edge of the line color under the scratched part.
     */
    private fun CacheDrawScope.EarnedSlotDrawing(progress: () -> Float, line: Color): DrawResult {
        // Maps each normalized vertex to pixels. For a 64dp slot at density 2 (128px), the first
        // vertex (1.05, 0.05) becomes (134.4, 6.4), just past the right edge. Building this in the
        // drawWithCache block means it is rebuilt only when the size changes.
        val scratch = AndroidPath().apply {
            ScratchPoints.forEachIndexed { index, (x, y) ->
                if (index == 0) moveTo(x * size.width, y * size.height) else lineTo(x * size.width, y * size.height)
            }
        }
        // Half the slot's height, so the traced zigzag covers the whole slot once it is done.
        val paint = AndroidPaint().apply {
            style = AndroidPaint.Style.STROKE
            // For that 128px slot the stroke is 64px wide. Round caps and joins keep the zigzag's
            // ends and turns free of square corners.
            strokeWidth = size.height / 2f
            strokeCap = AndroidPaint.Cap.ROUND
            strokeJoin = AndroidPaint.Join.ROUND
        }
        // The draw function receives new empty Path objects for its own use, and a PathMeasure
        // over the open (not force-closed) scratch path. Progress stays a lambda, so it is read at
        // draw time.
        return onDrawWithContent(
            WipeDrawFunction(
                progress = progress,
                path = AndroidPath(),
                clipPath = AndroidPath(),
                measure = AndroidPathMeasure(scratch, false),
                paint = paint,
                offsetY = SCRATCH_LIP.dp.toPx(),
                color = line
            )
        )
    }

    /**
     * The dashed outline of an open slot; its paths are drawn in the 56-unit slot box, scaled to
     * the canvas.
     */
    private fun DrawScope.OpenSlotDrawing(line: Color) {
        // Scales by size.minDimension / 56 about the top-left corner. A 56dp canvas at density 3
        // is 168px, giving factor 3. The stroke width is scaled too, so 0.683 units becomes about
        // 2px.
        scale(scale = size.minDimension / OPEN_SLOT_SIZE.value, pivot = Offset.Zero) {
            OpenSlotPaths.forEach { path -> drawPath(path = path, color = line, style = OpenSlotStroke) }
        }
    }

    /**
     * The enroll button's label.
     */
    @Composable
    private fun EnrollContent(action: IncentiveProgramCardProps.Action) {
        // Shares PROMO_LABEL and PrimaryAlt with the details text, so both actions in the row
        // match.
        DesignSystemText(
            text = action.label,
            style = PROMO_LABEL,
            color = DesignSystemTypography.Color.PrimaryAlt
        )
    }
}

private val seeDetailsAction = IncentiveProgramCardProps.Action("See details") {}
