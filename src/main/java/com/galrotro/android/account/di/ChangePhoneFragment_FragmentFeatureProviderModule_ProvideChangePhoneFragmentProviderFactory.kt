package com.galrotro.android.account.di

import com.galrotro.android.account.view.changephone.ChangePhoneFragment
import com.galrotro.di.feature.FragmentFeatureProvider
import dagger.internal.Factory

/**
 * Silences Kotlin warnings about internal declarations reached from this public class.
 */
@Suppress(
  "KotlinInternal",
  "KotlinInternalInJava",
)
/**
 * Hands out the ChangePhoneFragment feature provider; each get() builds a new instance.
 */
public class ChangePhoneFragment_FragmentFeatureProviderModule_ProvideChangePhoneFragmentProviderFactory :
    Factory<FragmentFeatureProvider<*, *, *>> {
  override fun `get`(): FragmentFeatureProvider<*, *, *> = provideChangePhoneFragmentProvider()

  public companion object {
    @JvmStatic
    public fun provideChangePhoneFragmentProvider(): ChangePhoneFragmentFeatureProvider {
      // The feature is registered under the fragment's class name.
      val name = checkNotNull(ChangePhoneFragment::class.qualifiedName)
      // Example name: "com.galrotro.android.account.view.changephone.ChangePhoneFragment". A null
      // qualifiedName makes checkNotNull throw IllegalStateException.
      return ChangePhoneFragmentFeatureProvider(name)
    }
  }
}
