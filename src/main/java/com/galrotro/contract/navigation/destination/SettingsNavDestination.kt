package com.galrotro.contract.navigation.destination

/**
 * The Settings destination; ShowEmailChangedSnackbar also carries the new email to announce.
 */
public sealed interface SettingsNavDestination : AppDestination {

    public data object Default : SettingsNavDestination

    public data class ShowEmailChangedSnackbar(
        public val email: String,
    ) : SettingsNavDestination
}
