package com.galrotro.parties.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import com.galrotro.contract.navigation.destination.PartiesRemoveGuestsNavDestination
import com.galrotro.parties.view.compose.PartiesRemoveGuestsComposables

/**
 * The remove-guests screen as a host embeds it: the screen for [PartiesRemoveGuestsNavDestination.Args],
 * with the host's callbacks reachable below it through [LocalPartiesRemoveGuestsDependencies].
 */
public object PartiesRemoveGuests {

    /**
     * The customer id of a removed guest.
     */
    @JvmInline
    public value class CustomerId(public val value: Long)

    /**
     * [onClose] leaves the screen; [onRemoveGuests] gets the customer ids of the guests just removed.
     */
    public class Dependencies(
        public val onClose: () -> Unit,
        public val onRemoveGuests: (List<CustomerId>) -> Unit,
    )

    @Composable
    public operator fun invoke(
        args: PartiesRemoveGuestsNavDestination.Args,
        dependencies: Dependencies,
    ) {
        CompositionLocalProvider(LocalPartiesRemoveGuestsDependencies provides dependencies) {
            PartiesRemoveGuestsComposables.Screen(args)
        }
    }
}

/**
 * The host's callbacks of the remove-guests screen; null outside [PartiesRemoveGuests].
 */
public val LocalPartiesRemoveGuestsDependencies = staticCompositionLocalOf<PartiesRemoveGuests.Dependencies?> { null }
