/*
 * Renders design-system text by resolving an abstract style to a theme typestyle, applying color
 * overrides, animating changes between the resulting TextStyles and handing the result to Material
 * Text. Both DesignSystemText overloads take the same path: toThemeTypestyle picks the typestyle,
 * transformForColorOverrides sets the color, and animateTextStyleAsState smooths style changes
 * before the style reaches Text as its only styling source. The String overload also applies
 * casing, font size and line-break overrides. The annotated overload adds inline content and an
 * optional tap handler.
 */
package com.galrotro.android.design.compose.component.text

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.state.LocalControlConfiguration

/** Wraps a Material [Text] composable styled with the design system typography */
@Composable
public fun DesignSystemText(
    modifier: Modifier = Modifier,
    text: String,
    style: DesignSystemTypography.AbstractStyle,
    color: DesignSystemTypography.AbstractColor? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    fontSize: TextUnit = TextUnit.Unspecified,
    lineBreak: LineBreak? = null,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    // Resolved again on every composition from the current theme; a CustomStyle supplies its own
    // typestyle instead.
    val typestyle: DesignSystemTypography.Typestyle = style.toThemeTypestyle()
    // The color override is applied before animating, so switching into a disabled control fades
    // the color to Disabled rather than jumping.
    val styledText: TextStyle by animateTextStyleAsState(typestyle.textStyle.transformForColorOverrides(color))
    // Casing comes from the typestyle, not the caller; Upper turns "Sign in" into "SIGN IN" using
    // String.uppercase(), which is locale-independent.
    val transformedText: String =
        when (typestyle.textCasing) {
            DesignSystemTypography.Casing.None -> text
            DesignSystemTypography.Casing.Upper -> text.uppercase()
        }

    // These overrides are applied after the animation, so a changed fontSize or lineBreak takes
    // effect at once instead of being interpolated; Unspecified keeps the typestyle's size.
    val withFontSizeOverrides: TextStyle = if (fontSize != TextUnit.Unspecified) styledText.copy(fontSize = fontSize) else styledText
    // A null lineBreak keeps whatever the typestyle defines.
    val withLineBreak: TextStyle = if (lineBreak != null) withFontSizeOverrides.copy(lineBreak = lineBreak) else withFontSizeOverrides

    // Every individual styling argument is Unspecified or null so Text takes color, size, weight
    // and spacing from the style alone; a concrete color here would bypass the theme color and the
    // disabled override.
    Text(
        text = transformedText,
        modifier = typestyle.modifier.then(modifier),
        style = withLineBreak,
        color = Color.Unspecified,
        fontSize = TextUnit.Unspecified,
        fontStyle = null,
        fontWeight = null,
        fontFamily = null,
        letterSpacing = TextUnit.Unspecified,
        textDecoration = null,
        textAlign = textAlign,
        lineHeight = TextUnit.Unspecified,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        onTextLayout = onTextLayout,
    )
}

/** A wrapper composable that is responsible for wrapping a Material [Text] */
@Composable
public fun DesignSystemText(
    modifier: Modifier = Modifier,
    text: DesignSystemAnnotatedText,
    color: DesignSystemTypography.AbstractColor? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    onTextClick: (() -> Unit)? = null,
) {
    // The typestyle travels with the annotated text, and no casing transform is applied to
    // annotated content.
    val typestyle: DesignSystemTypography.Typestyle = text.typestyle.toThemeTypestyle()
    val styledText: TextStyle by animateTextStyleAsState(typestyle.textStyle.transformForColorOverrides(color))
    // The pointerInput block below is keyed on Unit and never restarts, so it reads the handler
    // through this state to call the newest lambda after recomposition.
    val updatedTextClickState = rememberUpdatedState(newValue = onTextClick)

    // Tap detection is only attached when a handler exists; a null handler leaves the text without
    // pointer input.
    val clickableModifier: Modifier =
        if (onTextClick != null) {
            Modifier.pointerInput(Unit) {
                detectTapGestures(onTap = { updatedTextClickState.value?.invoke() })
            }
        } else {
            Modifier
        }

    // Modifiers are chained as typestyle, then caller, then click handling, so the tap region sits
    // inside any size or padding the earlier modifiers set.
    Text(
        text = text.annotatedText,
        modifier = Modifier.then(typestyle.modifier).then(modifier).then(clickableModifier),
        style = styledText,
        color = Color.Unspecified,
        fontSize = TextUnit.Unspecified,
        fontStyle = null,
        fontWeight = null,
        fontFamily = null,
        letterSpacing = TextUnit.Unspecified,
        textDecoration = null,
        textAlign = textAlign,
        lineHeight = TextUnit.Unspecified,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        onTextLayout = onTextLayout,
        inlineContent =
            remember(text.inlineComposables) {
                // Each map key must match an inline-content id used in annotatedText; the map is
                // rebuilt only when inlineComposables changes, and each entry's size and vertical
                // alignment become its Placeholder.
                text.inlineComposables.mapValues { entry ->
                    InlineTextContent(
                        placeholder =
                            Placeholder(
                                width = entry.value.width,
                                height = entry.value.height,
                                placeholderVerticalAlign = entry.value.alignment,
                            ),
                        children = { entry.value.content() },
                    )
                }
            },
    )
}

