/*
 * Builds the design-system theme for Jetpack Compose: palette and semantic colors read from
 * Android color resources and theme attributes, fixed spacing tokens, text styles, and Material
 * Colors, Typography and Shapes derived from them. Each set of values sits in a ComposableCache,
 * and every public getter asks that cache for its value, passing contextThemeHash() for the
 * current context. The caches depend on each other in a fixed order. defaultTypographyStyle reads
 * colors, so building typography also resolves colors; materialColors reads colors, and
 * materialTypography reads typography. Each text style is paired with a layout modifier that trims
 * the measured text height and shifts the text vertically.
 */
package com.galrotro.android.compose.theme

import android.util.TypedValue
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Colors
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.compose.extensions.ComposableCache
import com.galrotro.android.design.abi.theme.DesignSystemColors
import com.galrotro.android.design.abi.theme.DesignSystemDimensions
import com.galrotro.android.design.abi.theme.DesignSystemGrid
import com.galrotro.android.design.abi.theme.DesignSystemGridFactory
import com.galrotro.android.design.abi.theme.DesignSystemPaletteColors
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.abi.theme.SpatialTokenPalette
import kotlin.math.roundToInt

@Suppress("MagicNumber")
object GalroTroTheme : DesignSystemTheme {

    /**
     * Provides this theme to the content, as DesignSystemTheme(GalroTroTheme) does.
     */
    @Composable
    operator fun invoke(content: @Composable () -> Unit) {
        // Passes this object as the DesignSystemTheme implementation, so the colors, dimensions,
        // typography and gridFactory defined below are the values handed over with the content.
        DesignSystemTheme(this, content)
    }

