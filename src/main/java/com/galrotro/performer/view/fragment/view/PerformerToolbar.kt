/*
 * Builds a collapsing performer-page toolbar in Compose: a header background sits under a row that
 * pads itself below the status bar and holds a back button, a title and optional trailing items.
 * PerformerToolbar measures the whole box and the inner bar with onSizeChanged. A LaunchedEffect
 * passes the difference between the two heights to the toolbar state as its scroll range, and the
 * state's collapseFraction then drives blur, alpha, scrim and padding in the pieces.
 * PerformerToolbarFromState picks the content from the async props: a traditional header (image,
 * logo or tiled placeholder) or an agenda header on success, and only a back button while loading
 * or on failure.
 */
package com.galrotro.performer.view.fragment.view

import androidx.compose.animation.core.EaseInCubic
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageShader
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.galrotro.android.R
import com.galrotro.android.compose.extensions.ifNotNull
import com.galrotro.android.compose.extensions.toColor
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.scaffold.StatusBarAppearance
import com.galrotro.android.design.compose.component.scaffold.SystemBarsStyle
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.image.compose.SgImage
import com.galrotro.domain.common.ui.ColorRgb
import com.galrotro.performer.presentation.props.CalloutProps
import com.galrotro.performer.presentation.props.PerformerInfoProps
import com.galrotro.performer.presentation.props.PerformerScreen
import com.galrotro.performer.view.fragment.view.PerformerBackgroundTraditionalState.PerformerImage
import com.galrotro.performer.view.fragment.view.PerformerBackgroundTraditionalState.PerformerLogo
import com.galrotro.presentation.props.AsyncProps

