package com.galrotro.android.ui.view

/**
 * Marks views that can wobble
 */
interface Wobbleable {
    fun wobble()
}