    /**
     * The builder calls colorResource and extractColorAttribute, which both read LocalContext, so
     * it only runs inside composition. It builds the raw palette first, then maps semantic slots
     * onto theme attributes or palette entries. The colors getter supplies the theme hash as the
     * key.
     */
    val colorsCache = ComposableCache<DesignSystemColors> {
        // Every palette entry comes straight from a color resource rather than a theme attribute.
        // The palette is used three ways: as the palette field, as the source for several fixed
        // semantic slots below, and as the source for materialColorsCache.
        val colors = DesignSystemPaletteColors(
            brandPrimaryDark = colorResource(R.color.sg_brand_primary_dark),
            brandPrimary = colorResource(R.color.sg_brand_primary),
            brandPrimaryLight56 = colorResource(R.color.sg_brand_primary_light_56),
            brandPrimaryLight24 = colorResource(R.color.sg_brand_primary_light_24),
            brandPrimaryLight08 = colorResource(R.color.sg_brand_primary_light_08),
            brandSecondaryDark = colorResource(R.color.sg_brand_secondary_dark),
            brandSecondary = colorResource(R.color.sg_brand_secondary),
            black = colorResource(R.color.sg_palette_black),
            grayDark = colorResource(R.color.sg_palette_gray_dark),
            grayMidtone = colorResource(R.color.sg_palette_gray_midtone),
            grayLight = colorResource(R.color.sg_palette_gray_light),
            silverDark = colorResource(R.color.sg_palette_silver_dark),
            silver = colorResource(R.color.sg_palette_silver),
            silverLight = colorResource(R.color.sg_palette_silver_light),
            white = colorResource(R.color.sg_palette_white),
            gatoradeDark = colorResource(R.color.sg_palette_gatorade_dark),
            gatorade = colorResource(R.color.sg_palette_gatorade),
            gatoradeAccessible = colorResource(R.color.sg_palette_gatorade_accessible),
            gatoradeLight56 = colorResource(R.color.sg_palette_gatorade_light_56),
            gatoradeLight24 = colorResource(R.color.sg_palette_gatorade_light_24),
            gatoradeLight08 = colorResource(R.color.sg_palette_gatorade_light_08),
            orangeDark = colorResource(R.color.sg_palette_orange_dark),
            orange = colorResource(R.color.sg_palette_orange),
            orangeLight56 = colorResource(R.color.sg_palette_orange_light_56),
            orangeLight24 = colorResource(R.color.sg_palette_orange_light_24),
            orangeLight08 = colorResource(R.color.sg_palette_orange_light_08),
            redDark = colorResource(R.color.sg_palette_red_dark),
            red = colorResource(R.color.sg_palette_red),
            redLight56 = colorResource(R.color.sg_palette_red_light_56),
            redLight24 = colorResource(R.color.sg_palette_red_light_24),
            redLight08 = colorResource(R.color.sg_palette_red_light_08),
            blueDark = colorResource(R.color.sg_palette_blue_dark),
            blue = colorResource(R.color.sg_palette_blue),
            blueLight56 = colorResource(R.color.sg_palette_blue_light_56),
            blueLight24 = colorResource(R.color.sg_palette_blue_light_24),
            blueLight08 = colorResource(R.color.sg_palette_blue_light_08),
            mintDark = colorResource(R.color.sg_palette_mint_dark),
            mint = colorResource(R.color.sg_palette_mint),
            mintLight56 = colorResource(R.color.sg_palette_mint_light_56),
            mintLight24 = colorResource(R.color.sg_palette_mint_light_24),
            mintLight08 = colorResource(R.color.sg_palette_mint_light_08),
            purpleDark = colorResource(R.color.sg_palette_purple_dark),
            purple = colorResource(R.color.sg_palette_purple),
            purpleLight56 = colorResource(R.color.sg_palette_purple_light_56),
            purpleLight24 = colorResource(R.color.sg_palette_purple_light_24),
            purpleLight08 = colorResource(R.color.sg_palette_purple_light_08),
            yellowDark = colorResource(R.color.sg_palette_yellow_dark),
            yellow = colorResource(R.color.sg_palette_yellow),
            yellowLight56 = colorResource(R.color.sg_palette_yellow_light_56),
            yellowLight24 = colorResource(R.color.sg_palette_yellow_light_24),
            yellowLight08 = colorResource(R.color.sg_palette_yellow_light_08),
            goldDark = colorResource(R.color.sg_palette_gold_dark),
            gold = colorResource(R.color.sg_palette_gold),
            goldLight56 = colorResource(R.color.sg_palette_gold_light_56),
            goldLight24 = colorResource(R.color.sg_palette_gold_light_24),
            goldLight08 = colorResource(R.color.sg_palette_gold_light_08),
            lyft = colorResource(R.color.sg_social_lyft),
            spotify = colorResource(R.color.sg_social_spotify),
            spotifyLogo = colorResource(R.color.sg_social_spotify_logo),
            facebook = colorResource(R.color.sg_social_facebook),
            twitter = colorResource(R.color.sg_social_twitter),
            snapchat = colorResource(R.color.sg_social_snapchat),
            dealScoreAmazing = colorResource(R.color.sg_map_amazing),
            dealScoreGreat = colorResource(R.color.sg_map_great),
            dealScoreGood = colorResource(R.color.sg_map_good),
            dealScoreOkay = colorResource(R.color.sg_map_okay),
            dealScoreModerate = colorResource(R.color.sg_map_moderate),
            dealScoreDeluxe = colorResource(R.color.sg_map_deluxe),
            dealScorePremium = colorResource(R.color.sg_map_premium),
            dealScoreNoDeal = colorResource(R.color.sg_map_no_deal_score),
            dealScorePackageDeal = colorResource(R.color.sg_map_package),
            dealScorePackageHighlightedDeal = colorResource(R.color.sg_map_package_highlighted),
            dealScorePrimeDeal = colorResource(R.color.sg_map_prime),
            dealScorePrimeHighlightedDeal = colorResource(R.color.sg_map_prime_highlighted),
            dealScoreBestDeal = colorResource(R.color.sg_map_best),
            dealScoreExpiredDeal = colorResource(R.color.sg_map_expired),
            dealScoreExpiredHighlightedDeal = colorResource(R.color.sg_map_expired_highlighted),
        )

        // Most slots resolve a theme attribute through extractColorAttribute, so any such
        // attribute missing from the active theme throws while this cache is built. The exceptions
        // take a palette entry, Color.Transparent or a literal instead. iconInverse and
        // iconInverseHover read the IconPrimaryAlt attributes, while iconPrimaryAlt itself is
        // fixed to the palette white.
        DesignSystemColors(
            textPrimary = extractColorAttribute(R.attr.sgColorTextPrimary),
            textPrimaryAlt = extractColorAttribute(R.attr.sgColorTextPrimaryAlt),
            textSecondary = extractColorAttribute(R.attr.sgColorTextSecondary),
            textTertiary = extractColorAttribute(R.attr.sgColorTextTertiary),
            textCritical = extractColorAttribute(R.attr.sgColorTextCritical),
            textWarning = extractColorAttribute(R.attr.sgColorTextWarning),
            textSuccess = extractColorAttribute(R.attr.sgColorTextSuccess),
            textSpecial = extractColorAttribute(R.attr.sgColorTextSpecial),
            textMoney = extractColorAttribute(R.attr.sgColorTextMoney),
            textLink = extractColorAttribute(R.attr.sgColorTextLink),
            textLinkHover = extractColorAttribute(R.attr.sgColorTextLinkHover),
            textLinkSelected = extractColorAttribute(R.attr.sgColorTextLinkSelected),
            textDisabled = extractColorAttribute(R.attr.sgColorTextDisabled),
            textLabelAccessible = extractColorAttribute(R.attr.sgColorTextLabelAccessible),
            backgroundPrimary = extractColorAttribute(R.attr.sgColorBackgroundPrimary),
            backgroundPrimaryAlt = extractColorAttribute(R.attr.sgColorBackgroundPrimaryAlt),
            backgroundSecondary = extractColorAttribute(R.attr.sgColorBackgroundSecondary),
            backgroundTertiary = extractColorAttribute(R.attr.sgColorBackgroundTertiary),
            backgroundCritical = extractColorAttribute(R.attr.sgColorBackgroundCritical),
            backgroundWarning = extractColorAttribute(R.attr.sgColorBackgroundWarning),
            backgroundSuccess = extractColorAttribute(R.attr.sgColorBackgroundSuccess),
            backgroundDestructive = extractColorAttribute(R.attr.sgColorBackgroundDestructive),
            backgroundButtonPrimary = extractColorAttribute(R.attr.sgColorBackgroundButtonPrimary),
            backgroundButtonPrimaryHover = extractColorAttribute(R.attr.sgColorBackgroundButtonPrimaryHover),
            backgroundButtonPrimaryPressed = extractColorAttribute(R.attr.sgColorBackgroundButtonPrimaryPressed),
            backgroundButtonSecondary = extractColorAttribute(R.attr.sgColorBackgroundButtonSecondary),
            backgroundButtonSecondaryHover = extractColorAttribute(R.attr.sgColorBackgroundButtonSecondaryHover),
            backgroundButtonSecondaryPressed = extractColorAttribute(R.attr.sgColorBackgroundButtonSecondaryPressed),
            backgroundButtonSuccess = extractColorAttribute(R.attr.sgColorBackgroundButtonSuccess),
            backgroundButtonSuccessHover = extractColorAttribute(R.attr.sgColorBackgroundButtonSuccessHover),
            backgroundButtonSuccessPressed = extractColorAttribute(R.attr.sgColorBackgroundButtonSuccessPressed),
            backgroundButtonCritical = extractColorAttribute(R.attr.sgColorBackgroundButtonCritical),
            backgroundButtonCriticalHover = extractColorAttribute(R.attr.sgColorBackgroundButtonCriticalHover),
            backgroundButtonCriticalPressed = extractColorAttribute(R.attr.sgColorBackgroundButtonCriticalPressed),
            backgroundTooltipAlt = colors.white,
            backgroundDarken = colors.white,
            backgroundModal = colors.grayDark,
            backgroundBadge = Color(0xFF464646),
            backgroundCaption = colors.silverLight,
            backgroundTooltip = extractColorAttribute(R.attr.sgColorBackgroundTooltip),
            backgroundOverlay = extractColorAttribute(R.attr.sgColorBackgroundOverlay),
            backgroundDisabled = extractColorAttribute(R.attr.sgColorBackgroundDisabled),
            divider = extractColorAttribute(R.attr.sgColorDivider),
            iconPrimary = extractColorAttribute(R.attr.sgColorIconPrimary),
            iconPrimaryAlt = colors.white,
            iconPrimaryHover = extractColorAttribute(R.attr.sgColorIconPrimaryHover),
            iconInverse = extractColorAttribute(R.attr.sgColorIconPrimaryAlt),
            iconInverseHover = extractColorAttribute(R.attr.sgColorIconPrimaryAltHover),
            iconSecondary = extractColorAttribute(R.attr.sgColorIconSecondary),
            iconTertiary = extractColorAttribute(R.attr.sgColorIconTertiary),
            iconCritical = extractColorAttribute(R.attr.sgColorIconCritical),
            iconSuccess = extractColorAttribute(R.attr.sgColorIconSuccess),
            iconWarning = extractColorAttribute(R.attr.sgColorIconWarning),
            iconSpecial = extractColorAttribute(R.attr.sgColorIconSpecial),
            iconSpecialHover = extractColorAttribute(R.attr.sgColorIconSpecialHover),
            iconDisabled = extractColorAttribute(R.attr.sgColorIconDisabled),
            borderPrimary = extractColorAttribute(R.attr.sgColorBorderPrimary),
            borderPrimaryHover = extractColorAttribute(R.attr.sgColorBorderPrimaryHover),
            borderPrimaryPressed = extractColorAttribute(R.attr.sgColorBorderPrimaryPressed),
            borderPrimarySelected = extractColorAttribute(R.attr.sgColorBorderPrimarySelected),
            borderSecondary = extractColorAttribute(R.attr.sgColorBorderSecondary),
            borderCritical = extractColorAttribute(R.attr.sgColorBorderCritical),
            borderDisabled = extractColorAttribute(R.attr.sgColorBorderDisabled),
            rippleNone = Color.Transparent,
            rippleHighlight = extractColorAttribute(R.attr.sgColorRippleHighlight),
            rippleDarken = colors.blackAlpha16,
            labelPrimary = colors.grayDark,
            labelPrimaryAlt = colors.grayDark,
            labelSecondary = colors.grayDark,
            labelSpecial = Color.Transparent,
            labelInverse = Color.Transparent,
            tokenBrandOnDarkBg = colors.white,
            palette = colors
        )
    }

