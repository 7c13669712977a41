/*
 * Base for MvRx screens shown as bottom sheets: it keeps the MvRx view id across recreation
 * through the saved-state Bundle and redraws from state each time the sheet starts.
 */
package com.galrotro.android.mvrx

import android.os.Bundle

import androidx.lifecycle.LifecycleOwner

import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewId
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * An MvRx view shown as a [BottomSheetDialogFragment].
 */
public abstract class SgMvRxBottomSheetDialogFragment() : BottomSheetDialogFragment(),
  MvRxView {
  private val mvrxViewIdProperty = MvRxViewId()

  override val mvrxViewId: String by mvrxViewIdProperty

  /**
   * The view lifecycle owner is null before the view exists and after it is destroyed, so
   * subscriptions then fall back to the fragment itself.
   */
  public override val subscriptionLifecycleOwner: LifecycleOwner
    get() = viewLifecycleOwnerLiveData.value ?: this

  override fun onCreate(savedInstanceState: Bundle?) {
    // Restored before super.onCreate so the id already holds its saved value if anything during
    // creation reads mvrxViewId.
    mvrxViewIdProperty.restoreFrom(savedInstanceState)
    super.onCreate(savedInstanceState)
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    mvrxViewIdProperty.saveTo(outState)
  }

  override fun onStart() {
    super.onStart()
    postInvalidate()
  }

  override fun postInvalidate() {
    super.postInvalidate()
  }
}
