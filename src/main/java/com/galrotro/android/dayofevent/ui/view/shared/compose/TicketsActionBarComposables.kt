/*
 * Draws the tickets bottom bar as Compose UI: a row of ticket actions, each an icon with an
 * optional label, plus an optional Google Wallet button. TicketsActionBar draws a blurred,
 * gradient-backed panel when a HazeState is given and a bordered, elevated Surface otherwise. Both
 * panels pass the same data to TicketsActionBarView. That view uses the action count and whether a
 * Wallet action exists to decide if labels show, if items sit close together with dividers, and
 * what font size lets each label word fit its column. It draws each action through IconAndText and
 * the Wallet action through GoogleWalletButton.
 */
package com.galrotro.android.dayofevent.ui.view.shared.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galrotro.android.R
import com.galrotro.android.compose.lifecycle.rumActionTarget
import com.galrotro.android.contract.RumActionName
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.valentinilk.shimmer.shimmer
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.HazeTint
import dev.chrisbanes.haze.hazeEffect
import kotlinx.collections.immutable.ImmutableList

// ============================================================================
// Composable Functions
// ============================================================================

/**
 * Main tickets action bar composable - displays actions as a bottom bar
 */
internal object TicketsActionBarComposables {

    /**
     * Splits action labels into words so the widest word can be measured.
     */
    private val WORD_SPLIT_REGEX = Regex("\\s+")

    @Composable
    fun TicketsActionBar(
        props: Props,
        hazeState: HazeState?,
    ) {
        // When there are no ticket actions and no Wallet action, nothing is composed at all: no
        // panel, gradient, padding or navigation-bar inset space.
        if (props.ticketActions.isEmpty() && props.googleWalletAction == null) {
            return
        }

        val roundedShape = RoundedCornerShape(ACTION_BAR_CORNER_RADIUS.dp)

        // This one colour serves as the haze tint in the blur branch and as the border colour in
        // the plain branch.
        val dividerColor = DesignSystemTheme.colors.palette.white.copy(alpha = 0.04f)
        val panelColor = DesignSystemTheme.colors.palette.whiteAlpha08

        // Blur branch. The background comes before the padding, so the transparent-to-black
        // gradient also covers the 64dp top strip and the navigation-bar inset area. The inset
        // padding keeps the panel above the system navigation bar.
        if (hazeState != null) {
            // Background blur effect behind the bar
            Surface(
                modifier = Modifier
                    .background(
                        Brush.verticalGradient(
                            colors = listOf(
                                DesignSystemTheme.colors.palette.blackAlpha00,
                                DesignSystemTheme.colors.palette.black,
                            ),
                        ),
                    )
                    .padding(top = 64.dp)
                    .windowInsetsPadding(WindowInsets.navigationBars),
                color = Color.Transparent,
            ) {
                // hazeEffect is applied before the rounded background. The 25dp blur, tinted with
                // dividerColor, is drawn first, and the translucent panelColor fill is painted
                // over it.
                Box(
                    modifier = Modifier
                        .hazeEffect(
                            state = hazeState,
                            block = {
                                blurRadius = 25.dp
                                tints = listOf(HazeTint(dividerColor))
                            },
                        )
                        .background(
                            shape = roundedShape,
                            color = panelColor,
                        ),
                ) {
                    TicketsActionBarView(
                        actions = props.ticketActions,
                        googleWalletAction = props.googleWalletAction,
                    )
                }
            }
        } else {
            // Plain branch, used when hazeState is null: layout margins around a rounded panel
            // with a 0.5dp dividerColor border and 2dp elevation, and no gradient or inset
            // padding.
            Surface(
                modifier = Modifier.paddingLayoutMargins(),
                shape = roundedShape,
                color = panelColor,
                border = BorderStroke(
                    width = 0.5f.dp,
                    color = dividerColor,
                ),
                elevation = 2f.dp,
            ) {
                TicketsActionBarView(
                    actions = props.ticketActions,
                    googleWalletAction = props.googleWalletAction,
                )
            }
        }
    }

    /**
     * Properties for the tickets action bar
     */
    data class Props(
        val ticketActions: ImmutableList<TicketActionBarAction>,
        val googleWalletAction: GoogleWalletAction?,
    )

    /**
     * Height of the Google Wallet button in dp
     */
    private const val GOOGLE_WALLET_BUTTON_HEIGHT = 40f

    /**
     * Corner radius of the action bar in dp
     */
    private const val ACTION_BAR_CORNER_RADIUS = 18f

