package com.galrotro.android.settings.view

sealed class SettingsItem {

    /**
     * Nullable, so an item may have no title at all.
     */
    abstract val title: String?

    /**
     * Runs what a tap on this item in a settings card does.
     */
    abstract fun onClick()
}
