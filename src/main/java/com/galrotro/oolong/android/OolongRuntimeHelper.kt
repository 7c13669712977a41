package com.galrotro.oolong.android

import android.os.Parcelable
import androidx.savedstate.SavedStateRegistryOwner
import com.galrotro.coroutines.core.IoDispatcher
import com.galrotro.coroutines.core.MainDispatcher
import com.galrotro.coroutines.core.NoParallelismComputationDispatcher
import com.galrotro.oolong.core.OolongPresentation
import kotlinx.coroutines.Job
import oolong.runtime as oolongRuntime

/**
 * Holds an oolong runtime together with the render and view proxies it drives, so the runtime is
 * created once and torn down manually through [finalize].
 */
class OolongRuntimeHelper<Message : Any, Model : Any, Props : Any, SavedState : Parcelable>(
  private val presentation: OolongPresentation<Message, Model, Props>,
  private val runtimeContext: NoParallelismComputationDispatcher,
  private val renderContext: MainDispatcher,
  private val effectContext: IoDispatcher,
) {
  private var runtime: Job? = null
  var renderProxy: ReplayableRenderProxy<Props>? = null
    private set
  private var viewProxy: ModelCapturingViewProxy<Message, Model, Props>? = null

  fun configureViewAsObserver(
    owner: SavedStateRegistryOwner,
    saveState: (Model) -> SavedState?,
    initialModel: (SavedState?) -> Model,
    render: ((Props) -> Unit)?,
    key: String,
  ) {
    // Both proxies outlive a single call, so a new view can attach to the running runtime through
    // a new render callback.
    val renderProxy = renderProxy ?: ReplayableRenderProxy<Props>().also {
      this.renderProxy = it
    }

    val viewProxy = viewProxy ?: ModelCapturingViewProxy<Message, Model, Props>().also {
      it.view = presentation.view
      this.viewProxy = it
    }

    // State is saved from the last model the view saw, or from a fresh model if none was rendered yet.
    val savedStateProvider = OolongSavedStateProvider(
      owner,
      key,
      { viewProxy.lastModel ?: initialModel(null) },
      saveState,
    )

    renderProxy.render = render

    // The runtime is started only on the first call. Later calls only swap the render callback, so
    // a saved state is restored just once.
    if (runtime == null) {
      runtime = oolongRuntime(
        {
          // The saved state is read inside the init block, so restoring waits until the runtime
          // actually builds its first model.
          val model = initialModel(savedStateProvider.restoredState())
          model to presentation.init(model)
        },
        presentation.update,
        viewProxy,
        renderProxy,
        runtimeContext,
        renderContext,
        effectContext,
      )
    }
  }

  /**
   * Lets props through to the view again and replays the last ones it missed.
   */
  fun observeProps() {
    val proxy = renderProxy ?: return
    proxy.shouldDropProps = false
    proxy.lastProps?.let { proxy.render?.invoke(it) }
  }

  /**
   * Detaches the view's render callback; the runtime keeps running.
   */
  fun releaseObserver() {
    renderProxy?.apply {
      shouldDropProps = true
      render = null
    }
  }

  fun finalize() {
    val oldRuntime = runtime
    val oldView = viewProxy

    // The fields are cleared before cancelling, so a later configure call builds new proxies and a
    // new runtime even while the old one is still finishing.
    runtime = null
    viewProxy = null
    renderProxy = null

    // With no runtime to wait for, the view is released right away.
    if (oldRuntime == null) {
      oldView?.apply {
        view = null
        lastModel = null
      }
      return
    }

    // The view is only released once the cancelled runtime has completed.
    oldRuntime.cancel()
    oldRuntime.invokeOnCompletion {
      oldView?.apply {
        view = null
        lastModel = null
      }
    }
  }
}
