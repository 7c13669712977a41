package com.galrotro.android.settings.view

sealed class SettingsItem {

    /**
     * Nullable, so an item may have no title at all.
     */
    abstract val title: String?
}
