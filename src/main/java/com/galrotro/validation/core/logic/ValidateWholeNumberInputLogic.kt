/*
 * Holds the shared digits-only pattern, one or more characters 0–9 with nothing else, and
 * contributes an Impl binding to AppScope.
 */
package com.galrotro.validation.core.logic

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.binding

public interface ValidateWholeNumberInputLogic {
    public companion object {
        public val WHOLE_NUMBER_REGEX: Regex = "^[0-9]+$".toRegex()
    }

    @ContributesBinding(
        scope = AppScope::class, 
        binding = binding<ValidateWholeNumberInputLogic>()
    )
    public class Impl : ValidateWholeNumberInputLogic
}
