/*
 * Receives an account-linking click with its prompt type, UI origin, and optional display value
 * and prompt style.
 */
package com.galrotro.java.tracker

/**
 * Its effect service casts it to AnalyticsActionTrackerImpl.
 */
public interface OnUserAccountLinkingClickAction {
    fun onUserAccountLinkingClickAction(
        promptType: TsmEnumUserAccountLinkingPromptType,
        uiOrigin: TsmEnumUserAccountLinkingUiOrigin,
        displayValue: String? = null,
        promptStyleType: String? = null
    )
}
