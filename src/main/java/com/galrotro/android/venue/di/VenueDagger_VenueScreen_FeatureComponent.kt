/*
 * Declares the venue screen's feature component. Its FeatureComponent type argument pairs an
 * OolongRuntimeHelper over Message, Model, Props and Parcelable with VenueProvidedEffects, and a
 * nested Factory hands out instances.
 */
package com.galrotro.android.venue.di

import android.os.Parcelable
import com.galrotro.android.compose.view.core.PresentationDependencies
import com.galrotro.android.venue.presentation.Message
import com.galrotro.android.venue.presentation.Model
import com.galrotro.android.venue.presentation.Props
import com.galrotro.android.venue.presentation.VenueProvidedEffects
import com.galrotro.di.feature.FeatureComponent
import com.galrotro.oolong.android.OolongRuntimeHelper

public interface VenueDagger_VenueScreen_FeatureComponent :
  FeatureComponent<PresentationDependencies<OolongRuntimeHelper<Message, Model, Props, Parcelable>, VenueProvidedEffects>> {
  /**
   * Callers get the component only through this factory's single method, which takes no arguments.
   */
  public interface Factory {
    public fun
        provideVenueDagger_VenueScreen_FeatureComponent():
        VenueDagger_VenueScreen_FeatureComponent
  }
}
