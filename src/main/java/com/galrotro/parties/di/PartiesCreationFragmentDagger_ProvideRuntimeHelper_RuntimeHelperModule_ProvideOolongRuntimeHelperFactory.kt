package com.galrotro.parties.di

import android.os.Parcelable
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.parties.presentation.PartiesCreationMessage
import com.galrotro.parties.presentation.PartiesCreationModel
import com.galrotro.parties.presentation.PartiesCreationProps
import dagger.internal.Factory
import dagger.internal.Preconditions.checkNotNullFromProvides

public class PartiesCreationFragmentDagger_ProvideRuntimeHelper_RuntimeHelperModule_ProvideOolongRuntimeHelperFactory : Factory<OolongRuntimeHelper<PartiesCreationMessage, PartiesCreationModel, PartiesCreationProps, Parcelable>> {
  /**
   * Creates a new module instance on each get(), so every call yields a separately built runtime
   * helper. No caching happens here.
   */
  override fun `get`(): OolongRuntimeHelper<PartiesCreationMessage, PartiesCreationModel,
      PartiesCreationProps, Parcelable> =
      PartiesCreationFragmentDagger_ProvideRuntimeHelper_RuntimeHelperModule().provideOolongRuntimeHelper()

  public companion object {
    // create takes no providers because the module has no dependencies.
    @JvmStatic
    public
        fun
        create():
        PartiesCreationFragmentDagger_ProvideRuntimeHelper_RuntimeHelperModule_ProvideOolongRuntimeHelperFactory
        =
        PartiesCreationFragmentDagger_ProvideRuntimeHelper_RuntimeHelperModule_ProvideOolongRuntimeHelperFactory()

    // checkNotNullFromProvides throws if the module returns null, which enforces the non-null
    // @Provides contract at this call site.
    @JvmStatic
    public
        fun
        provideOolongRuntimeHelper():
        OolongRuntimeHelper<PartiesCreationMessage, PartiesCreationModel, PartiesCreationProps,
        Parcelable> =
        checkNotNullFromProvides(PartiesCreationFragmentDagger_ProvideRuntimeHelper_RuntimeHelperModule().provideOolongRuntimeHelper())
  }
}
