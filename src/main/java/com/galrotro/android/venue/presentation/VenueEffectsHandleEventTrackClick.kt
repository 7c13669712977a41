/*
 * Turns a tap on an event's track button into one of two outcomes. A signed-in user gets a message
 * that lets the update logic track or untrack the event. Anyone else is sent to the sign-in
 * screen. Login state is read directly from the auth controller, reached by casting through
 * isUserLoggedIn's implementation chain.
 */
package com.galrotro.android.venue.presentation

import com.galrotro.android.auth.AuthControllerImpl
import com.galrotro.android.auth.core.logic.IsUserLoggedInLogic
import com.galrotro.android.auth.data.repository.AuthRepositoryImpl
import com.galrotro.contract.navigation.destination.AuthNavDestination
import com.galrotro.java.tracker.TsmEnumUserLoginUiOrigin
import com.galrotro.domain.common.model.event.Event
import kotlinx.coroutines.CoroutineScope
import oolong.Effect
import kotlinx.coroutines.withContext

/** Effect that tracks or untracks the event, or sends the user to sign in first. */
internal fun VenueEffects.handleEventTrackClick(
  isTracking: Boolean,
  event: Event,
): Effect<Message> = { send ->
  if ((((isUserLoggedIn as IsUserLoggedInLogic.Impl).repository as AuthRepositoryImpl).authController as AuthControllerImpl).isLoggedIn) {
    // isTracking holds the current state, so true asks for the opposite action, untracking.
    if (isTracking) {
      send(Message.OnReadyToUntrackEvent(event))
    } else {
      send(Message.OnReadyToTrackEvent(event))
    }
  } else {
    // Navigation is switched to mainDispatcher. No message is sent, so the event's tracked state
    // stays as it was.
    withContext(mainDispatcher) {
      navigator.navigate(AuthNavDestination(AuthNavDestination.Args(tsmEnumUserLoginUiOrigin = TsmEnumUserLoginUiOrigin.TRACKING)))
    }
  }
}
