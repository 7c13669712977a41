package com.galrotro.android.settings.presentation

sealed interface SettingsProps {
    /**
     * The cards in display order; Loading has no resume callback.
     */
    data class Content(val cards: List<SettingsCards>, val onScreenResumed: () -> Unit) : SettingsProps
    data object Loading : SettingsProps
}
