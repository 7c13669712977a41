/*
 * Carries one flag telling whether window insets should be applied.
 */
package com.galrotro.domain.common.ui

data class WindowInsetsConfig(
    val shouldApplyWindowInsets: Boolean,
)