@Composable
fun PerformerToolbar(
    screen: PerformerScreen,
    titleDisappearScrollThreshold: Dp,
    topContent: @Composable (screen: PerformerScreen, scaling: Float, collapsedToolbarHeight: Int, titleDisappearScrollThreshold: Dp) -> Unit,
    leadingContent: @Composable PerformerToolbarScope.(screen: PerformerScreen) -> Unit,
    titleContent: @Composable (screen: PerformerScreen, modifier: Modifier) -> Unit,
    trailingContent: @Composable PerformerToolbarScope.(screen: PerformerScreen) -> Unit,
    toolbarState: PerformerToolbarState,
    modifier: Modifier = Modifier,
) {
    // Height of the outer Box, including whatever topContent draws. It stays 0 until the first
    // layout pass reports a size.
    var fullToolbarHeightPx by remember { mutableIntStateOf(0) }
    // Height of the bar Box alone, also 0 before the first measurement. It is handed to topContent
    // so a header can place its content below the bar.
    var collapsedToolbarHeightPx by remember { mutableIntStateOf(0) }
    var scrollRangePx by remember { mutableIntStateOf(0) }
    // Converted with the current density so updateScrollRange receives pixels, the same unit as
    // the measured heights.
    val titleDisappearScrollThresholdPx = with(LocalDensity.current) { titleDisappearScrollThreshold.toPx() }

    // Remembered without a key, so the lambda keeps reading the toolbarState from the first
    // composition. Callers are expected to pass the same instance every time.
    val scaleState = remember {
        derivedStateOf { toolbarState.collapseFraction }
    }

    // Asks for the DARK system bar style while this toolbar is in composition.
    StatusBarAppearance(SystemBarsStyle.DARK)

    // Reruns whenever either measured height changes. For example, a full height of 600px and a
    // collapsed height of 150px report a range of 450px. If the collapsed height exceeds the full
    // height, the coercion reports 0, so the range is never negative. The first run, before
    // measurement, reports 0.
    LaunchedEffect(fullToolbarHeightPx, collapsedToolbarHeightPx) {
        scrollRangePx = (fullToolbarHeightPx - collapsedToolbarHeightPx).coerceAtLeast(0)
        toolbarState.updateScrollRange(
            scrollRangePx = scrollRangePx,
            titleDisappearScrollThresholdPx = titleDisappearScrollThresholdPx,
        )
    }

    // onSizeChanged comes before the caller's modifier, so the reported height includes any
    // padding or sizing that modifier adds.
    Box(
        modifier = Modifier
            .onSizeChanged {
                fullToolbarHeightPx = it.height
            }
            .then(modifier),
        contentAlignment = Alignment.TopStart,
    ) {
        // Drawn first, so the bar Box that follows is placed on top of it. It receives the current
        // collapse fraction, the measured bar height in pixels, and the threshold still in Dp.
        topContent(
            screen,
            scaleState.value,
            collapsedToolbarHeightPx,
            titleDisappearScrollThreshold,
        )

        // This Box wraps only the bar row, so the height it reports is the collapsed toolbar
        // height.
        Box(
            modifier = Modifier
                .onSizeChanged {
                    collapsedToolbarHeightPx = it.height
                },
            contentAlignment = Alignment.TopStart
        ) {
            // the start padding grows from half to the full content margin as the toolbar expands
            val halfContentMargin = DesignSystemTheme.dimensions.iconButtonLargeHorizontalContentMargin / 2f
            // Example: a 16dp margin gives an 8dp half. A fraction of 0 yields 16dp, 0.5 yields
            // 12dp and 1 yields 8dp. animateDpAsState eases changes with its default spec instead
            // of jumping.
            val horizontalPadding by animateDpAsState(
                targetValue = halfContentMargin + halfContentMargin * (1f - scaleState.value),
            )

            // The status-bar inset is applied before heightIn, so the minimum height counts from
            // below the status bar rather than including it.
            Row(
                Modifier
                    .windowInsetsPadding(WindowInsets.statusBars)
                    .heightIn(min = DesignSystemTheme.dimensions.appBarMinimumHeight)
                    .padding(
                        horizontal = horizontalPadding,
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(
                    space = DesignSystemTheme.dimensions.iconButtonLargeHorizontalContentMargin
                ),
            ) {
                // An empty marker object, recreated on every recomposition. It serves as the
                // receiver for the leading and trailing slots.
                val performerToolbarScope = object : PerformerToolbarScope {}

                leadingContent(performerToolbarScope, screen)
                // The weight modifier is built in this RowScope and passed into the title slot.
                // The title therefore takes the width left over by the leading and trailing items,
                // which pushes the trailing row to the end.
                titleContent(
                    screen,
                    Modifier.weight(1f, fill = true),
                )

                // Trailing items are top-aligned inside their own row and packed toward its end
                // edge.
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.spacedBy(
                        space = DesignSystemTheme.dimensions.iconButtonLargeHorizontalContentMargin,
                        alignment = Alignment.End,
                    ),
                ) {
                    trailingContent(performerToolbarScope, screen)
                }
            }
        }
    }
}

