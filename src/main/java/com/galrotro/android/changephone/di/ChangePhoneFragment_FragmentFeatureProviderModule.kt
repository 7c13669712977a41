/*
 * Anvil contributes this module to the Any scope. Its single static provides method binds
 * ChangePhoneFragmentFeatureProvider as a FragmentFeatureProvider.
 */
package com.galrotro.android.changephone.di

import com.galrotro.android.changephone.view.ChangePhoneFragment
import com.galrotro.di.feature.FragmentFeatureProvider
import com.squareup.anvil.annotations.ContributesTo
import dagger.Provides

@ContributesTo(Any::class)
@dagger.Module
public class ChangePhoneFragment_FragmentFeatureProviderModule {
  /**
   * Class.java.name is the JVM binary name. For a nested class it uses '$' before the nested part,
   * where Kotlin's qualifiedName, used for the screen provider, uses '.'.
   */
  public companion object {
    /**
     * The feature is registered under the fragment's class name.
     */
    @Provides
    @JvmStatic
    public fun provideChangePhoneFragmentProvider(): FragmentFeatureProvider<*, *, *> =
      ChangePhoneFragmentFeatureProvider(ChangePhoneFragment::class.java.name)
  }
}