    /**
     * Every token is a constant here, with no resource or context reads. It is still cached and
     * keyed by theme hash in the same way as the other sets, so the dimensions getter has the same
     * shape as colors and typography.
     */
    val dimensionsCache = ComposableCache<DesignSystemDimensions> {
        // The palette uses SpatialTokenPalette's default constructor values. The named fields are
        // set explicitly in dp.
        DesignSystemDimensions(
            palette = SpatialTokenPalette(),
            contentVerticalMargin = 16.dp,
            contentHorizontalSpacingSmall = 4.dp,
            contentVerticalSpacingStandard = 16.dp,
            contentVerticalSpacingMedium = 24.dp,
            contentVerticalSpacingLarge = 32.dp,
            contentVerticalSpacingGrouped = 4.dp,
            buttonSmallHorizontalContentMargin = 16.dp,
            buttonLargeHorizontalContentMargin = 24.dp,
            buttonLargeVerticalContentMargin = 16.dp,
            iconButtonSizeSmall = 40.dp,
            iconButtonSizeMedium = 48.dp,
            iconButtonLargeHorizontalContentMargin = 16.dp,
            iconButtonSizeLarge = 56.dp,
            iconButtonLargeVerticalContentMargin = 16.dp,
            cardContentPadding = 16.dp,
            listItemHorizontalContentSpacing = 16.dp,
            appBarMinimumHeight = 64.dp,
            squircleIconSize = 16.dp,
            segmentedControlVerticalTextPadding = 4.dp,
        )
    }

