/*
 * Builds one ticket card for the tickets carousel: a rounded frame around an Android barcode view,
 * an optional cover drawn over the barcode, and one footer below it. TicketCard keeps three pieces
 * of state that the barcode view fills in through callbacks: the secure-entry toggle action, the
 * current toggle icon props, and whether a long press has revealed the barcode text. From that
 * state and the card props it picks one BarcodeFooterProps case. TicketCardContent then measures
 * the barcode and draws the cover and footer at that size. In inspection mode, a fixed-size
 * coloured box is drawn instead of the Android view, and the footer is drawn without the fade.
 */
package com.galrotro.eventtickets.view.compose.carousel

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.galrotro.android.R
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketMsv
import com.galrotro.android.dayofevent.ui.view.shared.SecureEntryFeatureProvider
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.button.DesignSystemButton
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonShape
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.domain.common.model.party.PartiesClaimedProps
import com.galrotro.eventtickets.view.compose.BarcodeData

/**
 * Groups the card's props types and composables; the object holds no state of its own, and all
 * state lives in the composables' remembered values.
 */
object TicketsCarouselTicketCardComposables {

    /**
     * Inputs for one card. A null barcodeCoverProps means no cover and no cover footer. A null
     * barcodeText means the text footer is never chosen. shouldShowAvailableOffline only matters
     * while the footer is NoFooter.
     */
    data class TicketCardProps(
        val barcodeData: BarcodeData,
        val barcodeCoverProps: BarcodeCoverProps?,
        val isBarcodeScanned: Boolean,
        val barcodeText: String?,
        val isSecureEntry: Boolean,
        val userId: String,
        val onBarcodeClick: () -> Unit,
        val shouldShowAvailableOffline: Boolean,
    )

    /**
     * The footer layouts the card can show under the barcode. TicketCard builds exactly one per
     * composition, and BarcodeFooterRoot animates on it, so data-class equality, which includes
     * the lambda fields compared by reference, decides when a fade runs.
     */
    sealed interface BarcodeFooterProps {
        /**
         * Draws nothing; it is the only case in which the saved-to-device note can appear below
         * the card.
         */
        object NoFooter : BarcodeFooterProps

        /**
         * A scanned badge on its own. TicketCard creates it only for a scanned card without cover
         * props, and BarcodeFooter draws the badge whatever isScanned holds.
         */
        data class NoCover(
            val isScanned: Boolean = true,
        ) : BarcodeFooterProps

        /**
         * Footer for a card with cover props. onCoverToggled is called with the requested new
         * state, which BarcodeFooter always computes as the opposite of isCovered.
         */
        data class HasCover(
            val isCovered: Boolean,
            val onCoverToggled: (Boolean) -> Unit,
            val isScanned: Boolean,
        ) : BarcodeFooterProps

        /**
         * Barcode text row. A null secureEntryProps leaves out the divider and the format toggle
         * button, leaving just the text.
         */
        data class StaticBarcodeFooter(
            val barcodeText: String,
            val secureEntryProps: SecureEntryProps?,
            val onSecureEntryToggleClick: () -> Unit,
        ) : BarcodeFooterProps
    }

    /**
     * The cover itself is drawn only when partiesClaimedProps is non-null, but isCoverVisible is
     * read on its own as well: it blocks long presses on the barcode and picks the show or hide
     * wording and icon in the footer. onClickUnclaimedTicket runs when the drawn cover is tapped.
     */
    data class BarcodeCoverProps(
        val partiesClaimedProps: PartiesClaimedProps?,
        val isCoverVisible: Boolean,
        val onCoverToggled: (Boolean) -> Unit,
        val onClickUnclaimedTicket: () -> Unit,
    )

    /**
     * Drawable and string resource ids for the toggle button's icon and its content description,
     * as produced by the view's toggle images.
     */
    data class SecureEntryProps(
        val toggleIconResId: Int,
        val toggleContentDescResId: Int,
    )

