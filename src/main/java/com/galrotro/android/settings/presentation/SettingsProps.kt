package com.galrotro.android.settings.presentation

sealed interface SettingsProps {
    /**
     * Each inner list is one card's rows; Loading has no resume callback.
     */
    data class Content(val cards: List<List<SettingsRowProps>>, val onScreenResumed: () -> Unit) : SettingsProps
    data object Loading : SettingsProps
}
