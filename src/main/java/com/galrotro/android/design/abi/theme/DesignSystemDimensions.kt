package com.galrotro.android.design.abi.theme

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Provides the current [DesignSystemDimensions]; a value must be supplied by the theme.
 */
val LocalDimensions = staticCompositionLocalOf<DesignSystemDimensions> { error("No DesignSystemDimensions provided") }

public data class DesignSystemDimensions(
    /**
     * The spatial token palette
     */
    public val palette: SpatialTokenPalette,

    /**
     * The default horizontal margin for the content.
     */
    public val contentHorizontalMargin: Dp = 20.dp,

    /**
     * The default vertical margin for the content.
     */
    public val contentVerticalMargin: Dp,

    /**
     * The narrowest default spacing between 2 pieces of content.
     */
    public val contentHorizontalSpacingSmall: Dp,

    /**
     * The default spacing between 2 pieces of content.
     * This is typically the horizontal spacing between buttons and other interactable components.
     */
    public val contentHorizontalSpacing: Dp = 8.dp,

    /**
     * The narrowest default vertical spacing between 2 pieces of content.
     */
    public val contentVerticalSpacingSmall: Dp = 8.dp,

    /**
     * The default vertical spacing between 2 pieces of content.
     */
    public val contentVerticalSpacingStandard: Dp,

    /**
     * The medium vertical spacing between 2 pieces of content.
     * This is typically the vertical spacing between a label and an input or chip group.
     */
    public val contentVerticalSpacingMedium: Dp,

    /**
     * The large vertical spacing between 2 pieces of content.
     * This is typically the vertical spacing between a headline and the content below it.
     */
    public val contentVerticalSpacingLarge: Dp,

    /**
     * The default vertical spacing between 2 groups of content.
     */
    public val contentVerticalSpacingGrouped: Dp,

    /**
     * The default border width for buttons in the Active state of the design system
     */
    public val buttonBorderWidthActive: Dp = 1.dp,

    /**
     * The default border width for buttons in the Inactive state of the design system
     */
    public val buttonBorderWidthInactive: Dp = 1.dp,

    /**
     * The default border width for buttons in the Disabled state of the design system
     */
    public val buttonBorderWidthDisabled: Dp = 1.dp,

    /**
     * The default border width for buttons in the focused state
     */
    public val buttonBorderWidthFocused: Dp = 1.dp,

    /**
     * The default border width gap for buttons in the focused state
     */
    public val buttonBorderWidthFocusedGap: Dp = 2.dp,

    /**
     * The default border width exterior border for buttons in the focused state
     */
    public val buttonBorderWidthFocusedExterior: Dp = 2.dp,

    /**
     * The default horizontal content margins for small buttons
     */
    public val buttonSmallHorizontalContentMargin: Dp,

    /**
     * The default vertical content margins for small buttons
     */
    public val buttonSmallVerticalContentMargin: Dp = 8.dp,

    /**
     * The default horizontal padding for medium buttons
     */
    public val buttonMediumHorizontalContentMargin: Dp = 20.dp,

    /**
     * The default vertical padding for medium buttons
     */
    public val buttonMediumVerticalContentMargin: Dp = 10.dp,

    /**
     * The default horizontal padding for large buttons
     */
    public val buttonLargeHorizontalContentMargin: Dp,

    /**
     * The default vertical padding for large buttons
     */
    public val buttonLargeVerticalContentMargin: Dp,

    /**
     * The inset size for icons within checkboxes
     */
    public val checkboxIconInset: Dp = 4.dp,

    /**
     * The size for icons within checkboxes
     */
    public val checkboxIconSize: Dp = 12.dp,

    /**
     * The default border width for icon buttons in the Active state of the design system
     */
    public val iconButtonBorderWidthActive: Dp = 1.dp,

    /**
     * The default border width for icon buttons in the Inactive state of the design system
     */
    public val iconButtonBorderWidthInactive: Dp = 0.dp,

    /**
     * The default border width for icon buttons in the Disabled state of the design system
     */
    public val iconButtonBorderWidthDisabled: Dp = 0.dp,

    /**
     * The default border width for icon buttons in the focused state
     */
    public val iconButtonBorderWidthFocused: Dp = 1.dp,

    /**
     * The default border width gap for icon buttons in the focused state
     */
    public val iconButtonBorderWidthFocusedGap: Dp = 2.dp,

    /**
     * The default border width exterior border for icon buttons in the focused state
     */
    public val iconButtonBorderWidthFocusedExterior: Dp = 2.dp,

    /**
     * The default horizontal padding for small icon buttons
     */
    public val iconButtonSmallHorizontalContentMargin: Dp = 10.dp,

    /**
     * The default size for small icon buttons
     */
    public val iconButtonSizeSmall: Dp,

    /**
     * The default vertical padding for small icon buttons
     */
    public val iconButtonSmallVerticalContentMargin: Dp = 10.dp,

    /**
     * The default horizontal padding for medium icon buttons
     */
    public val iconButtonMediumHorizontalContentMargin: Dp = 12.dp,

    /**
     * The default size for a medium icon button
     */
    public val iconButtonSizeMedium: Dp,

    /**
     * The default vertical padding for medium icon buttons
     */
    public val iconButtonMediumVerticalContentMargin: Dp = 12.dp,

    /**
     * The default horizontal padding for large icon buttons
     */
    public val iconButtonLargeHorizontalContentMargin: Dp,

    /**
     * The default size for a large icon button
     */
    public val iconButtonSizeLarge: Dp,

    /**
     * The default vertical padding for large icon buttons
     */
    public val iconButtonLargeVerticalContentMargin: Dp,

    /**
     * The default border width in the Active state of the design system
     */
    public val textFieldBorderWidthActive: Dp = 2.dp,

    /**
     * The default border width in the Inactive state of the design system
     */
    public val textFieldBorderWidthInactive: Dp = 1.dp,

    /**
     * The default border width in the Disabled state of the design system
     */
    public val textFieldBorderWidthDisabled: Dp = 1.dp,

    /**
     * The default border width for text fields in the focused state
     */
    public val textFieldBorderWidthFocused: Dp = 1.dp,

    /**
     * The default border width gap for text fields in the focused state
     */
    public val textFieldBorderWidthFocusedGap: Dp = 2.dp,

    /**
     * The default border width exterior border for text fields in the focused state
     */
    public val textFieldBorderWidthFocusedExterior: Dp = 3.dp,

    /**
     * The default border width for cards in the Active state of the design system
     */
    public val cardBorderWidthActive: Dp = 1.dp,

    /**
     * The default border width for cards in the Inactive state of the design system
     */
    public val cardBorderWidthInactive: Dp = 0.dp,

    /**
     * The default border width for cards in the Disabled state of the design system
     */
    public val cardBorderWidthDisabled: Dp = 1.dp,

    /**
     * The default border width for cards in the focused state
     */
    public val cardBorderWidthFocused: Dp = 1.dp,

    /**
     * The default border width gap for cards in the focused state
     */
    public val cardBorderWidthFocusedGap: Dp = 2.dp,

    /**
     * The default border width exterior border for cards in the focused state
     */
    public val cardBorderWidthFocusedExterior: Dp = 2.dp,

    /**
     * The default content padding for cards
     */
    public val cardContentPadding: Dp,

    /**
     * The default border width focused for list items
     */
    public val listItemBorderWidthFocused: Dp = 2.dp,

    /**
     * The default horizontal margin for list items
     */
    public val listItemHorizontalContentMargin: Dp = 12.dp,

    /**
     * The vertical margin for list items
     */
    public val listItemVerticalContentMargin: Dp = 12.dp,

    /**
     * The horizontal spacing for list items
     */
    public val listItemHorizontalContentSpacing: Dp,

    /**
     * The default padding for alerts
     */
    public val alertContentPadding: Dp = 12.dp,

    /**
     * The default height for medium illustrations
     */
    public val mediumIllustrationHeight: Dp = 256.dp,

    /**
     * The default width for medium illustrations
     */
    public val mediumIllustrationWidth: Dp = 256.dp,

    /**
     * The default aspect ratio for maps
     */
    public val aspectRatioMap: Float = 1.7f,

    /**
     * The default extra horizontal spacing for content
     */
    public val contentExtraHorizontalSpacing: Dp = 0.dp,

    /**
     * The default [AppBar] minimum height
     */
    public val appBarMinimumHeight: Dp,

    /**
     * Surface elevation none
     */
    public val surfaceElevationNone: Dp = 0.dp,

    /**
     * Surface elevation small
     */
    public val surfaceElevationSmall: Dp = 2.dp,

    /**
     * Surface elevation standard
     */
    public val surfaceElevationStandard: Dp = 4.dp,

    /**
     * Surface elevation medium
     */
    public val surfaceElevationMedium: Dp = 12.dp,

    /**
     * Surface elevation large
     */
    public val surfaceElevationLarge: Dp = 20.dp,

    /**
     * The default size for squircle icons
     */
    public val squircleIconSize: Dp,

    /**
     * The aspect ratio for event ticket header images
     */
    public val eventTicketsHeaderAspectRatio: Float = 0.953f,

    /**
     * The horizontal padding for segmented control text
     */
    public val segmentedControlHorizontalTextPadding: Dp = 12.dp,

    /**
     * The vertical padding for segmented control text
     */
    public val segmentedControlVerticalTextPadding: Dp,
) {
    /**
     * The layout margins around content: the content margins on each axis.
     */
    public val layoutMargins: PaddingValues
        get() = PaddingValues(horizontal = contentHorizontalMargin, vertical = contentVerticalMargin)

    /**
     * The 8dp spacing token.
     */
    public val spacing8: Dp
        get() = 8.dp

    /**
     * The 20dp spacing token.
     */
    public val spacing20: Dp
        get() = 20.dp

    /**
     * The spacing between an icon and the text beside it.
     */
    public val iconTextSpacing: Dp
        get() = 8.dp
}
