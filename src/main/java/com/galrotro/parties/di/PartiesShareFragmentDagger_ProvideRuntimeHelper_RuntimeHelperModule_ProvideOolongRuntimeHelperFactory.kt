/*
 * Dagger Factory for the share screen's OolongRuntimeHelper. The helper is typed over the share
 * message and model, the share error-toast props, and Parcelable.
 */
package com.galrotro.parties.di

import android.os.Parcelable
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.parties.presentation.PartiesShareErrorToastProps
import com.galrotro.parties.presentation.PartiesShareMessage
import com.galrotro.parties.presentation.PartiesShareModel
import dagger.internal.Factory

/**
 * Dagger requests this type wherever the share screen's runtime helper is injected.
 */
public class PartiesShareFragmentDagger_ProvideRuntimeHelper_RuntimeHelperModule_ProvideOolongRuntimeHelperFactory :
    Factory<OolongRuntimeHelper<PartiesShareMessage, PartiesShareModel, PartiesShareErrorToastProps, Parcelable>> {
  override fun `get`(): OolongRuntimeHelper<PartiesShareMessage, PartiesShareModel, PartiesShareErrorToastProps, Parcelable>
      = throw NullPointerException()

  public companion object {
  }
}
