package com.galrotro.domain.view.extensions

import android.content.res.Configuration
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.savedstate.SavedStateRegistryOwner
import com.galrotro.android.compose.lifecycle.OnLifecycleEvent
import com.galrotro.domain.view.util.CommonSavedStateProvider
import com.galrotro.kotlin.ExplicitlyOwnedReadOnlyPropertyDelegate

/**
 * Invokes [onShown] whenever this fragment is resumed, except after a configuration change
 * that happened within [SIGNIFICANT_TIME_AWAY] of the last pause.
 */
fun Fragment.observeShownEventsForAnalytics(onShown: () -> Unit) {
  observeShownEventsForAnalytics(
    observerOwner = this,
    configuration = { resources.configuration },
    lifecycle = { lifecycle },
    savedStateRegistryOwner = this,
    onShown = onShown
  )
}

/**
 * Invokes [onShown] whenever this activity is resumed, except after a configuration change
 * that happened within [SIGNIFICANT_TIME_AWAY] of the last pause.
 */
fun ComponentActivity.observeShownEventsForAnalytics(onShown: () -> Unit) {
  observeShownEventsForAnalytics(
    observerOwner = this,
    configuration = { resources.configuration },
    lifecycle = { lifecycle },
    savedStateRegistryOwner = this,
    onShown = onShown
  )
}

/**
 * Invokes [onShown] whenever the composition's lifecycle is resumed, except after a configuration
 * change that happened within [SIGNIFICANT_TIME_AWAY] of the last pause.
 */
@Composable
public fun ObserveShownEventsForAnalytics(
  onShown: () -> Unit
) {
  // The resume check compares against this configuration value.
  val currentConfiguration = LocalConfiguration.current
  // Saved so the pause time and configuration hash survive recreation after a configuration
  // change. With nothing saved, it starts from the current configuration and the current time.
  val lastKnownState = rememberSaveable {
    mutableStateOf(
      ConfigurationState(
        hash = currentConfiguration.hashCode(),
        persistedAtEpochMilli = System.currentTimeMillis(),
      )
    )
  }

  OnLifecycleEvent { _, event ->
    when (event) {
      Lifecycle.Event.ON_RESUME -> {
        val currentHash = currentConfiguration.hashCode()
        val sameConfiguration = currentHash == lastKnownState.value.hash
        val timeSinceLastEvent = System.currentTimeMillis() - lastKnownState.value.persistedAtEpochMilli

        if (sameConfiguration) {
          // configuration unchanged since the last pause
          onShown()
        } else {
          // A changed configuration fires only if the last pause was more than 10 s ago. A
          // rotation followed by a resume 2 s later is not reported; a return after 15 s is.
          if (timeSinceLastEvent > SIGNIFICANT_TIME_AWAY) {
            onShown()
          }

          // remember the new configuration
          lastKnownState.value = lastKnownState.value.copy(
            hash = currentHash
          )
        }
      }
      Lifecycle.Event.ON_PAUSE -> {
        // Only the pause time changes here. The hash is updated only on resume, when a change is
        // seen.
        lastKnownState.value = lastKnownState.value.copy(
          persistedAtEpochMilli = System.currentTimeMillis()
        )
      }
      else -> Unit
    }
  }
}

/**
 * In milliseconds (10 s). The check uses a strict greater-than, so exactly 10 000 ms away does not
 * count.
 */
private const val SIGNIFICANT_TIME_AWAY = 10_000 // msec

// Keeps the last configuration hash and pause time in saved state so they survive recreation.
private fun observeShownEventsForAnalytics(
  observerOwner: Any,
  configuration: () -> Configuration,
  lifecycle: () -> Lifecycle,
  savedStateRegistryOwner: SavedStateRegistryOwner,
  onShown: () -> Unit
) {
  // The saved-state bundle and data keys are built from the owner's qualified class name.
  val propertyKey = observerOwner::class.java.kotlin.qualifiedName

  val savedState = CommonSavedStateProvider(
    savedStateRegistryOwner = savedStateRegistryOwner,
    bundleId = "${propertyKey}BundleId",
    dataId = "${propertyKey}DataId",
    provide = { ConfigurationState(hash = configuration().hashCode(), persistedAtEpochMilli = System.currentTimeMillis()) }
  )

  val persistedConfigurationState: ConfigurationState? by ExplicitlyOwnedReadOnlyPropertyDelegate(observerOwner, savedState)

  fun handleResume() {
    val currentHash = configuration().hashCode()

    val sameConfiguration = currentHash == persistedConfigurationState?.hash

    val timeSinceLastEvent = System.currentTimeMillis() - (persistedConfigurationState?.persistedAtEpochMilli ?: 0L)

    if (sameConfiguration) {
      // configuration unchanged since the last pause
      onShown()
    } else {
      // Same rule as the composable: after a change, fire only when away for more than 10 s. The
      // new hash is stored either way.
      if (timeSinceLastEvent > SIGNIFICANT_TIME_AWAY) {
        onShown()
      }

      // remember the new configuration
      savedState.setState(requireNotNull(savedState.getState()).copy(
        hash = currentHash
      ))
    }
  }

  fun recordPause() {
    savedState.setState(requireNotNull(savedState.getState()).copy(
      persistedAtEpochMilli = System.currentTimeMillis()
    ))
  }

  // Each call registers a new observer, so calling this twice on one owner adds two.
  lifecycle().addObserver(
    DispatchOnResume(::handleResume, ::recordPause)
  )
}
