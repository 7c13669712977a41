/*
 * Accessors for two prompt flags, should-show and has-seen, each with a getter and a setter;
 * TermsAndConditionsPromptLogic reads them together.
 */
package com.galrotro.android.discovery

public interface TermsAndConditionsPromptPreferences {
    public fun setShouldShowTermsAndConditionsPrompt()
    public fun shouldShowTermsAndConditionsPrompt(): Boolean
    public fun hasSeenTermsAndConditionsPrompt(): Boolean
    public fun setHasSeenTermsAndConditionsPrompt()
}
