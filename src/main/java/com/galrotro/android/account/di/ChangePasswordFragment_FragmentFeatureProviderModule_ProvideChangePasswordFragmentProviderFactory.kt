package com.galrotro.android.account.di

import com.galrotro.android.account.view.changepassword.ChangePasswordFragment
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
 * Hands out the ChangePasswordFragment feature provider; each get() builds a new instance.
 */
public class ChangePasswordFragment_FragmentFeatureProviderModule_ProvideChangePasswordFragmentProviderFactory :
    Factory<FragmentFeatureProvider<*, *, *>> {
  override fun `get`(): FragmentFeatureProvider<*, *, *> = provideChangePasswordFragmentProvider()

  public companion object {
    @JvmStatic
    public fun provideChangePasswordFragmentProvider(): ChangePasswordFragmentFeatureProvider {
      // The feature is registered under the fragment's class name.
      val name = checkNotNull(ChangePasswordFragment::class.qualifiedName)
      // Example name: "com.galrotro.android.account.view.changepassword.ChangePasswordFragment".
      // qualifiedName is null only for local or anonymous classes, and checkNotNull then throws
      // IllegalStateException.
      return ChangePasswordFragmentFeatureProvider(name)
    }
  }
}
