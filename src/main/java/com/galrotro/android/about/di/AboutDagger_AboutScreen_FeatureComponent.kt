/*
 * Declares a feature component for the About screen whose dependency type pairs an Oolong runtime
 * helper, typed by Message, Model, Props and Parcelable, with AboutProvidedEffects; a nested
 * factory creates it without arguments.
 */
package com.galrotro.android.about.di

import android.os.Parcelable
import com.galrotro.android.about.presentation.AboutProvidedEffects
import com.galrotro.android.about.presentation.Message
import com.galrotro.android.about.presentation.Model
import com.galrotro.android.about.presentation.Props
import com.galrotro.android.compose.view.core.PresentationDependencies
import com.galrotro.di.feature.FeatureComponent
import com.galrotro.oolong.android.OolongRuntimeHelper

interface AboutDagger_AboutScreen_FeatureComponent :
  FeatureComponent<PresentationDependencies<OolongRuntimeHelper<Message, Model, Props, Parcelable>, AboutProvidedEffects>> {

  interface Factory {
    fun provideAboutDagger_AboutScreen_FeatureComponent(
    ): AboutDagger_AboutScreen_FeatureComponent
  }
}