/**
 * Returns a State equal to style at rest; when style changes, it springs from the currently
 * displayed style to the new one by lerping between them. The first composition shows style with
 * no animation, because progress starts at 1 and both stored styles equal the input.
 */
@Composable
@Stable
fun animateTextStyleAsState(style: TextStyle): State<TextStyle> {
    // animate transitions between text styles
    val animationSpec: SpringSpec<Float> = spring()
    // Starting at 1f means the resting branch is taken until a change arrives.
    val progress: Animatable<Float, AnimationVector1D> = remember { Animatable(1f) }
    // store the last typestyle applied so we can continue animating and applying a lerp between two textStyles
    val lastComposedStyle: MutableState<TextStyle> = remember { mutableStateOf(value = style) }
    // store the current pending style that is the target style we will eventually want to transition to
    val pendingStyle: MutableState<TextStyle> = remember { mutableStateOf(value = style) }
    // a derived style that, while animating, lerps between the lastComposedStyle and the pending style
    // using the animation progress as the fraction
    val animatedStyle: State<TextStyle> =
        remember {
            // Recomputes whenever progress or either stored style changes; at fraction 0.25
            // between a 14sp and an 18sp style it yields 15sp.
            derivedStateOf {
                val progressValue = progress.value

                // At rest the pending style is returned exactly instead of a lerp result.
                if (progressValue == 1f) {
                    pendingStyle.value
                } else {
                    androidx.compose.ui.text.lerp(
                        start = lastComposedStyle.value,
                        stop = pendingStyle.value,
                        fraction = progressValue,
                    )
                }
            }
        }
    // Keyed on style, so a new style cancels the running effect and interrupts its animation. On
    // first composition style equals pendingStyle, so the early return skips animating.
    LaunchedEffect(style, animationSpec) {
        // return early if we have already processed this state change
        if (style == pendingStyle.value) return@LaunchedEffect

        // start the new animation from the currently shown style
        lastComposedStyle.value = animatedStyle.value
        // Capturing the animated value first means an interruption halfway from A to B starts the
        // next animation from that halfway style, not from A.
        pendingStyle.value = style

        // Snapping to 0 makes the derived state show lastComposedStyle, which equals what was just
        // on screen, so the start causes no visible jump.
        progress.snapTo(0f)
        // Suspends until the spring settles at 1f; if cancelled midway, the next effect snaps back
        // to 0 from the new starting style.
        progress.animateTo(targetValue = 1f, animationSpec = animationSpec)
    }
    // The same remembered State object is returned on every composition.
    return animatedStyle
}

/**
 * Maps a semantic text color to the current theme's color, while a CustomColor supplies its own
 * through composeColor(); it reads the theme, so it only runs in composition.
 */
@Composable
fun DesignSystemTypography.AbstractColor.toThemeColor(): Color =
    when (this) {
        is DesignSystemTypography.Color -> {
            // This when is an expression, so adding a Color value without a branch here fails to
            // compile.
            when (this) {
                DesignSystemTypography.Color.Primary -> DesignSystemTheme.colors.textPrimary
                DesignSystemTypography.Color.PrimaryAlt -> DesignSystemTheme.colors.textPrimaryAlt
                DesignSystemTypography.Color.Secondary -> DesignSystemTheme.colors.textSecondary
                DesignSystemTypography.Color.Tertiary -> DesignSystemTheme.colors.textTertiary
                DesignSystemTypography.Color.Critical -> DesignSystemTheme.colors.textCritical
                DesignSystemTypography.Color.Warning -> DesignSystemTheme.colors.textWarning
                DesignSystemTypography.Color.Success -> DesignSystemTheme.colors.textSuccess
                DesignSystemTypography.Color.Special -> DesignSystemTheme.colors.textSpecial
                DesignSystemTypography.Color.Money -> DesignSystemTheme.colors.textMoney
                DesignSystemTypography.Color.Link -> DesignSystemTheme.colors.textLink
                DesignSystemTypography.Color.LinkHover -> DesignSystemTheme.colors.textLinkHover
                DesignSystemTypography.Color.LinkSelected -> DesignSystemTheme.colors.textLinkSelected
                DesignSystemTypography.Color.Disabled -> DesignSystemTheme.colors.textDisabled
            }
        }
        is DesignSystemTypography.CustomColor -> composeColor()
    }

