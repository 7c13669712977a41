/*
 * Handles a tap on the venue's track button. A signed-in user gets an untrack or track request
 * message, chosen from the current state. A signed-out user is taken to sign-in with the tracking
 * origin. The login check reads AuthControllerImpl.isLoggedIn through the same cast chain as the
 * event version.
 */
package com.galrotro.android.venue.presentation

import com.galrotro.android.auth.AuthControllerImpl
import com.galrotro.android.auth.core.logic.IsUserLoggedInLogic
import com.galrotro.android.auth.data.repository.AuthRepositoryImpl
import com.galrotro.contract.navigation.destination.AuthNavDestination
import com.galrotro.java.tracker.TsmEnumUserLoginUiOrigin
import com.galrotro.domain.common.model.venue.Venue
import kotlinx.coroutines.CoroutineScope
import oolong.Effect
import kotlinx.coroutines.withContext

/** Effect that tracks or untracks the venue, or sends the user to sign in first. */
internal fun VenueEffects.handleTrackClick(
  isTracking: Boolean,
  venue: Venue,
): Effect<Message> = { send ->
  if ((((isUserLoggedIn as IsUserLoggedInLogic.Impl).repository as AuthRepositoryImpl).authController as AuthControllerImpl).isLoggedIn) {
    // Being tracked already means the tap asks to stop tracking.
    if (isTracking) {
      send(Message.OnReadyToUntrack(venue))
    } else {
      send(Message.OnReadyToTrack(venue))
    }
  } else {
    // Navigator is called on the main dispatcher. Nothing is sent, so state is unchanged.
    withContext(mainDispatcher) {
      navigator.navigate(AuthNavDestination(AuthNavDestination.Args(tsmEnumUserLoginUiOrigin = TsmEnumUserLoginUiOrigin.TRACKING)))
    }
  }
}
