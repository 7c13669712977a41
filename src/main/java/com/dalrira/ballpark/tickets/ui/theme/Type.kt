/*
 * Defines the Polar font family from four bundled font resources, plus a Typography built on it
 * that MLBTicketsSDKTheme uses by default. Every style set here uses Polar. Headings h1 to h4 are
 * bold, from 40 sp down to 22 sp; h5 and h6 are semibold; body and caption text use the normal
 * weight. Styles not passed to Typography keep Material's defaults. h1 and h3 leave letter spacing
 * unspecified. The other styles use 0.25 sp, except h6, which uses 0.35 sp.
 */
package com.dalrira.ballpark.tickets.ui.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.galrotro.android.R

/**
 * Compose picks the face whose weight matches each TextStyle's fontWeight. A style asking for a
 * weight outside Bold, Light, Normal and SemiBold is mapped to one of these faces by Compose's
 * fallback rules. None of the styles below requests Light.
 */
val Polar = FontFamily(
    Font(R.font.proximanova_bold, weight = FontWeight.Bold),
    Font(R.font.proximanova_light, weight = FontWeight.Light),
    Font(R.font.proximanova_regular, weight = FontWeight.Normal),
    Font(R.font.proximanova_semibold, weight = FontWeight.SemiBold),
)

// Set of Material typography styles to start with
val typography = Typography(
    h1 = TextStyle(
        fontFamily = Polar,
        fontWeight = FontWeight.Bold,
        fontSize = 40.sp,
        letterSpacing = TextUnit.Unspecified,
    ),
    h2 = TextStyle(
        fontFamily = Polar,
        fontWeight = FontWeight.Bold,
        fontSize = 30.sp,
        letterSpacing = 0.25.sp
    ),
    h3 = TextStyle(
        fontFamily = Polar,
        fontWeight = FontWeight.Bold,
        fontSize = 26.sp,
        letterSpacing = TextUnit.Unspecified,
    ),
    h4 = TextStyle(
        fontFamily = Polar,
        fontWeight = FontWeight.Bold,
        fontSize = 22.sp,
        letterSpacing = 0.25.sp
    ),
    h5 = TextStyle(
        fontFamily = Polar,
        fontWeight = FontWeight.SemiBold,
        fontSize = 18.sp,
        letterSpacing = 0.25.sp
    ),
    h6 = TextStyle(
        fontFamily = Polar,
        fontWeight = FontWeight.SemiBold,
        fontSize = 14.sp,
        letterSpacing = 0.35.sp
    ),
    body1 = TextStyle(
        fontFamily = Polar,
        fontWeight = FontWeight.Normal,
        fontSize = 22.sp,
        letterSpacing = 0.25.sp
    ),
    body2 = TextStyle(
        fontFamily = Polar,
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp,
        letterSpacing = 0.25.sp
    ),
    caption = TextStyle(
        fontFamily = Polar,
        fontWeight = FontWeight.Normal,
        fontSize = 14.sp,
        letterSpacing = 0.25.sp
    ),
)
