/*
 * Closed set of trailing accessories for a settings item: none or a chevron.
 */
package com.galrotro.android.settings.presentation

sealed interface Accessory {
    data object None : Accessory
    data object Chevron : Accessory
}