    /**
     * Holds the state that the barcode view reports back and derives the footer from it. All three
     * remembered values start empty, so until the view's bind has run and a long press has
     * happened, the footer depends on the props alone.
     */
    @Composable
    fun TicketCard(
        props: TicketCardProps,
        modifier: Modifier = Modifier,
    ) {
        /**
         * Filled by bind through function1. It is kept as state so that onSecureEntryToggled,
         * remembered once, reads the latest action at click time. While it is null, clicking does
         * nothing.
         */
        var toggleSecureEntry: (() -> Unit)? by remember { mutableStateOf<(() -> Unit)?>(null) }
        /**
         * Last toggle props the view reported; null before any report and whenever the view
         * reports HIDE.
         */
        var secureEntryProps: SecureEntryProps? by remember { mutableStateOf<SecureEntryProps?>(null) }
        /**
         * Set to true only by a successful long press and never set back in this code, so once
         * revealed, the text footer stays while this card remains in composition.
         */
        var isBarcodeTextVisible: Boolean by remember { mutableStateOf(false) }

        val barcodeCoverProps: BarcodeCoverProps? = props.barcodeCoverProps
        val isBarcodeScanned: Boolean = props.isBarcodeScanned
        val isBarcodeRevealed = isBarcodeTextVisible
        val staticBarcode: String? = props.barcodeText
        /**
         * Toggle props count only for secure-entry tickets. For other tickets the text footer
         * never shows a toggle, and the third case of the when below can never match.
         */
        val editedSecureEntryProps: SecureEntryProps? = if (props.isSecureEntry) secureEntryProps else null

        /**
         * Remembered once so the footer lambda keeps the same identity across recompositions.
         * StaticBarcodeFooter values built from it then stay equal, and no fade is triggered by a
         * new lambda alone.
         */
        val onSecureEntryToggled: () -> Unit = remember {
            { toggleSecureEntry?.invoke() }
        }
        // Static barcode text wins once revealed; otherwise the cover, secure entry or scanned state decides
        val footer = when {
            // Example: a scanned card with a cover and barcode text gives HasCover(isScanned =
            // true) at first. After the user uncovers it and long-presses, isBarcodeRevealed is
            // true, and the same card gives StaticBarcodeFooter with that text, even though cover
            // props still exist.
            isBarcodeRevealed && staticBarcode != null -> BarcodeFooterProps.StaticBarcodeFooter(
                barcodeText = staticBarcode,
                secureEntryProps = editedSecureEntryProps,
                onSecureEntryToggleClick = onSecureEntryToggled,
            )

            // Any card with cover props but no revealed text lands here, whether or not it is
            // scanned or secure entry.
            barcodeCoverProps != null -> BarcodeFooterProps.HasCover(
                isCovered = barcodeCoverProps.isCoverVisible,
                onCoverToggled = barcodeCoverProps.onCoverToggled,
                isScanned = isBarcodeScanned,
            )

            // Reached only without cover props. An unrevealed secure-entry ticket shows its text
            // here once the view has reported toggle props other than HIDE.
            staticBarcode != null && editedSecureEntryProps != null -> BarcodeFooterProps.StaticBarcodeFooter(
                barcodeText = staticBarcode,
                secureEntryProps = editedSecureEntryProps,
                onSecureEntryToggleClick = onSecureEntryToggled,
            )

            // Scanned, no cover props, and no text footer available: just the scanned badge.
            isBarcodeScanned -> BarcodeFooterProps.NoCover()

            else -> BarcodeFooterProps.NoFooter
        }

        /**
         * Outer frame: a translucent background with this 22dp shape and 6dp padding around the
         * 18dp-rounded surface that holds the content.
         */
        val shape = RoundedCornerShape(22.dp)

        Column(
            modifier = modifier
                .background(
                    color = DesignSystemTheme.colors.palette.blackAlpha24,
                    shape = shape,
                )
                .padding(6.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The three callbacks write into this composable's state: function stores the toggle
            // props, function1 stores the toggle action, and function2 marks the barcode text as
            // revealed.
            Surface(
                shape = RoundedCornerShape(18.dp),
                content = {
                    TicketCardContent(
                        modifier = Modifier,
                        props = props,
                        props1 = footer,
                        function = { entryProps ->
                            secureEntryProps = entryProps
                        },
                        function1 = { toggle ->
                            toggleSecureEntry = toggle
                        },
                        function2 = {
                            isBarcodeTextVisible = true
                        },
                    )
                }
            )
            // The offline note appears only when no footer is shown, so it never sits beside the
            // badge, the cover controls or the barcode text.
            AnimatedVisibility(props.shouldShowAvailableOffline && footer is BarcodeFooterProps.NoFooter) {
                SavedToDevice(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 32.dp)
                        .padding(top = 12.dp, bottom = 18.dp),
                )
            }
        }
    }

