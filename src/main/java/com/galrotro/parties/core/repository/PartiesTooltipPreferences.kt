/*
 * Models tooltip preferences as either not yet loaded or sets of dismissed-event keys.
 */
package com.galrotro.parties.core.repository

public sealed interface PartiesTooltipPreferences {
    /**
     * This is a separate state from Preferences with empty sets.
     */
    public data object Uninitialized : PartiesTooltipPreferences

    public data class Preferences(
      val createTooltipDismissedEvents: Set<String>,
      val inviteTooltipDismissedEvents: Set<String>,
    ) : PartiesTooltipPreferences
}
