/*
 * Dagger Factory for the remove-guests screen's OolongRuntimeHelper. The helper is typed over that
 * screen's message, model and props types, with Parcelable as its fourth parameter.
 */
package com.galrotro.parties.di

import android.os.Parcelable
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.parties.presentation.PartiesRemoveGuestsMessage
import com.galrotro.parties.presentation.PartiesRemoveGuestsModel
import com.galrotro.parties.presentation.PartiesRemoveGuestsProps
import dagger.internal.Factory

/**
 * Dagger asks this type for the helper wherever the remove-guests screen's runtime helper is
 * injected.
 */
public class PartiesRemoveGuestsFragmentDagger_ProvideRuntimeHelper_RuntimeHelperModule_ProvideOolongRuntimeHelperFactory :
    Factory<OolongRuntimeHelper<PartiesRemoveGuestsMessage, PartiesRemoveGuestsModel, PartiesRemoveGuestsProps,
    Parcelable>> {
  override fun `get`(): OolongRuntimeHelper<PartiesRemoveGuestsMessage, PartiesRemoveGuestsModel, PartiesRemoveGuestsProps,
      Parcelable> = throw NullPointerException()

  public companion object {
  }
}