    /**
     * Lays out the barcode, its optional cover and the footer in a column. It measures the barcode
     * so that the cover and the footer take its size. The three callbacks come from TicketCard and
     * are handed on to the barcode view.
     */
    @Composable
    fun TicketCardContent(
        modifier: Modifier,
        props: TicketCardProps,
        props1: BarcodeFooterProps,
        function: (SecureEntryProps?) -> Unit,
        function1: (() -> Unit) -> Unit,
        function2: () -> Unit,
    ) {
        // Measured barcode size in dp. Both start at 0dp, so until onGloballyPositioned first
        // reports, the cover is sized zero and the footer is given zero width.
        var barcodeWidth : Dp by remember { mutableStateOf(0.dp) }
        var barcodeHeight by remember { mutableStateOf(0.dp) }

        // In inspection mode, the preview layout is drawn instead. It writes its fixed size into
        // the same two size states.
        if (LocalInspectionMode.current == true) {
            TickedCardContentForPreviews(
                modifier = Modifier,
                function = { width, height ->
                    barcodeWidth = width
                    barcodeHeight = height
                },
                props = props,
                function1 = function,
                props1 = props1,
            )
        } else {
            val context = LocalContext.current
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Box(contentAlignment = Alignment.TopStart) {
                    // Converts the measured pixel size to dp by dividing by the display density.
                    // For example, 420 by 630 px at density 3.0 gives 140 by 210 dp. Keyed on
                    // context, so the density is read from the current context's resources.
                    val onSizeChanged = remember(context) {
                        {
                            coordinates: LayoutCoordinates ->
                            val widthPx = coordinates.size.width
                            val heightPx = coordinates.size.height
                            val scale = context.resources.displayMetrics.density
                            barcodeWidth = (widthPx.div(scale)).dp
                            barcodeHeight = (heightPx.div(scale)).dp
                        }
                    }

                    // Remembered without keys, so BarcodeAndroidView receives the same instances
                    // on every recomposition. They keep calling the function1 and function passed
                    // in on the first composition.
                    val onSecureEntryToggleReady: (() -> Unit) -> Unit = remember { { toggle -> function1(toggle) } }
                    val onSecureEntryToggled: (SecureEntryProps?) -> Unit = remember { { entryProps -> function(entryProps) } }
                    // function2 goes in as onBarcodeClick, so a successful long press on the
                    // uncovered barcode marks its text as revealed.
                    BarcodeAndroidView(
                        modifier = Modifier.onGloballyPositioned(onSizeChanged),
                        props = props,
                        onSecureEntryToggleReady = onSecureEntryToggleReady,
                        onBarcodeClick = function2,
                        onSecureEntryToggled = onSecureEntryToggled,
                    )

                    // The cover shares the TopStart box with the barcode, so it is drawn over it
                    // at the measured barcode size. It is composed whenever parties-claimed props
                    // exist, and isCoverVisible is passed as its visible flag.
                    val coverProps = props.barcodeCoverProps
                    if (coverProps?.partiesClaimedProps != null) {
                        val partiesClaimedProps = coverProps.partiesClaimedProps
                        val isCoverVisible = coverProps.isCoverVisible
                        // Remembered per props value. The !! holds because this branch runs only
                        // when barcodeCoverProps is non-null, and the lambda reads the same props
                        // it was keyed on.
                        val onClickTicket = remember(props) {
                            {
                                props.barcodeCoverProps!!.onClickUnclaimedTicket()
                            }
                        }
                        BarcodeCoverViewComposables.BarcodeCoverViewRoot(
                            modifier = Modifier.size(barcodeWidth, barcodeHeight),
                            props = partiesClaimedProps,
                            visible = isCoverVisible,
                            onClick = onClickTicket,
                        )
                    }
                }

                // requiredWidth pins the footer to the measured barcode width, even where the
                // column's constraints differ.
                BarcodeFooterRoot(
                    modifier = Modifier.requiredWidth(barcodeWidth),
                    props = props1,
                )
            }
        }
    }

    // Used in inspection mode instead of the Android barcode view
    @Composable
    fun TickedCardContentForPreviews(
        modifier: Modifier,
        function: (Dp, Dp) -> Unit,
        props: TicketCardProps,
        function1: (SecureEntryProps) -> Unit,
        props1: BarcodeFooterProps,
    ) {
        // Follows the device layout with fixed sizes: a 120dp box inside 8dp padding, so every
        // size reported or applied here is 136dp.
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box(contentAlignment = Alignment.TopStart) {
                val defaultBarcodeSize = 120.dp

                Box(
                    modifier = Modifier
                        .padding(8.dp)
                        .size(defaultBarcodeSize)
                        .background(DesignSystemTheme.colors.palette.brandPrimary),
                )
                val padding = defaultBarcodeSize + 16.dp
                // Reports 136dp for both sides, 120dp plus 8dp of padding on each side, into the
                // caller's size state.
                function(padding, padding)

                // Secure-entry tickets report the PDF 417 toggle props, so their text footer can
                // show the toggle in previews. Other tickets report nothing.
                when (props.isSecureEntry) {
                    true -> function1(
                        SecureEntryProps(
                            toggleIconResId = R.drawable.sg_ic_ticket_toggle_pdf,
                            toggleContentDescResId = R.string.sg_pdf417
                        )
                    )
                    false -> null
                }

                val coverProps = props.barcodeCoverProps
                // The preview draws the cover only while it is visible, without animation, at the
                // same 136dp size as the box and padding.
                if (coverProps?.partiesClaimedProps != null && coverProps.isCoverVisible) {
                    val size = Modifier.size(padding, padding)
                    val partiesClaimedProps = coverProps.partiesClaimedProps
                    BarcodeCoverViewComposables.BarcodeCoverView(
                        modifier = size,
                        props = partiesClaimedProps,
                        onClick = {
                            props.barcodeCoverProps!!.onClickUnclaimedTicket()
                        }
                    )
                }
            }

            // The footer is drawn directly, without BarcodeFooterRoot's fade, at a width of the
            // 120dp box plus its 16dp of padding.
            BarcodeFooter(
                modifier = Modifier.requiredWidth(120.dp + 16.dp),
                props = props1,
            )
        }
    }

    /**
     * Fades between footers whenever the props value changes by equality. The outgoing and
     * incoming footers cross-fade at the same time inside the given modifier.
     */
    @Composable
    fun BarcodeFooterRoot(
        modifier: Modifier,
        props: BarcodeFooterProps,
    ) {
        AnimatedContent(
            targetState = props,
            modifier = modifier,
            transitionSpec = {
                fadeIn() togetherWith fadeOut()
            },
        ) { animatedProps ->
            BarcodeFooter(
                props = animatedProps,
            )
        }
    }

    /**
     * Draws one footer case. The modifier reaches the NoCover and HasCover layouts only.
     * BarcodeFooterRoot calls this without one, so the default Modifier applies there.
     */
    @Composable
    fun BarcodeFooter(
        modifier: Modifier = Modifier,
        props: BarcodeFooterProps,
    ) {
        // The modifier padding gives both scanned layouts 6dp at the sides and bottom, and none on
        // top.
        when (val animatedProps = props) {
            is BarcodeFooterProps.NoFooter -> Unit
            is BarcodeFooterProps.NoCover -> {
                ScannedIndicator(
                    modifier = modifier.padding(start = 6.dp, top = 0.dp, end = 6.dp, bottom = 6.dp),
                )
            }

            is BarcodeFooterProps.HasCover -> {
                // A scanned card gets the badge and an eye icon button. An unscanned card gets a
                // text pill whose wording fades between show and hide when isCovered changes.
                when {
                    animatedProps.isScanned -> BarcodeScannedAndCoveredFooter(
                        modifier = modifier.padding(start = 6.dp, top = 0.dp, end = 6.dp, bottom = 6.dp),
                        isCovered = animatedProps.isCovered,
                        onClick = {
                            animatedProps.onCoverToggled(animatedProps.isCovered.not())
                        },
                    )

                    else -> AnimatedContent(
                        targetState = animatedProps.isCovered,
                    ) { isCovered ->
                        val contentModifier = modifier
                            .fillMaxWidth()
                            .padding(top = 4.0.dp, bottom = 12.0.dp)

                        Box(
                            modifier = contentModifier,
                            contentAlignment = Alignment.Center,
                        ) {
                            // While covered, the label asks to show the barcode and a click
                            // uncovers it. While uncovered, the label asks to hide it and a click
                            // covers it again.
                            PillTextButton(
                                modifier = Modifier,
                                s = stringResource(
                                    when (isCovered) {
                                        true -> R.string.barcode_view_button_show_barcode
                                        false -> R.string.barcode_view_button_hide_barcode
                                    },
                                ),
                                function = {
                                    animatedProps.onCoverToggled(isCovered.not())
                                },
                            )
                        }
                    }
                }
            }

            is BarcodeFooterProps.StaticBarcodeFooter -> BarcodeNumberAndSecureEntryToggle(
                modifier = null,
                s = animatedProps.barcodeText,
                props = animatedProps.secureEntryProps,
                function = animatedProps.onSecureEntryToggleClick,
            )
        }
    }

    /**
     * Hosts the barcode view. The factory creates the view once per composition slot. The update
     * block runs bind again and replaces the long-click listener when it is recomposed with new
     * props or callbacks, so the listener reads the cover state from the latest props.
     */
    @Composable
    fun BarcodeAndroidView(
        modifier: Modifier,
        props: TicketCardProps,
        onSecureEntryToggleReady: (() -> Unit) -> Unit,
        onBarcodeClick: () -> Unit,
        onSecureEntryToggled: (SecureEntryProps?) -> Unit,
    ) {
        // 8dp padding around the view matches the 8dp padding around the preview box.
        // animateContentSize animates the view's size changes.
        val padding = Modifier.padding(8.dp)
        val animateSize = Modifier.animateContentSize()

        val totalModifier = modifier
            .then(padding)
            .then(animateSize)

        AndroidView(
            factory = { context -> EventTicketMsv(context) },
            modifier = totalModifier,
            update = { msv ->
                msv.bind(
                    barcodeData = props.barcodeData,
                    userId = props.userId,
                    onSecureEntryToggleReady = onSecureEntryToggleReady,
                    onSecureEntryToggled = onSecureEntryToggled,
                )
                msv.setOnLongClickListener(TicketCardLongClickListener(props, msv, onBarcodeClick))
            },
        )
    }

    @Composable
    fun BarcodeScannedAndCoveredFooter(
        modifier: Modifier,
        isCovered: Boolean,
        onClick: () -> Unit,
    ) {
        // The badge takes the row's free width through weight, and the eye button sits at its end,
        // 4dp apart, with both centred vertically.
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(space = 4.dp, alignment = Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val weightModifier = Modifier.weight(1f, fill = true)
            ScannedIndicator(modifier = weightModifier)
            ToggleCoverIconButton(
                isCovered = isCovered,
                onClick = onClick,
            )
        }
    }

    /**
     * Barcode text on the secondary background. With toggle props, it adds a 1 by 12 dp divider
     * and a borderless pill button showing the toggle icon and a switch label; clicking the button
     * runs function.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun BarcodeNumberAndSecureEntryToggle(
        modifier: Modifier?,
        s: String,
        props: SecureEntryProps?,
        function: () -> Unit,
    ) {
        val padding = 8.0.dp

        Row(
            modifier = Modifier
                .background(
                    color = DesignSystemTheme.colors.backgroundSecondary,
                    shape = RectangleShape,
                )
                .padding(padding),
            horizontalArrangement = Arrangement.spacedBy(space = padding, alignment = Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            DesignSystemText(
                text = s,
                style = DesignSystemTypography.Style.Text4,
                color = DesignSystemTypography.Color.Secondary,
                textAlign = TextAlign.Center,
            )
            if (props != null) {
                Divider(
                    modifier = Modifier.size(1.dp, 12.dp),
                    color = DesignSystemTheme.colors.divider,
                )

                // Minimum touch-target enforcement is turned off, so the button, with 0dp minimum
                // size and no vertical padding, stays as small as its content.
                CompositionLocalProvider(
                    LocalMinimumInteractiveComponentEnforcement provides false,
                ) {
                    DesignSystemButton(
                        style = DesignSystemButtonStyle.Borderless,
                        shape = DesignSystemButtonShape.Pill,
                        configuration = DesignSystemControlConfiguration.rememberControlConfiguration(),
                        onClick = function,
                        padding = PaddingValues(start = 12.dp, top = 0.dp, end = 12.dp, bottom = 0.dp),
                        modifier = Modifier.defaultMinSize(
                            minWidth = 0.dp,
                            minHeight = 0.dp,
                        ),
                        content = {
                            Icon(
                                painter = painterResource(props.toggleIconResId),
                                contentDescription = stringResource(props.toggleContentDescResId),
                                modifier = Modifier
                                    .size(16.dp)
                                    .padding(end = 4.dp),
                            )
                            DesignSystemText(
                                text = stringResource(id = R.string.switch_picker_title),
                                style = DesignSystemTypography.Style.Text5Strong,
                                color = DesignSystemTypography.Color.Primary,
                                textAlign = TextAlign.Center,
                            )
                        },
                    )
                }
            }
        }
    }

    /**
     * Icon-only cover toggle with no content description. It shows the eye-slash icon while
     * covered and the eye icon while uncovered, with minimum touch-target enforcement turned off.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun ToggleCoverIconButton(
        isCovered: Boolean,
        onClick: () -> Unit,
    ) {
        CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
            IconButton(
                onClick = onClick,
                modifier = Modifier.padding(0.dp),
                enabled = true,
            ) {
                Icon(
                    modifier = Modifier.size(28.dp),
                    painter = when (isCovered) {
                        true -> painterResource(com.galrotro.android.R.drawable.ic_eye_slash_16)
                        false -> painterResource(com.galrotro.android.R.drawable.ic_eye_16)
                    },
                    contentDescription = null,
                )
            }
        }
    }

    /**
     * Fully rounded success badge with the scanned icon and label. The caller's modifier is
     * applied first, so its weight or padding acts outside the green background.
     */
    @Composable
    fun ScannedIndicator(modifier: Modifier) {
        Row(
            modifier = modifier
                .background(
                    color = DesignSystemTheme.colors.backgroundSuccess,
                    shape = RoundedCornerShape(percent = 100),
                )
                .padding(
                    horizontal = 8.0.dp,
                    vertical = DesignSystemTheme.dimensions.contentVerticalSpacingGrouped,
                ),
            horizontalArrangement = Arrangement.spacedBy(
                space = 4.0.dp,
                alignment = Alignment.CenterHorizontally,
            ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_barcode_scanned_indicator),
                contentDescription = stringResource(R.string.barcode_scanned_indicator),
                modifier = Modifier.size(16.dp),
            )

            DesignSystemText(
                text = stringResource(R.string.barcode_scanned),
                style = DesignSystemTypography.Style.Text5Strong,
                color = DesignSystemTypography.Color.Success,
            )
        }
    }

    /**
     * Pill button with a single text label in the given style. function1 is called with z inside
     * the button content on each composition, after the label, and by default does nothing.
     */
    @Composable
    fun PillTextButton(
        modifier: Modifier,
        s: String,
        function: () -> Unit,
        style: DesignSystemButtonStyle = DesignSystemButtonStyle.Secondary,
        z: Boolean = true,
        configuration: DesignSystemControlConfiguration = DesignSystemControlConfiguration.rememberControlConfiguration(),
        function1: (Boolean) -> Unit = {},
    ) {
        DesignSystemButton(
            modifier = modifier,
            style = style,
            shape = DesignSystemButtonShape.Pill,
            configuration = configuration,
            onClick = function,
            padding = PaddingValues(horizontal = 0.dp, vertical = 5.dp),
            content = @Composable {
                DesignSystemText(
                    text = s,
                    style = DesignSystemTypography.Style.Text5Strong,
                    color = DesignSystemTypography.Color.Primary,
                )
                function1(z)
            }
        )
    }

    /**
     * Centred saved-to-device note. The icon and the label both use the same saved-to-device
     * string, one as the content description and one as the text.
     */
    @Composable
    fun SavedToDevice(
        modifier: Modifier,
    ) {
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
        ) {
            Icon(
                painter = painterResource(id = R.drawable.saved_to_device_16),
                contentDescription = stringResource(id = R.string.saved_to_device),
                modifier = Modifier.size(16.dp),
                tint = DesignSystemTheme.colors.iconPrimaryAlt,
            )

            Spacer(Modifier.width(4.dp))

            DesignSystemText(
                text = stringResource(id = R.string.saved_to_device),
                style = DesignSystemTypography.Style.Text4Strong,
                color = DesignSystemTypography.Color.PrimaryAlt,
            )
        }
    }
}

