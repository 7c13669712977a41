/*
 * Decides whether to show the terms-and-conditions prompt by checking a remote flag and two stored
 * preferences. If all checks pass, it hands the parsed effective date to the caller's display
 * callback.
 */
package com.galrotro.android.discovery

import com.galrotro.android.experimentation.Flagging
import com.galrotro.android.experimentation.decide
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TermsAndConditionsPromptLogic(
    private val flagging: Flagging,
    private val preferences: TermsAndConditionsPromptPreferences,
) {
    fun tryShowTermsAndConditionsPrompt(
        showTermsAndConditionsPrompt: (effectiveDate: Date, setTermsAndConditionsPromptShown: () -> Unit) -> Unit,
    ) {
        val decision = flagging.decide(
            flag = Flagging.Flag.ShowsTermsAndConditionsCallout,
            context = emptyMap(),
            defaultVariationKey = "off",
        )
        // Any variation key other than exactly "on" stops here, including the "off" default.
        if (decision.variationKey != "on") return
        // Both conditions are required: the should-show flag must be set and the seen flag must
        // still be unset.
        if (!preferences.hasSeenTermsAndConditionsPrompt() && preferences.shouldShowTermsAndConditionsPrompt()) {
            // The effective_date must be a string variable in yyyy-MM-dd form. If it is missing or
            // is another variable type, the method returns without showing anything.
            val effectiveDate = (decision.variableKeyToValueMap["effective_date"] as? Flagging.Variable.StringVar)
                ?.value
                ?.let { SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(it) }
                ?: return

            // The seen flag is recorded only when the caller invokes the setter it is passed. A
            // prompt that is never actually displayed therefore stays eligible next time.
            showTermsAndConditionsPrompt(effectiveDate, preferences::setHasSeenTermsAndConditionsPrompt)
        }
    }
}
