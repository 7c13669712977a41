/*
 * Builds effect blocks for the browse screen's location-permission prompt. Each method returns a
 * suspend lambda that runs in a CoroutineScope and receives a dispatch callback for Messages. The
 * eligibility block reads three flags on the IO dispatcher and dispatches one result message. The
 * persist block records that the prompt was seen, and the refresh block fetches the current
 * location through concrete implementations. MetroFactory constructs the class from providers.
 */
package com.galrotro.android.browse.presentation

import com.galrotro.android.onboarding.presentation.OnboardingRepository
import com.galrotro.coroutines.core.IoDispatcher
import com.galrotro.location.core.logic.GetCurrentLocationLogic
import com.galrotro.location.data.repository.LocationRepositoryImpl
import com.galrotro.permissions.core.logic.IsLocationPermissionGrantedLogic
import com.galrotro.permissions.core.repository.LocationPermissionPromptPersistence
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

@Inject
class BrowseLocationPermissionEffects(
  private val onboardingRepository: OnboardingRepository,
  private val promptPersistence: LocationPermissionPromptPersistence,
  private val isLocationPermissionGranted: IsLocationPermissionGrantedLogic,
  private val getCurrentLocation: GetCurrentLocationLogic,
  private val ioDispatcher: IoDispatcher,
) {
  // The prompt is shown only after onboarding, once, and while fine location is not yet granted.
  fun resolveEligibility(): suspend CoroutineScope.((Message) -> Unit) -> Unit = { dispatch ->
    val shouldShow = withContext(ioDispatcher) {
      // The && chain short-circuits: if onboarding has not been seen, the prompt flag and
      // permission are never read and the result is false.
      onboardingRepository.hasSeenOnboardingFlag &&
        !promptPersistence.hasSeenPrompt &&
        !isLocationPermissionGranted()
    }

    dispatch(Message.OnLocationPromptEligibilityResolved(shouldShow))
  }

  /**
   * Dispatches no message; it only writes the flag.
   */
  fun persistPromptSeen(): suspend CoroutineScope.((Message) -> Unit) -> Unit = {
    withContext(ioDispatcher) {
      // Once true, every later resolveEligibility dispatches false.
      promptPersistence.hasSeenPrompt = true
    }
  }

  // Requires the logic to be GetCurrentLocationLogic.Impl over LocationRepositoryImpl, otherwise a
  // cast throws.
  fun refreshCurrentLocation(): suspend CoroutineScope.((Message) -> Unit) -> Any? = {
    ((getCurrentLocation as GetCurrentLocationLogic.Impl).repository as LocationRepositoryImpl).getCurrentLocation()
  }

  class MetroFactory(
      @JvmField val onboardingRepository: Provider<OnboardingRepository>,
      @JvmField val promptPersistence: Provider<LocationPermissionPromptPersistence>,
      @JvmField val isLocationPermissionGranted: Provider<IsLocationPermissionGrantedLogic>,
      @JvmField val getCurrentLocation: Provider<GetCurrentLocationLogic>,
      @JvmField val ioDispatcher: Provider<IoDispatcher>,
  ) : Provider<BrowseLocationPermissionEffects> {
      /**
       * Each invoke calls every provider again and returns a new instance.
       */
      override fun invoke(): BrowseLocationPermissionEffects = BrowseLocationPermissionEffects(onboardingRepository(), promptPersistence(), isLocationPermissionGranted(), getCurrentLocation(), ioDispatcher())
  }
}
