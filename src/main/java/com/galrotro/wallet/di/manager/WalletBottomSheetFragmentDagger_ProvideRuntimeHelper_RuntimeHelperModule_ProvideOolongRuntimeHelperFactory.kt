/*
 * Implements Dagger's Factory contract for an OolongRuntimeHelper typed on the wallet manager
 * presentation's Message, Model and Props, with Parcelable as the fourth type argument. Its get()
 * throws NullPointerException on every call, so it never yields a helper, and its companion object
 * is empty.
 */
package com.galrotro.wallet.di.manager

import android.os.Parcelable
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.wallet.presentation.WalletManagerPresentation
import dagger.internal.Factory

public class WalletBottomSheetFragmentDagger_ProvideRuntimeHelper_RuntimeHelperModule_ProvideOolongRuntimeHelperFactory :
    Factory<OolongRuntimeHelper<WalletManagerPresentation.Message, WalletManagerPresentation.Model, WalletManagerPresentation.Props, Parcelable>> {
  public override fun
      get(): OolongRuntimeHelper<WalletManagerPresentation.Message, WalletManagerPresentation.Model, WalletManagerPresentation.Props, Parcelable> =
      throw NullPointerException()

  public companion object
}