    /**
     * Each style starts from defaultTypographyStyle, which reads colors.textPrimary, so building
     * typography also needs the colors cache for the same theme. Sizes mostly come from dimension
     * resources converted with Dp.toSp below. Letter spacing and line heights are fixed sp
     * literals.
     */
    val typographyCache =
        ComposableCache<DesignSystemTypography> {
            // The dimen resource yields a Dp, which the toSp extension below converts using the
            // current density's font scaling. text1 and text2 share 0.4sp spacing and a 24.5sp
            // line height and differ only in font size.
            val text1 = defaultTypographyStyle.copy(
                fontSize = dimensionResource(R.dimen.text_1_text_size).toSp(),
                letterSpacing = (0.400000005960464).sp,
                lineHeight = (24.5).sp
            )

            val text2 = defaultTypographyStyle.copy(
                fontSize = dimensionResource(R.dimen.text_2_text_size).toSp(),
                letterSpacing = (0.400000005960464).sp,
                lineHeight = (24.5).sp
            )

            // text3 and text4 share the 20.5sp line height, which verbiage also uses.
            val text3 = defaultTypographyStyle.copy(
                fontSize = dimensionResource(R.dimen.text_3_text_size).toSp(),
                letterSpacing = (0.400000005960464).sp,
                lineHeight = (20.5).sp
            )

            val text4 = defaultTypographyStyle.copy(
                fontSize = dimensionResource(R.dimen.text_4_text_size).toSp(),
                letterSpacing = (0.400000005960464).sp,
                lineHeight = (20.5).sp
            )

            val subtext = defaultTypographyStyle.copy(
                fontSize = (13).sp,
                letterSpacing = (0.400000005960464).sp,
                lineHeight = (16).sp
            )

            // Shared between each text style and its strong variant
            val text1Padding = ClipVerticalHeightModifier(
                clipTopSp = 0.15.sp,
                clipBottomSp = (-0.9).sp
            )
            // Both values are negative, so the layout grows instead of shrinking. Assuming 2 px
            // per sp, the clips are -2.9 px and -2.5 px, and the height changes by minus
            // round(-5.4), so it grows by 5 px. The y offset is round(-2.5 - -2.9), which rounds
            // 0.4 to 0.
            val text2Padding = ClipVerticalHeightModifier(
                clipTopSp = (-1.45).sp,
                clipBottomSp = (-1.25).sp
            )
            // The top and bottom cancel in the height: at 2 px per sp the clips are 1 px and -1
            // px, so the height is unchanged. The content is still placed at y = round(-1 - 1) =
            // -2, which moves it up 2 px.
            val text3Padding = ClipVerticalHeightModifier(
                clipTopSp = 0.5.sp,
                clipBottomSp = (-0.5).sp
            )
            val text4Padding = ClipVerticalHeightModifier(
                clipTopSp = (-0.5).sp,
                clipBottomSp = (-0.75).sp
            )
            val subtextPadding = ClipVerticalHeightModifier(
                clipTopSp = 1.sp,
                clipBottomSp = (-0.5).sp
            )

            // Worked example, assuming 2 px per sp: the top clip is 12 px and the bottom clip is
            // -1 px. A 100 px measured text becomes 100 - round(11) = 89 px tall, and it is placed
            // at y = round(-1 - 12) = -13. The modifier applies no clipping, so the part above the
            // box still draws outside it.
            val heading1 = DesignSystemTypography.Typestyle(
                textStyle = defaultTypographyStyle.copy(
                    fontSize = dimensionResource(R.dimen.heading_1_text_size).toSp(),
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 0.sp,
                    lineHeight = 44.sp
                ),
                modifier = ClipVerticalHeightModifier(
                    clipTopSp = 6.sp,
                    clipBottomSp = (-0.5).sp
                )
            )

            // heading2 through heading4 all use Bold and a negative 1sp bottom clip. Only the font
            // size, spacing, line height and top clip differ between them.
            val heading2 = DesignSystemTypography.Typestyle(
                textStyle = defaultTypographyStyle.copy(
                    fontSize = dimensionResource(R.dimen.heading_2_text_size).toSp(),
                    fontWeight = FontWeight.Bold,
                    letterSpacing = (0.5).sp,
                    lineHeight = (37.0).sp
                ),
                modifier = ClipVerticalHeightModifier(
                    clipTopSp = 1.sp,
                    clipBottomSp = (-1).sp
                )
            )

            val heading3 = DesignSystemTypography.Typestyle(
                textStyle = defaultTypographyStyle.copy(
                    fontSize = dimensionResource(R.dimen.heading_3_text_size).toSp(),
                    fontWeight = FontWeight.Bold,
                    letterSpacing = (0.35).sp,
                    lineHeight = (29.0).sp
                ),
                modifier = ClipVerticalHeightModifier(
                    clipTopSp = 0.75.sp,
                    clipBottomSp = (-1).sp
                )
            )

            val heading4 = DesignSystemTypography.Typestyle(
                textStyle = defaultTypographyStyle.copy(
                    fontSize = dimensionResource(R.dimen.heading_4_text_size).toSp(),
                    fontWeight = FontWeight.Bold,
                    letterSpacing = (0.5).sp,
                    lineHeight = (24.5).sp
                ),
                modifier = ClipVerticalHeightModifier(
                    clipTopSp = 0.25.sp,
                    clipBottomSp = (-1).sp
                )
            )

            // Pairs the text1 style with its shared modifier. The same modifier instance is reused
            // by text1Strong.
            val text1Typestyle = DesignSystemTypography.Typestyle(
                textStyle = text1,
                modifier = text1Padding
            )

            // The strong variant copies the regular style with only the weight changed to
            // SemiBold. It keeps the same modifier object, so size, spacing and vertical trimming
            // stay identical to text1. The same pattern repeats for text2, text3, text4 and
            // subtext below.
            val text1Strong = DesignSystemTypography.Typestyle(
                textStyle = text1.copy(fontWeight = FontWeight.SemiBold),
                modifier = text1Padding
            )

            val text2Typestyle = DesignSystemTypography.Typestyle(
                textStyle = text2,
                modifier = text2Padding
            )

            val text2Strong = DesignSystemTypography.Typestyle(
                textStyle = text2.copy(fontWeight = FontWeight.SemiBold),
                modifier = text2Padding
            )

            val text3Typestyle = DesignSystemTypography.Typestyle(
                textStyle = text3,
                modifier = text3Padding
            )

            val text3Strong = DesignSystemTypography.Typestyle(
                textStyle = text3.copy(fontWeight = FontWeight.SemiBold),
                modifier = text3Padding
            )

            val text4Typestyle = DesignSystemTypography.Typestyle(
                textStyle = text4,
                modifier = text4Padding
            )

            val text4Strong = DesignSystemTypography.Typestyle(
                textStyle = text4.copy(fontWeight = FontWeight.SemiBold),
                modifier = text4Padding
            )

            val subtextTypestyle = DesignSystemTypography.Typestyle(
                textStyle = subtext,
                modifier = subtextPadding
            )

            val subtextStrong = DesignSystemTypography.Typestyle(
                textStyle = subtext.copy(fontWeight = FontWeight.SemiBold),
                modifier = subtextPadding
            )

            // subtitle uses a 0.2sp letter spacing, half of the text styles' value. Both of its
            // clips are negative, so its layout grows. At 2 px per sp the height grows by
            // round(3.0) = 3 px and the y offset is round(-2.5 - -0.5) = -2.
            val subtitle = DesignSystemTypography.Typestyle(
                textStyle = defaultTypographyStyle.copy(
                    fontSize = dimensionResource(R.dimen.subtitle_text_size).toSp(),
                    letterSpacing = (0.200000002980232).sp,
                    lineHeight = (29.0).sp
                ),
                modifier = ClipVerticalHeightModifier(
                    clipTopSp = (-0.25).sp,
                    clipBottomSp = (-1.25).sp
                )
            )

            // Reads its size from the terms_text_size dimension. Its other text values match text3
            // and text4, but it uses its own negative clips.
            val verbiage = DesignSystemTypography.Typestyle(
                textStyle = defaultTypographyStyle.copy(
                    fontSize = dimensionResource(R.dimen.terms_text_size).toSp(),
                    letterSpacing = (0.400000005960464).sp,
                    lineHeight = (20.5).sp
                ),
                modifier = ClipVerticalHeightModifier(
                    clipTopSp = (-1).sp,
                    clipBottomSp = (-1.5).sp
                )
            )

            // Sets Upper casing together with Bold weight and wide 1.1sp letter spacing. micro
            // below reuses the same casing and clip values, with a fixed 11sp SemiBold font and
            // even wider spacing.
            val eyebrow = DesignSystemTypography.Typestyle(
                textStyle = defaultTypographyStyle.copy(
                    fontSize = dimensionResource(R.dimen.uppercase_text_size).toSp(),
                    fontWeight = FontWeight.Bold,
                    letterSpacing = (1.10000002384186).sp,
                    lineHeight = (16.25).sp,
                ),
                textCasing = DesignSystemTypography.Casing.Upper,
                modifier = ClipVerticalHeightModifier(
                    clipTopSp = 0.75.sp,
                    clipBottomSp = (-0.25).sp
                )
            )

            val micro = DesignSystemTypography.Typestyle(
                textStyle = defaultTypographyStyle.copy(
                    fontSize = (11).sp,
                    fontWeight = FontWeight.SemiBold,
                    letterSpacing = (1.60000002384186).sp,
                    lineHeight = (14).sp,
                ),
                textCasing = DesignSystemTypography.Casing.Upper,
                modifier = ClipVerticalHeightModifier(
                    clipTopSp = 0.75.sp,
                    clipBottomSp = (-0.25).sp
                )
            )

            // dealScore is sized by its own dimension resource, with SemiBold weight and a 16sp
            // line height. Both of its clips are negative.
            val dealScore = DesignSystemTypography.Typestyle(
                textStyle = defaultTypographyStyle.copy(
                    fontSize = dimensionResource(R.dimen.deal_score_number_text_size).toSp(),
                    fontWeight = FontWeight.SemiBold,
                    letterSpacing = (0.219999998807907).sp,
                    lineHeight = (16).sp
                ),
                modifier = ClipVerticalHeightModifier(
                    clipTopSp = (-0.85).sp,
                    clipBottomSp = (-1).sp
                )
            )

            val caption = DesignSystemTypography.Typestyle(
                textStyle = defaultTypographyStyle.copy(
                    fontSize = (13).sp,
                    letterSpacing = (0.400000005960464).sp,
                    lineHeight = (16).sp
                ),
                modifier = ClipVerticalHeightModifier(
                    clipTopSp = 0.75.sp,
                    clipBottomSp = (-0.25).sp
                )
            )

            // The arguments are positional, and every one is a Typestyle. Their order must match
            // DesignSystemTypography's constructor parameter order exactly: swapping two entries
            // still compiles but assigns the wrong style. Note the regular text styles are passed
            // from the *Typestyle locals, not the raw TextStyles.
            DesignSystemTypography(
                heading1,
                heading2,
                heading3,
                heading4,
                text1Typestyle,
                text1Strong,
                text2Typestyle,
                text2Strong,
                text3Typestyle,
                text3Strong,
                text4Typestyle,
                text4Strong,
                subtextTypestyle,
                subtextStrong,
                subtitle,
                verbiage,
                eyebrow,
                micro,
                dealScore,
                caption,
            )
        }

