package com.galrotro.android.design.abi.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/**
 * Promises Compose that instances never change after construction, so readers may skip
 * recomposition when the same instance is passed again.
 */
@Immutable
data class DesignSystemTypography(
    val heading1: Typestyle,
    val heading2: Typestyle,
    val heading3: Typestyle,
    val heading4: Typestyle,
    val text1: Typestyle,
    val text1Strong: Typestyle,
    val text2: Typestyle,
    val text2Strong: Typestyle,
    val text3: Typestyle,
    val text3Strong: Typestyle,
    val text4: Typestyle,
    val text4Strong: Typestyle,
    val text5: Typestyle,
    val text5Strong: Typestyle,
    val subtitle: Typestyle,
    val terms: Typestyle,
    val eyebrow: Typestyle,
    val eyebrow2: Typestyle,
    val dealScoreNumber: Typestyle,
    val helper: Typestyle,
) {
    /**
     * A style a text can be drawn in: one of the theme's [Style]s or a [CustomStyle].
     */
    sealed interface AbstractStyle

    /**
     * A style built by the caller, usually by copying one of the theme's typestyles.
     */
    interface CustomStyle : AbstractStyle {
        @Composable
        fun typestyle(): Typestyle
    }

    /**
     * A text color: one of the theme's [Color] roles or a [CustomColor].
     */
    sealed interface AbstractColor

    /**
     * A color supplied by the caller instead of a theme role.
     */
    interface CustomColor : AbstractColor {
        @Composable
        fun composeColor(): androidx.compose.ui.graphics.Color
    }

    /**
     * One entry per typestyle property above, in the same order. Uppercase is the older name of
     * Eyebrow and DealScoreTitle that of DealScoreNumber; each pair reads the same typestyle.
     * Body, Button and Caption are older names too: body copy (Text2), button labels (Text2Strong)
     * and captions (Text4).
     */
    enum class Style : AbstractStyle {
        Heading1,
        Heading2,
        Heading3,
        Heading4,
        Text1,
        Text1Strong,
        Text2,
        Text2Strong,
        Text3,
        Text3Strong,
        Text4,
        Text4Strong,
        Text5,
        Text5Strong,
        Subtitle,
        Terms,
        Eyebrow,
        Eyebrow2,
        DealScoreTitle,
        Helper,
        Uppercase,
        DealScoreNumber,
        Body,
        Button,
        Caption,
    }

    /**
     * Only two casings exist; None leaves text as written.
     */
    enum class Casing {
        None,
        Upper,
    }

    enum class Color : AbstractColor {
        Primary,
        PrimaryAlt,
        Secondary,
        Tertiary,
        Critical,
        Warning,
        Success,
        Special,
        Money,
        Link,
        LinkHover,
        LinkSelected,
        Disabled,
    }

    data class Typestyle(
        val textStyle: TextStyle,
        val textCasing: Casing = Casing.None,
        val modifier: Modifier,
    ) {
        /**
         * Shorthand for styles that keep their text as written: casing defaults to None.
         */
        constructor(style: TextStyle, modifier: Modifier) : this(
            textStyle = style,
            textCasing = Casing.None,
            modifier = modifier,
        )
    }
}
