package com.galrotro.parties.di

import dev.zacsweers.metro.AppScope
import android.os.Parcelable
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.parties.presentation.PartiesCreationMessage
import com.galrotro.parties.presentation.PartiesCreationModel
import com.galrotro.parties.presentation.PartiesCreationProps
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import dagger.Provides

@ContributesTo(AppScope::class)
@Module
class PartiesCreationFragmentDagger_ProvideRuntimeHelper_RuntimeHelperModule {
  /**
   * Builds a new PartiesCreationComponent on every call. With no scope annotation, each injection
   * receives its own runtime helper.
   */
  @Provides
  fun provideOolongRuntimeHelper(): OolongRuntimeHelper<
      PartiesCreationMessage,
      PartiesCreationModel,
      PartiesCreationProps,
      Parcelable> = PartiesCreationComponent().providesPartiesCreationRuntimeHelper()

}