    /**
     * Corner radius of the Google Wallet button in dp
     */
    private const val GOOGLE_WALLET_CORNER_RADIUS = 27f

    /**
     * The outer box aligns its content to the end, so inside the bar's weighted slot the button
     * sits against the right edge. The inner box wraps only the image, so the loading overlay's
     * matchParentSize matches the image bounds.
     */
    @Composable
    private fun GoogleWalletButton(
        action: GoogleWalletAction,
        modifier: Modifier = Modifier,
    ) {
        Box(
            modifier = modifier,
            contentAlignment = Alignment.CenterEnd,
        ) {
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.TopStart,
            ) {
                // While loading, no clickable modifier is attached, so taps do nothing and no
                // ripple shows. The remembered interaction source lives inside this branch, so it
                // is discarded and recreated whenever isLoading flips.
                val interactionModifier = if (!action.isLoading) {
                    val source = remember { MutableInteractionSource() }
                    val indication = ripple()
                    // The click lambda is keyed on action, so it is rebuilt when a non-equal
                    // action arrives and kept across recompositions otherwise.
                    val onClick = remember(action) { { action.onClick() } }

                    Modifier.clickable(
                        interactionSource = source,
                        indication = indication,
                        onClick = onClick,
                    )
                } else {
                    Modifier
                }

                Image(
                    modifier = Modifier
                        .height(GOOGLE_WALLET_BUTTON_HEIGHT.dp)
                        .clip(RoundedCornerShape(GOOGLE_WALLET_CORNER_RADIUS.dp))
                        .then(interactionModifier),
                    painter = painterResource(id = R.drawable.add_to_google_wallet_button),
                    contentDescription = stringResource(id = R.string.sg_google_wallet_add_tickets),
                )

                // The loading overlay is clipped to the same 27dp corner radius as the image.
                // drawWithContent never calls drawContent; it only fills the area with 90%
                // iconPrimaryAlt using SrcIn blending, and shimmer animates that layer over the
                // button.
                if (action.isLoading) {
                    val color = DesignSystemTheme.colors.iconPrimaryAlt.copy(alpha = 0.9f)
                    Box(
                        modifier = Modifier
                            .matchParentSize()
                            .clip(RoundedCornerShape(GOOGLE_WALLET_CORNER_RADIUS.dp))
                            .shimmer()
                            .drawWithContent {
                                drawRect(color = color, blendMode = BlendMode.SrcIn)
                            },
                    )
                }
            }
        }
    }

    /**
     * Bottom bar view that distributes actions horizontally.
     * Hides labels when a Google Wallet button shares the bar with more than one action.
     */
    @Composable
    internal fun TicketsActionBarView(
        actions: ImmutableList<TicketActionBarAction>,
        googleWalletAction: GoogleWalletAction?,
        modifier: Modifier = Modifier,
    ) {
        // Worked cases. No Wallet with 3 actions: labels show and the font is fitted. Wallet with
        // 1 action: the label shows and items are spaced evenly. Wallet with 2 actions: labels are
        // hidden and items are spaced evenly with a divider. Wallet with 3 actions: labels are
        // hidden and items are not spaced evenly.
        val hasGoogleWallet = googleWalletAction != null
        val showFullLabels = !hasGoogleWallet || actions.size == 1
        val distributeEvenly = hasGoogleWallet && actions.size <= 2

        // A Wallet action with no ticket actions is centred alone in a 60dp-high box with 10dp
        // vertical padding.
        if (googleWalletAction != null && actions.isEmpty()) {
            Box(
                modifier = Modifier
                    .height(height = 60f.dp)
                    .fillMaxWidth()
                    .padding(vertical = 10f.dp),
                contentAlignment = Alignment.Center,
            ) {
                GoogleWalletButton(
                    action = googleWalletAction,
                    modifier = Modifier.fillMaxHeight(),
                )
            }
        } else {
            // BoxWithConstraints supplies maxWidth, the width the font-fitting step divides among
            // the columns.
            BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
                // Shrinks the label font until every word of every label fits its column
                val calculatedFontSize = if (showFullLabels && !distributeEvenly) {
                    val allTexts = actions.map { it.text }
                    val width = maxWidth.value
                    val actionsSize = actions.size
                    val density = LocalDensity.current
                    val textMeasurer = rememberTextMeasurer()
                    val baseFontStyle = DesignSystemTheme.typography.text3Strong.textStyle
                    val totalPadding: Dp = DesignSystemTheme.dimensions.buttonLargeHorizontalContentMargin * 2f
    
                    // The size is recomputed only when the labels, width, count, base style or
                    // density change. Inside this branch distributeEvenly is always false, so that
                    // key never changes here.
                    remember(allTexts, width, actionsSize, distributeEvenly, baseFontStyle, density) {
                        val startingFontSize = baseFontStyle.fontSize
    
                        // With no actions or no base font size, the base size is returned
                        // unchanged.
                        if (actionsSize <= 0 || startingFontSize == TextUnit.Unspecified) {
                            startingFontSize
                        } else {
                            // Labels are split on whitespace. Blank pieces, such as the empty
                            // string produced by leading whitespace, are dropped. An all-blank
                            // list keeps the base size.
                            val words = allTexts
                                .flatMap { text -> text.split(WORD_SPLIT_REGEX) }
                                .filter { word -> word.isNotBlank() }
    
                            if (words.isEmpty()) {
                                startingFontSize
                            } else {
                                val columnSpacing = 17f
                                // In this branch distributeEvenly is false, so the spacing term is
                                // always 0. Example: width 360dp with a 16dp margin gives padding
                                // 32 and 328dp available. Three actions give 109.33dp per column,
                                // and subtracting the 32dp buffer leaves 77.33dp per word.
                                val availableWidth = (width - totalPadding.value - if (distributeEvenly && actionsSize > 1) (actionsSize - 1) * columnSpacing else 0f)
                                val columnWidth = availableWidth / actionsSize
                                val textWidthBuffer = 32f
                                val maxWidth = columnWidth - textWidthBuffer
    
                                // When the columns are too narrow to leave any room after the
                                // buffer, fitting is skipped and the base size is kept.
                                if (maxWidth <= 0) {
                                    startingFontSize
                                } else {
                                    // The limit is converted to pixels because TextMeasurer
                                    // reports its width in pixels.
                                    val maxWidthPx: Float = with(density) {
                                        maxWidth.dp.toPx()
                                    }
    
                                    val minFontSizeValue = 8f
                                    var fontSizeValue = startingFontSize.value
    
                                    // Each word is measured on its own on a single line. The size
                                    // is accepted only if every word is no wider than the limit,
                                    // so a label may wrap between words but no word is broken.
                                    fun fits(size: Float): Boolean {
                                        val fontSize = size.sp
                                        val fontStyle =
                                            baseFontStyle.copy(fontSize = fontSize)
                                        return words.all { word ->
                                            textMeasurer
                                                .measure(
                                                    text = word,
                                                    style = fontStyle,
                                                    maxLines = 1,
                                                )
                                                .size
                                                .width <= maxWidthPx
                                        }
                                    }
    
                                    // The size steps down 0.5sp until every word fits or it
                                    // reaches 8sp. From 14sp that is at most 12 steps, and 8sp is
                                    // returned even if words still overflow. A base size already
                                    // at or below 8sp is kept.
                                    while (fontSizeValue > minFontSizeValue && !fits(size = fontSizeValue)) {
                                        fontSizeValue -= 0.5f
                                    }
    
                                    fontSizeValue.sp
                                }
                            }
                        }
                    }
                } else {
                    // Unspecified is passed through to IconAndText when no fitted size is
                    // computed, that is, when labels are hidden or items are spaced evenly.
                    TextUnit.Unspecified
                }
    
                // The outer row is a fixed 60dp high with 10dp vertical padding, the same height
                // as the Wallet-only layout.
                Row(
                    modifier = Modifier
                        .height(height = 60f.dp)
                        .fillMaxWidth()
                        .padding(vertical = 10f.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // In fitting mode, SpaceBetween combined with weight(1f) on each item gives
                    // equal columns, which matches the columnWidth the fitting step assumed.
                    // Otherwise items are packed 8dp apart.
                    Row(
                        horizontalArrangement = if (showFullLabels && !distributeEvenly) {
                            Arrangement.SpaceBetween
                        } else {
                            Arrangement.spacedBy(8f.dp)
                        },
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier
                            .then(if (distributeEvenly) Modifier else Modifier.weight(1f))
                            .fillMaxHeight()
                            .padding(
                                start = if (showFullLabels) {
                                    // The start inset is the theme's content margin when labels
                                    // show, and 20dp when they are hidden.
                                    DesignSystemTheme.dimensions.buttonLargeHorizontalContentMargin
                                } else {
                                    20f.dp
                                },
                                end = if (distributeEvenly) {
                                    // When spaced evenly, the end inset is zero so the Wallet
                                    // button follows directly after the last action.
                                    0f.dp
                                } else if (showFullLabels) {
                                    DesignSystemTheme.dimensions.buttonLargeHorizontalContentMargin
                                } else {
                                    20f.dp
                                },
                            ),
                    ) {
                        // Dividers go only between items and only when spaced evenly, so n actions
                        // get n−1 dividers, each 1×16dp with 8dp on each side.
                        actions.forEachIndexed { index, action ->
                            if (index > 0 && distributeEvenly) {
                                Divider(
                                    modifier = Modifier
                                        .padding(horizontal = 8f.dp)
                                        .size(width = 1f.dp, height = 16f.dp),
                                    color = DesignSystemTheme.colors.divider.copy(alpha = 0.2f),
                                )
                            }

                            // weight(1f) is applied per item only in fitting mode, which gives
                            // each label the column the font size was fitted to.
                            IconAndText(
                                action = action,
                                showText = showFullLabels,
                                fontSize = calculatedFontSize,
                                modifier = Modifier
                                    .then(
                                        if (showFullLabels && !distributeEvenly) Modifier.weight(1f) else Modifier,
                                    )
                                    .fillMaxHeight(),
                            )
                        }
                    }

                    // The Wallet button has weight 1 and 20dp end padding. When the action row is
                    // also weighted, the two split the bar equally.
                    if (googleWalletAction != null) {
                        GoogleWalletButton(
                            action = googleWalletAction,
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxHeight()
                                .padding(end = 20f.dp),
                        )
                    }
                }
            }
        }
    }

    /**
     * Action button displaying an icon and optional label text.
     * Uses RUM (Real User Monitoring) action name for analytics tracking.
     */
    @Composable
    private fun IconAndText(
        action: TicketActionBarAction,
        showText: Boolean,
        fontSize: TextUnit,
        modifier: Modifier = Modifier,
    ) {
        // When an action is disabled, both its label and its icon use the 32% white colour.
        val disabledColor = DesignSystemTheme.colors.palette.whiteAlpha32
        val textColor = if (action.enabled) {
            DesignSystemTypography.Color.PrimaryAlt
        } else {
            // The custom colour object is remembered, keyed on disabledColor, so the same instance
            // is reused across recompositions.
            remember(disabledColor) {
                object : DesignSystemTypography.CustomColor {
                    @Composable
                    override fun composeColor(): Color {
                        return disabledColor
                    }
                }
            }
        }
        val iconColor = if (action.enabled) {
            DesignSystemTheme.colors.iconPrimaryAlt
        } else {
            disabledColor
        }

        // This when is used as a value and has no else branch, so each new TicketActionBarAction
        // subtype needs its own RumActionName mapping here.
        val rumActionName = when (action) {
            is TicketActionBarAction.Send -> RumActionName.TICKET_SEND
            is TicketActionBarAction.Sell -> RumActionName.TICKET_SELL
            is TicketActionBarAction.CreateParty -> RumActionName.TICKET_CREATE_PARTY
            is TicketActionBarAction.ManageParty -> RumActionName.TICKET_MANAGE_PARTY
            is TicketActionBarAction.ViewParty -> RumActionName.TICKET_VIEW_PARTY
        }

        // The 44dp minimum width keeps the tap area usable when the label is hidden and only the
        // 24dp icon remains.
        val actionModifier = modifier
            .rumActionTarget(rumActionName)
            .widthIn(min = 44.dp)

        val source = remember { MutableInteractionSource() }
        val indication = ripple(bounded = true)
        // The click lambda is keyed on action, so it is rebuilt only when a non-equal action is
        // passed.
        val onClick = remember(action) { { action.onClick() } }

        // Disabled actions stay visible but receive no clicks and show no ripple, because
        // clickable is turned off through enabled.
        Row(
            modifier = actionModifier
                .clickable(
                    enabled = action.enabled,
                    interactionSource = source,
                    indication = indication,
                    onClick = onClick,
                ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The label is always the icon's content description, so screen readers still announce
            // the action when its text is hidden.
            Image(
                modifier = Modifier
                    .size(24.dp)
                    .then(
                        if (showText) Modifier.padding(end = 8.dp) else Modifier,
                    ),
                painter = painterResource(id = action.iconResId),
                contentDescription = action.text,
                colorFilter = ColorFilter.tint(color = iconColor),
            )

            // The label uses the fitted fontSize, which is the same for every action in the bar so
            // labels stay uniform.
            if (showText) {
                DesignSystemText(
                    text = action.text,
                    style = DesignSystemTypography.Style.Text3Strong,
                    color = textColor,
                    textAlign = TextAlign.Center,
                    fontSize = fontSize,
                )
            }
        }
    }
}