    // The dimensions are read, but the grid is built from the requested width only
    override val gridFactory: DesignSystemGridFactory = DesignSystemGridFactory { columnWidth ->
        DesignSystemGrid(columnWidth)
    }

    /**
     * Each read computes the current theme hash and asks the cache again. That means reading
     * LocalContext, so these getters only work during composition. The same holds for dimensions
     * and typography below.
     */
    override val colors: DesignSystemColors
        @Composable get() = colorsCache.value(contextThemeHash())

    override val dimensions: DesignSystemDimensions
        @Composable get() = dimensionsCache.value(contextThemeHash())

    override val typography: DesignSystemTypography
        @Composable get() = typographyCache.value(contextThemeHash())

    /**
     * These Material getters are not part of the DesignSystemTheme override set. They follow the
     * same keyed-cache pattern as the getters above.
     */
    val materialColors: Colors
        @Composable get() = materialColorsCache.value(contextThemeHash())

    val materialTypography: Typography
        @Composable get() = materialTypographyCache.value(contextThemeHash())

    val materialShapes: Shapes
        @Composable get() = materialShapesCache.value(contextThemeHash())

    /**
     * Keys the caches on the identity of the current context theme.
     */
    @Composable
    @ReadOnlyComposable
    fun contextThemeHash() = with(LocalContext.current) {
        // Returns the hashCode of LocalContext's Resources.Theme object. Because the function is
        // @ReadOnlyComposable, the getters can call it on every read without adding a composition
        // group.
        theme.hashCode()
    }

