package com.galrotro.android.design.compose.component.bottomsheet

/**
 * The tone of a confirmation sheet: Standard, or Critical for a destructive or risky action, which
 * sets the icon on a critical background.
 */
enum class DesignSystemConfirmationBottomSheetStyle {
    Standard,
    Critical,
}
