/*
 * Opens the primary performer page for the activity's event and then finishes the activity.
 */
package com.galrotro.android.ui.activities

import com.galrotro.contract.navigation.destination.PerformerNavDestination
import com.galrotro.domain.common.model.performer.ChangingImageSize

internal class NavigateToPerformerAction(private val provider: NoTicketsStateViewProvider) : () -> Unit {
    override fun invoke() {
        val activity = provider.activity
        val event = activity.event
        // Throws IllegalArgumentException when the event has no primary performer, before any
        // navigation or finish happens.
        val primaryPerformer = requireNotNull(event.primaryPerformer)
        val navigator = activity.navigator
        // The image size extra is null when the launching intent did not set it.
        val legacyNavDestination = PerformerNavDestination(
            PerformerNavDestination.PerformerArgs.ByPerformerObject(
                primaryPerformer,
                null,
                primaryPerformer.images,
                activity.intent.getParcelableExtra<ChangingImageSize>("com.galrotro.android.extraKeys.Transition.IMAGE_SIZE"),
            ),
        )

        navigator.navigate(legacyNavDestination)
        // Finished only after navigate returns, so the performer request is issued first.
        activity.finish()
    }
}