    /**
     * Resolves a theme color attribute to a Compose Color, failing loudly if it is absent. It is
     * used for most semantic color slots. An absent attribute throws rather than falling back, so
     * a theme missing any of them cannot build the colors cache.
     */
    @Composable
    @ReadOnlyComposable
    fun extractColorAttribute(attr: Int): Color {
        // A fresh TypedValue is allocated on each call, so concurrent resolutions never share
        // output state.
        val typeValue = TypedValue()
        val context = LocalContext.current
        // Passing true for resolveRefs makes the theme follow attribute and resource references
        // down to the final value, instead of returning the reference itself.
        return if (context.theme.resolveAttribute(attr, typeValue, true)) {
            // The resolved data int is interpreted as an ARGB color value.
            Color(typeValue.data)
        } else {
            // error throws an IllegalStateException whose message includes the attribute's
            // resource name, looked up through getResourceName. trimMargin strips the leading '|'
            // margins from the message.
            error(
                """
                    |GalroTroTheme requires a value for the ${context.resources.getResourceName(attr)} attribute to
                    |be set in the theme. You can either set the attribute in your theme or update your theme
                    |to inherit from another theme that already defines the attribute.
                """.trimMargin()
            )
        }
    }

    /**
     * Inside with(LocalDensity.current), the inner call resolves to Density's own Dp.toSp, not
     * back to this extension. It converts through the density's font-scale conversion, so with a
     * font scale of 1.0, 16.dp becomes 16.sp.
     */
    @Composable
    @ReadOnlyComposable
    fun Dp.toSp(): TextUnit = with(LocalDensity.current) { this@toSp.toSp() }