@Composable
@Suppress("CyclomaticComplexMethod")
fun PerformerToolbarFromState(
    asyncState: AsyncProps<*, *>,
    titleDisappearScrollThreshold: Dp,
    onNavUpButtonClick: () -> Unit,
    toolbarState: PerformerToolbarState,
) {
    // On success, data is cast to PerformerScreen without a check, so any other type throws
    // ClassCastException. The title's alpha equals collapseFraction, making the name invisible at
    // 0 and opaque at 1. Header types other than Traditional and Agenda draw no background.
    when (asyncState) {
        is AsyncProps.Success<*> -> PerformerToolbar(
            screen = asyncState.data as PerformerScreen,
            titleDisappearScrollThreshold = titleDisappearScrollThreshold,
            topContent = { screen, scaling, collapsedToolbarHeight, titleThreshold ->
                when (val header = screen.performerInfo.header) {
                    is PerformerInfoProps.Header.Traditional -> {
                        PerformerBackgroundTraditional(
                            traditional = header,
                            titleThreshold = titleThreshold,
                            scaleState = scaling,
                            modifier = Modifier.fillMaxWidth(),
                        )
                    }

                    is PerformerInfoProps.Header.Agenda -> {
                        // The top padding is the measured bar height converted back to Dp, so the
                        // agenda content starts below the bar. The bottom padding reserves the
                        // title threshold.
                        PerformerBackgroundAgenda(
                            agenda = header,
                            scaleState = scaling,
                            contentPadding = PaddingValues(
                                top = with(LocalDensity.current) { collapsedToolbarHeight.toDp() },
                                bottom = titleThreshold,
                            ),
                        )
                    }

                    else -> Unit
                }
            },
            leadingContent = { _ ->
                ToolbarActionButton(
                    iconDrawableRes = R.drawable.sg_back_arrow_wide,
                    contentDescription = stringResource(id = R.string.sg_back),
                    onClick = onNavUpButtonClick,
                )
            },
            titleContent = { screen, modifier ->
                PerformerName(
                    name = screen.performerInfo.performerName,
                    modifier = modifier.alpha(toolbarState.collapseFraction),
                )
            },
            trailingContent = { _ -> },
            toolbarState = toolbarState,
            modifier = Modifier.fillMaxWidth()
        )

        is AsyncProps.Failure,
        AsyncProps.Loading -> {
            // While loading or on failure, the measured height is written straight into
            // toolbarState.collapsedToolbarHeightPx rather than passed through updateScrollRange.
            // The row uses a fixed 16dp padding on every side instead of the animated padding.
            Row(
                modifier = Modifier
                    .onSizeChanged {
                        toolbarState.collapsedToolbarHeightPx = it.height
                    }
                    .windowInsetsPadding(WindowInsets.statusBars)
                    .heightIn(min = DesignSystemTheme.dimensions.appBarMinimumHeight)
                    .padding(
                        all = 16.dp,
                    ),
                verticalAlignment = Alignment.CenterVertically,
                // same horizontal arrangement spacedBy(...) as the regular PerformerToolbar
                horizontalArrangement = Arrangement.spacedBy(
                    space = DesignSystemTheme.dimensions.iconButtonLargeHorizontalContentMargin
                ),
            ) {
                ToolbarActionButton(
                    iconDrawableRes = R.drawable.sg_back_arrow_wide,
                    contentDescription = stringResource(id = R.string.sg_back),
                    onClick = onNavUpButtonClick
                )
            }
        }
    }
}

/**
 * The touch target is fixed at 36dp. The caller's modifier is applied to the Icon inside, not to
 * the IconButton.
 */
@Composable
fun ToolbarActionButton(
    iconDrawableRes: Int,
    contentDescription: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    IconButton(
        onClick = onClick,
        modifier = Modifier.size(36.dp),
    ) {
        Icon(
            painter = painterResource(id = iconDrawableRes),
            contentDescription = contentDescription,
            modifier = modifier,
        )
    }
}

@Composable
fun PerformerBackgroundTraditional(
    traditional: PerformerInfoProps.Header.Traditional,
    titleThreshold: Dp,
    scaleState: Float,
    modifier: Modifier = Modifier,
) {
    // The header is first mapped to a PerformerBackgroundTraditionalState and then rendered by the
    // when below. Only the Background branch rewrites its URL, through getBestPermissableSizeUrl.
    // Logo URLs pass through unchanged.
    val state = when (val img = traditional.imageHeader) {
        is PerformerInfoProps.Header.Traditional.ImageHeader.Background -> {
            PerformerImage(
                imageUrl = img.url.getBestPermissableSizeUrl(800, 400),
            )
        }

        is PerformerInfoProps.Header.Traditional.ImageHeader.Logo -> {
            // The RGB value is converted to a Compose Color here, so PerformerBackgroundLogo
            // receives a ready Color.
            PerformerLogo(
                backgroundColor = img.backgroundColor.toColor(),
                logoUrl = img.url,
            )
        }

        is PerformerInfoProps.Header.Traditional.ImageHeader.None -> {
            PerformerBackgroundTraditionalState.Placeholder
        }
    }

    // The argument order differs between branches: the image takes the fraction before the
    // threshold, and the logo takes the threshold first. The image branch does not receive the
    // modifier and always fills the width on its own.
    when (state) {
        is PerformerImage -> PerformerBackgroundImage(state, scaleState, titleThreshold)
        is PerformerLogo -> PerformerBackgroundLogo(state, titleThreshold, scaleState, modifier)
        PerformerBackgroundTraditionalState.Placeholder -> PerformerBackgroundPlaceholder(modifier = modifier)
    }
}

