/*
 * Hooks a fragment into an Oolong runtime helper: the helper first gets the mapping lambdas and a
 * fixed bundle key, then a lifecycle observer is added.
 */
package com.galrotro.oolong.fragment

import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.oolong.android.lifecycle.OolongLifecycleHandler

public fun <Message : Any, Model : Any, Props : Any, SavedState : Parcelable> Fragment.attachToOolongRuntime(
  oolongRuntimeHelper: OolongRuntimeHelper<Message, Model, Props, SavedState>,
  mapViewCommand: (Model) -> SavedState?,
  mapViewMessage: (SavedState?) -> Model,
  mapViewModel: (Props) -> Unit
) {
  oolongRuntimeHelper.configureViewAsObserver(this, mapViewCommand, mapViewMessage, mapViewModel, "RuntimeHelperSavedStateBundle")
  // The lambda is evaluated whenever the handler calls it, not at attach time, so it reflects the
  // fragment's state at that moment.
  lifecycle.addObserver(OolongLifecycleHandler(oolongRuntimeHelper) { this.isRemovingOrHostFinishing() })
}

/**
 * A fragment whose activity is null yields false here, because null == true is false.
 */
public fun Fragment.isRemovingOrHostFinishing(): Boolean =
  this.isRemoving || this.activity?.isFinishing == true