    /**
     * defaultTypographyStyle is not cached. Each read builds a new FontFamily and reads
     * colors.textPrimary, so it is only valid in composition and depends on the colors cache.
     */
    val defaultTypographyStyle: TextStyle
        /**
         * The FontFamily maps four weights to bundled font resources, and the styles above only
         * select among Bold, SemiBold and Normal. includeFontPadding = true keeps the platform
         * font padding in the measured text height, which is the height the
         * ClipVerticalHeightModifier values then adjust.
         */
        @Composable
        get() = TextStyle.Default.copy(
            color = colors.textPrimary,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily(
                Font(R.font.sg_roobert_bold, weight = FontWeight.Bold),
                Font(R.font.sg_roobert_medium, weight = FontWeight.Medium),
                Font(R.font.sg_roobert_regular, weight = FontWeight.Normal),
                Font(R.font.sg_roobert_semibold, weight = FontWeight.SemiBold)
            ),
            platformStyle = PlatformTextStyle(includeFontPadding = true)
        )

    /**
     * Material colors come only from palette entries, never from theme attributes. isLight is
     * fixed to true whatever the context theme is, and reading colors here builds the
     * design-system colors for the same key.
     */
    val materialColorsCache = ComposableCache<Colors> {
        Colors(
            primary = colors.palette.black,
            primaryVariant = colors.palette.grayDark,
            onPrimary = colors.palette.white,
            secondary = colors.palette.brandPrimary,
            secondaryVariant = colors.palette.brandPrimaryDark,
            onSecondary = colors.palette.white,
            background = colors.palette.white,
            onBackground = colors.palette.black,
            surface = colors.palette.white,
            onSurface = colors.palette.black,
            error = colors.palette.redDark,
            onError = colors.palette.white,
            isLight = true,
        )
    }

