/*
 * Declares a Dagger factory typed to supply the Panorama screen's OolongRuntimeHelper,
 * parameterized by PanoramaMessage, PanoramaModel and PanoramaProps, with Parcelable as the fourth
 * type argument; its companion object declares no members.
 */
package com.galrotro.android.panorama.di

import android.os.Parcelable

import com.galrotro.android.panorama.presentation.PanoramaMessage
import com.galrotro.android.panorama.presentation.PanoramaModel
import com.galrotro.android.panorama.presentation.PanoramaProps
import com.galrotro.oolong.android.OolongRuntimeHelper

import dagger.internal.Factory

public class PanoramaDagger_PanoramaScreen_RuntimeHelperModule_ProvideOolongRuntimeHelperFactory : Factory<OolongRuntimeHelper<PanoramaMessage, PanoramaModel, PanoramaProps, Parcelable>> {
  override fun `get`(): OolongRuntimeHelper<PanoramaMessage, PanoramaModel, PanoramaProps, Parcelable> = throw NullPointerException()

  public companion object
}