/**
 * Several Style values share typestyles: Uppercase and Eyebrow use eyebrow, Body uses text2,
 * Button uses text2Strong, Caption uses text4, and both DealScoreTitle and DealScoreNumber use
 * dealScoreNumber.
 */
@Composable
fun DesignSystemTypography.AbstractStyle.toThemeTypestyle(): DesignSystemTypography.Typestyle =
    when (this) {
        is DesignSystemTypography.Style -> {
            when (this) {
                DesignSystemTypography.Style.Heading1 -> DesignSystemTheme.typography.heading1
                DesignSystemTypography.Style.Heading2 -> DesignSystemTheme.typography.heading2
                DesignSystemTypography.Style.Heading3 -> DesignSystemTheme.typography.heading3
                DesignSystemTypography.Style.Heading4 -> DesignSystemTheme.typography.heading4
                DesignSystemTypography.Style.Text1 -> DesignSystemTheme.typography.text1
                DesignSystemTypography.Style.Text1Strong -> DesignSystemTheme.typography.text1Strong
                DesignSystemTypography.Style.Text2 -> DesignSystemTheme.typography.text2
                DesignSystemTypography.Style.Text2Strong -> DesignSystemTheme.typography.text2Strong
                DesignSystemTypography.Style.Text3 -> DesignSystemTheme.typography.text3
                DesignSystemTypography.Style.Text3Strong -> DesignSystemTheme.typography.text3Strong
                DesignSystemTypography.Style.Text4 -> DesignSystemTheme.typography.text4
                DesignSystemTypography.Style.Text4Strong -> DesignSystemTheme.typography.text4Strong
                DesignSystemTypography.Style.Text5 -> DesignSystemTheme.typography.text5
                DesignSystemTypography.Style.Text5Strong -> DesignSystemTheme.typography.text5Strong
                DesignSystemTypography.Style.Subtitle -> DesignSystemTheme.typography.subtitle
                DesignSystemTypography.Style.Terms -> DesignSystemTheme.typography.terms
                DesignSystemTypography.Style.Eyebrow -> DesignSystemTheme.typography.eyebrow
                DesignSystemTypography.Style.Eyebrow2 -> DesignSystemTheme.typography.eyebrow2
                DesignSystemTypography.Style.DealScoreTitle -> DesignSystemTheme.typography.dealScoreNumber
                DesignSystemTypography.Style.Helper -> DesignSystemTheme.typography.helper
                DesignSystemTypography.Style.Uppercase -> DesignSystemTheme.typography.eyebrow
                DesignSystemTypography.Style.DealScoreNumber -> DesignSystemTheme.typography.dealScoreNumber
                DesignSystemTypography.Style.Body -> DesignSystemTheme.typography.text2
                DesignSystemTypography.Style.Button -> DesignSystemTheme.typography.text2Strong
                DesignSystemTypography.Style.Caption -> DesignSystemTheme.typography.text4
            }
        }
        is DesignSystemTypography.CustomStyle -> typestyle()
    }

/**
 * A disabled enclosing control wins over the caller's color, so a Link color inside a disabled
 * control becomes Disabled. Outside any control, or when it is enabled, the caller's color
 * applies, and a null color leaves the style's own color unchanged.
 */
@Composable
fun TextStyle.transformForColorOverrides(color: DesignSystemTypography.AbstractColor?): TextStyle {
    // Null when no control configuration is provided, which is treated the same as enabled.
    val isEnabled: Boolean? = LocalControlConfiguration.current?.isEnabled
    val colorOverride: DesignSystemTypography.AbstractColor? =
        when {
            isEnabled == false -> DesignSystemTypography.Color.Disabled
            else -> null
        }

    val transformed: TextStyle =
        (colorOverride ?: color)?.let { overrideColor: DesignSystemTypography.AbstractColor ->
            copy(color = overrideColor.toThemeColor())
        } ?: this

    return transformed
}
