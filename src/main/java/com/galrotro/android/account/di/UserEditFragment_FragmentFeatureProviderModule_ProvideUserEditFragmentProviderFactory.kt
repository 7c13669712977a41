/*
 * Dagger factory that builds a new UserEditFragmentFeatureProvider on every get call and names it
 * with UserEditFragment's fully qualified class name.
 */
package com.galrotro.android.account.di

import com.galrotro.android.account.view.useredit.UserEditFragment
import com.galrotro.di.feature.FragmentFeatureProvider
import dagger.internal.Factory

public class UserEditFragment_FragmentFeatureProviderModule_ProvideUserEditFragmentProviderFactory : Factory<FragmentFeatureProvider<*, *, *>> {
  /**
   * Returns the concrete provider widened to the star-projected interface type.
   */
  public override fun `get`(): FragmentFeatureProvider<*, *, *> = provideUserEditFragmentProvider()

  public companion object {
    @JvmStatic
    public fun provideUserEditFragmentProvider(): UserEditFragmentFeatureProvider =
        UserEditFragmentFeatureProvider(UserEditFragment::class.java.name)
  }
}