@Composable
fun PerformerBackgroundAgenda(
    agenda: PerformerInfoProps.Header.Agenda,
    scaleState: Float,
    contentPadding: PaddingValues,
    modifier: Modifier = Modifier,
) {
    // The background uses matchParentSize, so the Column's measured size alone sets the Box's
    // height.
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        AgendaBackground(
            isIntlSoccer = agenda.isIntlSoccer,
            backgroundColor = agenda.backgroundColorBase.toColor(),
            modifier = Modifier.matchParentSize(),
        )

        // The bottom padding is the title threshold plus the large vertical spacing. The layer
        // alpha is 1 minus the fraction, so a fraction of 0.25 draws the content at 0.75 alpha and
        // a fraction of 1 hides it completely.
        Column(
            modifier = Modifier
                .padding(
                    start = 20.dp,
                    top = contentPadding.calculateTopPadding(),
                    end = 20.dp,
                    bottom = contentPadding.calculateBottomPadding() +
                        DesignSystemTheme.dimensions.contentVerticalSpacingLarge,
                )
                .graphicsLayer {
                    alpha = 1f - scaleState
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val logoUrl = agenda.logoUrl
            // The logo and its 20dp spacer appear only when a URL is present. The title is always
            // shown.
            if (logoUrl != null) {
                AgendaLogo(
                    logoUrl = logoUrl,
                    logoBackgroundColor = agenda.logoBackgroundColor,
                    isCircular = agenda.isIntlSoccer,
                )
                Spacer(modifier = Modifier.height(20.dp))
            }
            DesignSystemText(
                text = agenda.title,
                style = DesignSystemTypography.Style.Heading3,
                color = DesignSystemTypography.Color.PrimaryAlt,
            )

            val callout = agenda.callout
            // The spacer is added only together with the callout, so an agenda without a callout
            // has no trailing gap below the title.
            if (callout != null) {
                Spacer(modifier = Modifier.height(DesignSystemTheme.dimensions.contentVerticalSpacingStandard))
                AgendaCallout(
                    props = callout,
                )
            }
        }
    }
}

/**
 * The soccer case draws a bundled drawable cropped to fill, and backgroundColor is ignored.
 * Otherwise a gradient of that color is drawn.
 */
@Composable
fun AgendaBackground(
    isIntlSoccer: Boolean,
    backgroundColor: Color,
    modifier: Modifier,
) {
    if (isIntlSoccer) {
        Image(
            painter = painterResource(id = R.drawable.world_cup_header_background),
            contentDescription = null,
            modifier = modifier,
            contentScale = ContentScale.Crop,
        )
    } else {
        AgendaGradientBackground(
            backgroundColor = backgroundColor,
            modifier = modifier,
        )
    }
}

@Composable
fun AgendaGradientBackground(
    backgroundColor: Color,
    modifier: Modifier,
) {
    // drawWithCache builds the brush once and reuses it across draws until the size or the read
    // state changes. The gradient runs from the color at 0.6 alpha at the top to full opacity at
    // the bottom.
    Box(
        modifier = modifier.drawWithCache {
            val brush = Brush.verticalGradient(
                listOf(backgroundColor.copy(alpha = 0.6f), backgroundColor),
            )
            onDrawBehind {
                drawRect(brush)
            }
        }
    )
}

@Composable
fun AgendaLogo(
    logoUrl: String,
    logoBackgroundColor: ColorRgb?,
    isCircular: Boolean,
    modifier: Modifier = Modifier,
) {
    // When isCircular is set, the box is clipped to 24dp corners and logoBackgroundColor is
    // ignored. Otherwise the background is filled only if a color is given, with no clipping. The
    // image is always 112dp with Fit scaling.
    Box(
        modifier = if (isCircular) {
            modifier.clip(RoundedCornerShape(24.dp))
        } else {
            modifier.ifNotNull(logoBackgroundColor) { background(it.toColor()) }
        },
        contentAlignment = Alignment.TopStart,
    ) {
        SgImage(
            url = logoUrl,
            contentDescription = null,
            modifier = Modifier.size(112.dp),
            contentScale = ContentScale.Fit,
        )
    }
}