/**
 * Shows the card's ticket in the barcode view and wires its secure-entry toggle: the toggle action
 * is handed out at once, and every toggle image the view reports is passed on as footer props
 * (none while the toggle is hidden).
 */
private fun EventTicketMsv.bind(
    barcodeData: BarcodeData,
    userId: String,
    onSecureEntryToggleReady: (() -> Unit) -> Unit,
    onSecureEntryToggled: (TicketsCarouselTicketCardComposables.SecureEntryProps?) -> Unit,
) {
    // Passes the ticket, user id and display settings to the view on every update call, not only
    // when the view is created.
    setData(
        barcodeData.ticket,
        userId,
        barcodeData.displayMode,
        barcodeData.colors,
        barcodeData.brightnessModeEnabled,
    )
    // The handed-out action reads secureEntryFeature when it is clicked, not at bind time.
    // TicketCard stores it so the text footer's toggle button can run it.
    onSecureEntryToggleReady { secureEntryFeature.onToggleClicked() }
    // Replaces any listener set by an earlier bind, so only the callbacks from the latest update
    // receive toggle images.
    this.onSecureEntryToggled = { toggleImage ->
        onSecureEntryToggled(
            when (toggleImage) {
                SecureEntryFeatureProvider.ToggleImage.PDF_417 -> TicketsCarouselTicketCardComposables.SecureEntryProps(
                    toggleIconResId = R.drawable.sg_ic_ticket_toggle_pdf,
                    toggleContentDescResId = R.string.sg_pdf417,
                )
                SecureEntryFeatureProvider.ToggleImage.QR -> TicketsCarouselTicketCardComposables.SecureEntryProps(
                    toggleIconResId = R.drawable.sg_ic_ticket_toggle_qr,
                    toggleContentDescResId = R.string.sg_qr_code,
                )
                // HIDE becomes null. A revealed card then shows its text without the toggle, and
                // an unrevealed card stops matching the secure-entry text case.
                SecureEntryFeatureProvider.ToggleImage.HIDE -> null
            },
        )
    }
}
