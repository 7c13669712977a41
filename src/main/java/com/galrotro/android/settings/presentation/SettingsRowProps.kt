/*
 * Describes one settings row. Only title, accessory and onClick are required; the other fields
 * default to null.
 */
package com.galrotro.android.settings.presentation

data class SettingsRowProps(
    val title: String,
    val subtitle: String? = null,
    val leadingImage: Image? = null,
    val trailingText: String? = null,
    val accessory: Accessory,
    val onClick: () -> Unit,
)