@Composable
fun AgendaCallout(
    props: CalloutProps,
    modifier: Modifier = Modifier,
) {
    // The when is exhaustive over the three callout types. A null onTapped leaves the pill
    // non-clickable because of ifNotNull.
    val onTapped = when (props) {
        is CalloutProps.BuyerGuarantee -> props.onTapped
        is CalloutProps.Verified -> props.onTapped
        is CalloutProps.VerifiedByGalroTro -> props.onTapped
    }

    val (backgroundBrush, borderBrush) = rememberCalloutBrushes(props)
    // An integer argument is a percentage, and 100 percent rounds each end as far as the height
    // allows, giving a pill.
    val shape = RoundedCornerShape(100)

    // clip comes before the background and clickable, so both the fill and the touch feedback stay
    // inside the pill. The border is drawn over them, and the padding is applied innermost, around
    // the icon and text.
    Row(
        modifier = modifier
            .clip(shape)
            .background(backgroundBrush)
            .ifNotNull(onTapped) { clickable(onClick = it) }
            .border(width = 1.dp, brush = borderBrush, shape = shape)
            .padding(horizontal = 14.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AgendaCalloutIcon(props = props)
        AgendaCalloutText(props = props)
    }
}

/**
 * Returns the background brush and the border brush of a callout.
 */
@Composable
private fun rememberCalloutBrushes(props: CalloutProps): Pair<Brush, Brush> {
    // The theme colors are read on every call, but the remembered brush keeps the colors from the
    // first composition.
    val gradientColors = listOf(
        DesignSystemTheme.colors.palette.gatorade.copy(alpha = 0.08f),
        DesignSystemTheme.colors.palette.redLight56.copy(alpha = 0.08f),
        DesignSystemTheme.colors.palette.blue.copy(alpha = 0.08f),
    )
    val gradientBrush = remember { Brush.linearGradient(gradientColors) }

    // VerifiedByGalroTro uses one tinted gradient for both background and border. The other types
    // get a white vertical gradient background from 0.16 to 0.2 alpha and a solid white border at
    // 0.08 alpha.
    return if (props is CalloutProps.VerifiedByGalroTro) {
        gradientBrush to gradientBrush
    } else {
        val borderBrush = SolidColor(Color.White.copy(alpha = 0.08f))
        val backgroundBrush = Brush.verticalGradient(
            listOf(Color.White.copy(alpha = 0.16f), Color.White.copy(alpha = 0.2f)),
        )
        backgroundBrush to borderBrush
    }
}

@Composable
fun AgendaCalloutIcon(
    props: CalloutProps,
    modifier: Modifier = Modifier,
) {
    // Every icon is 24dp. BuyerGuarantee tints a bundled drawable white, Verified loads a remote
    // logo, and VerifiedByGalroTro shows a bundled drawable untinted.
    when (props) {
        is CalloutProps.BuyerGuarantee -> {
            Image(
                painter = painterResource(id = R.drawable.ic_buyer_guarantee_outlined),
                contentDescription = null,
                modifier = modifier.size(24.dp),
                colorFilter = ColorFilter.tint(Color.White),
            )
        }

        is CalloutProps.Verified -> {
            SgImage(
                url = props.logoUrl,
                contentDescription = null,
                modifier = modifier.size(24.dp),
                contentScale = ContentScale.Fit,
            )
        }

        is CalloutProps.VerifiedByGalroTro -> {
            Image(
                painter = painterResource(id = R.drawable.ic_verified_by_sg_filled_white),
                contentDescription = null,
                modifier = modifier.size(24.dp),
            )
        }
    }
}

@Composable
fun AgendaCalloutText(
    props: CalloutProps,
    modifier: Modifier = Modifier,
) {
    // Only Verified takes its text from the props. The other two use fixed string resources.
    val text = when (props) {
        is CalloutProps.BuyerGuarantee -> stringResource(id = R.string.performer_buyers_guarantee_callout)
        is CalloutProps.Verified -> props.headline
        is CalloutProps.VerifiedByGalroTro -> stringResource(id = R.string.label_verified_by_galrotro)
    }

    DesignSystemText(
        modifier = modifier,
        text = text,
        style = DesignSystemTypography.Style.Text4,
        color = DesignSystemTypography.Color.PrimaryAlt,
    )
}

@Composable
internal fun PerformerBackgroundImage(
    image: PerformerImage,
    scaleState: Float,
    titleThreshold: Dp,
    modifier: Modifier = Modifier,
) {
    // The blur radius is EaseInCubic of the fraction times 26, so it is 0 at fraction 0 and
    // reaches 26dp at 1. Because of the easing curve, the radius stays small through the early
    // part of the collapse and grows fastest near its end.
    val blur = EaseInCubic
        .transform(scaleState)
        .times(26f)

    // The same rectangle serves as the blur edge treatment, keeping the blur within the box
    // bounds, and as the scrim's shape.
    val brush = RectangleShape

    // The image uses matchParentSize, so the box's height comes entirely from the Column: the 1.8
    // aspect box plus the threshold spacer.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .blur(radiusX = blur.dp, radiusY = blur.dp, edgeTreatment = BlurredEdgeTreatment(brush)),
        contentAlignment = Alignment.TopStart,
    ) {
        SgImage(
            url = image.imageUrl,
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.Crop,
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            // At a width of 360dp, the 1.8 ratio gives a height of 200dp. The black scrim's alpha
            // is 0.4 times the fraction, so it goes from clear when expanded to 0.4 when
            // collapsed.
            Box(
                modifier = Modifier
                    .aspectRatio(1.8f)
                    .background(
                        color = Color.Black.copy(alpha = 0.4f * scaleState),
                        shape = brush
                    )
            )
            // Extends the image under the title area by the threshold height, below the scrimmed
            // region.
            Spacer(modifier = Modifier.height(titleThreshold))
        }
    }
}

