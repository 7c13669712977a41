package com.galrotro.android.bulkticketsale.view

/**
 * Look of the currency selector pill: Primary sits on dark content (translucent white fill),
 * Secondary on light content (secondary button fill with a border).
 */
internal enum class CurrencySelectorStyle {
    Primary,
    Secondary,
}
