/*
 * Reads whether the location prompt was seen; the setter takes no value and can only mark it as
 * seen.
 */
package com.galrotro.android.utilities.preferences

interface LocationPromptPreferences {
    fun getHasSeenLocationPrompt(): Boolean
    fun setHasSeenLocationPrompt()
}
