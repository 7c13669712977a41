/*
 * A lifecycle observer that forwards only resume and pause events to its two callbacks. On destroy
 * it removes itself from the owner's lifecycle, so nothing else is needed to unregister it.
 */
package com.galrotro.domain.view.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class DispatchOnResume(
  private val onResumed: () -> Unit,
  private val onPaused: () -> Unit
) : LifecycleEventObserver {
  override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    when (event) {
      // Listed so the when covers every Lifecycle.Event, and these events do nothing.
      Lifecycle.Event.ON_CREATE, Lifecycle.Event.ON_START, Lifecycle.Event.ON_STOP, Lifecycle.Event.ON_ANY -> return
      Lifecycle.Event.ON_RESUME -> onResumed()
      Lifecycle.Event.ON_PAUSE -> onPaused()
      Lifecycle.Event.ON_DESTROY -> source.lifecycle.removeObserver(this)
    }
  }
}
