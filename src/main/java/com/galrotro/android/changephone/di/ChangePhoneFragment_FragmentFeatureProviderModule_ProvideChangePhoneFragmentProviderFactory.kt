/*
 * Supplies the change-phone fragment's FragmentFeatureProvider to Dagger by calling the module's
 * provider method and rejecting a null result.
 */
package com.galrotro.android.changephone.di

import com.galrotro.di.feature.FragmentFeatureProvider
import dagger.internal.Factory
import dagger.internal.Preconditions

public class ChangePhoneFragment_FragmentFeatureProviderModule_ProvideChangePhoneFragmentProviderFactory : Factory<FragmentFeatureProvider<*, *, *>> {
   public override fun get(): FragmentFeatureProvider<*, *, *> = provideChangePhoneFragmentProvider()

   public companion object {
      // Static so the provider can be obtained without a factory instance; checkNotNull throws if
      // the module returns null.
      @JvmStatic
      public fun provideChangePhoneFragmentProvider(): FragmentFeatureProvider<*, *, *> =
         Preconditions.checkNotNull(ChangePhoneFragment_FragmentFeatureProviderModule.provideChangePhoneFragmentProvider())
   }
}
