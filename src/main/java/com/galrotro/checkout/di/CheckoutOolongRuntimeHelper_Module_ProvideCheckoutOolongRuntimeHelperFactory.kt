/*
 * Dagger Factory typed to supply the checkout OolongRuntimeHelper, parameterised by
 * CheckoutMessage, Model, CheckoutProps and Parcelable. Its companion object holds no members.
 */
package com.galrotro.checkout.di

import android.os.Parcelable
import com.galrotro.checkout.presentation.CheckoutMessage
import com.galrotro.checkout.presentation.Model
import com.galrotro.checkout.presentation.props.CheckoutProps
import com.galrotro.oolong.android.OolongRuntimeHelper
import dagger.internal.Factory

internal class CheckoutOolongRuntimeHelper_Module_ProvideCheckoutOolongRuntimeHelperFactory :
    Factory<OolongRuntimeHelper<CheckoutMessage, Model, CheckoutProps, Parcelable>> {
  override fun get(): OolongRuntimeHelper<CheckoutMessage, Model, CheckoutProps, Parcelable> =
      throw NullPointerException()

  public companion object
}