@Composable
internal fun PerformerBackgroundLogo(
    logo: PerformerLogo,
    titleThreshold: Dp,
    scaleState: Float,
    modifier: Modifier = Modifier,
) {
    // The background color is drawn before the system-bar inset padding, so it also fills behind
    // the status bar. The logo is placed below the insets with a dimension-resource top padding
    // and a threshold bottom padding. Its alpha is 1 minus the fraction, so it fades out as the
    // toolbar collapses.
    Box(
        modifier = modifier
            .aspectRatio(1.8f)
            .fillMaxSize()
            .background(
                color = logo.backgroundColor,
                shape = RectangleShape,
            )
            .windowInsetsPadding(WindowInsets.systemBars)
            .padding(
                top = dimensionResource(id = R.dimen.performer_header_logo_top_padding),
                bottom = titleThreshold,
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        SgImage(
            url = logo.logoUrl,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .alpha(1 - scaleState),
            contentScale = ContentScale.Inside,
        )
    }
}

@Composable
fun PerformerBackgroundPlaceholder(modifier: Modifier = Modifier) {
    // Same 1.8 aspect ratio as the logo header, filled with the tiled pattern from
    // emptyBackground.
    Box(
        modifier = modifier
            .aspectRatio(1.8f)
            .fillMaxSize()
            .background(
                brush = emptyBackground(),
            )
    )
}

@Composable
private fun emptyBackground(): ShaderBrush {
    // The bitmap is looked up on each composition, but remember keeps the shader built from the
    // first one. The pattern repeats on both axes to fill any size.
    val pattern = ImageBitmap.imageResource(id = R.drawable.sg_empty_background_pattern)
    return remember {
        ShaderBrush(
            ImageShader(pattern, TileMode.Repeated, TileMode.Repeated)
        )
    }
}

@Composable
fun PerformerName(
    name: String,
    modifier: Modifier = Modifier,
) {
    // Draws the name in the Heading3 style. The caller supplies the alpha and weight through the
    // modifier.
    DesignSystemText(
        modifier = modifier,
        text = name,
        style = DesignSystemTypography.Style.Heading3,
    )
}
