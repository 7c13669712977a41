package com.galrotro.android.design.abi.theme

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
    val subtitle: Typestyle,
    val terms: Typestyle,
    val uppercase: Typestyle,
    val dealScoreNumber: Typestyle,
    val helper: Typestyle,
) {
    /**
     * One entry per typestyle property above, in the same order: seventeen in each list.
     */
    enum class Style {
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
        Subtitle,
        Terms,
        Uppercase,
        DealScoreNumber,
        Helper,
    }

    /**
     * Only two casings exist; None leaves text as written.
     */
    enum class Casing {
        None,
        Upper,
    }

    enum class Color {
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
        val textCasing: Casing,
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
