/*
 * Holds an activity result contract either alone, before registration, or with its launcher once
 * registered; both states expose the contract, so callers can read it without checking the state.
 */
package com.galrotro.android.activityresult_effects

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract

sealed class RegistrationState<I, O> {
  abstract val contract: ActivityResultContract<I, O>

  data class Registered<I, O>(
    override val contract: ActivityResultContract<I, O>,
    val launcher: ActivityResultLauncher<I>,
  ) : RegistrationState<I, O>()

  data class Unregistered<I, O>(
    override val contract: ActivityResultContract<I, O>,
  ) : RegistrationState<I, O>()
}
