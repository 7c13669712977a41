package com.galrotro.oolong.android.lifecycle

import android.os.Parcelable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.galrotro.oolong.android.OolongRuntimeHelper

/**
 * Ties a runtime's render proxy to a view host's lifecycle: props are rendered only while
 * resumed (the last ones are replayed on resume), and the runtime is finalized when the host is
 * destroyed for good, as [isFinishing] tells.
 */
class OolongLifecycleHandler<Message : Any, Model : Any, Props : Any, SavedState : Parcelable>(
  private val viewHost: OolongRuntimeHelper<Message, Model, Props, SavedState>,
  private val isFinishing: () -> Boolean,
) : LifecycleEventObserver {

  override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    when (event) {
      Lifecycle.Event.ON_RESUME -> {
        val proxy = viewHost.renderProxy ?: return
        proxy.shouldDropProps = false
        val savedProps = proxy.lastProps
        if (savedProps != null) {
          proxy.render?.invoke(savedProps)
        }
      }
      Lifecycle.Event.ON_PAUSE -> {
        viewHost.renderProxy?.shouldDropProps = true
      }
      Lifecycle.Event.ON_DESTROY -> {
        viewHost.renderProxy?.apply {
          shouldDropProps = true
          render = null
        }
        if (isFinishing()) {
          viewHost.finalize()
        }
        source.lifecycle.removeObserver(this)
      }
      else -> Unit
    }
  }
}