    /**
     * The shapes are constant corner radii: small and medium both use 8.dp and large uses 16.dp.
     */
    val materialShapesCache = ComposableCache<Shapes> {
        Shapes(
            small = RoundedCornerShape(8.dp),
            medium = RoundedCornerShape(8.dp),
            large = RoundedCornerShape(16.dp),
        )
    }

    /**
     * The Material slots reuse the design-system styles, so they inherit the text color and font
     * family of defaultTypographyStyle. Only the TextStyle is taken from each Typestyle; the
     * vertical trimming modifier and casing are not carried into Material typography.
     */
    val materialTypographyCache = ComposableCache<Typography> {
        // Several slots share one style: h2 and h3 both use heading2, and h5 and h6 both use
        // heading4. The body, caption and button slots read typography's text1, text3, text4 and
        // text4Strong properties.
        Typography(
            h1 = typography.heading1.textStyle,
            h2 = typography.heading2.textStyle,
            h3 = typography.heading2.textStyle,
            h4 = typography.heading3.textStyle,
            h5 = typography.heading4.textStyle,
            h6 = typography.heading4.textStyle,
            subtitle1 = typography.text1Strong.textStyle,
            subtitle2 = typography.text3Strong.textStyle,
            body1 = typography.text1.textStyle,
            body2 = typography.text3.textStyle,
            caption = typography.text4.textStyle,
            button = typography.text4Strong.textStyle,
            overline = typography.eyebrow.textStyle,
        )
    }

    /**
     * Trims [clipTopSp] and [clipBottomSp] from the measured height of the content (never below zero)
     * and offsets the content vertically by their difference.
     */
    private class ClipVerticalHeightModifier(val clipTopSp: TextUnit, val clipBottomSp: TextUnit) : LayoutModifier {
        /**
         * Measures the content once, then reports a height reduced by both trims and places the
         * content at an offset. The incoming constraints are passed through unchanged. Positive
         * values shrink the layout and negative values enlarge it, as the cases above trace.
         */
        override fun MeasureScope.measure(
            measurable: Measurable,
            constraints: Constraints,
        ): MeasureResult {
            // The child is measured against the original constraints, so its natural text height
            // is what gets trimmed.
            val placeable = measurable.measure(constraints)
            // TextUnit.toPx in MeasureScope uses the current density, including font scaling, to
            // turn the sp clips into pixels. Both values must be in sp for this conversion.
            val clipTopPx = clipTopSp.toPx()
            val clipBotPx = clipBottomSp.toPx()

            // The two clips are summed before a single roundToInt, so rounding happens once. For
            // example, 0.6 px and 0.6 px remove 1 px, not 2.
            val height = placeable.height - (clipTopPx + clipBotPx).roundToInt()
            // When the trims exceed the measured height, the reported height is clamped to 0,
            // while the width stays that of the content.
            return layout(width = placeable.width,
                height = if (height >= 0) height else 0
            ) {
                // placeRelative mirrors x in right-to-left layouts, but x is 0 here. The y offset
                // is the bottom clip minus the top clip, so a larger top clip moves the content
                // upward.
                placeable.placeRelative(
                    x = 0,
                    y = (clipBotPx - clipTopPx).roundToInt()
                )
            }
        }
    }
}
