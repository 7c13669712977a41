/*
 * Builds the ComposeFeatureProvider that registers the user-edit screen. get() delegates to the
 * static provideUserEditScreenFeatureProvider, which creates a new anonymous provider on every
 * call. Each provider pairs a name, taken from UserEditPresentation's class name, with a function
 * that gets the screen's feature component from its accessor interface. The type arguments link
 * the presentation's dependencies (the runtime helper plus the provided effects) to that component
 * and to its accessor.
 */
package com.galrotro.android.account.di

import android.os.Parcelable
import com.galrotro.android.account.presentation.useredit.Message
import com.galrotro.android.account.presentation.useredit.Model
import com.galrotro.android.account.presentation.useredit.Props
import com.galrotro.android.account.presentation.useredit.UserEditPresentation
import com.galrotro.android.account.presentation.useredit.UserEditProvidedEffects
import com.galrotro.android.compose.view.core.PresentationDependencies
import com.galrotro.di.feature.ComposeFeatureProvider
import com.galrotro.oolong.android.OolongRuntimeHelper
import dagger.internal.Factory

public class AccountDagger_UserEditScreen_ComposeFeatureDiscoveryModule_ProvideUserEditScreenFeatureProviderFactory :
    Factory<ComposeFeatureProvider<*, *, *>> {
  /**
   * The result is widened to star projections, so callers of get() do not see the concrete type
   * arguments.
   */
  override fun get(): ComposeFeatureProvider<*, *, *> {
    return provideUserEditScreenFeatureProvider()
  }

  public companion object {
    @JvmStatic
    public fun provideUserEditScreenFeatureProvider(): ComposeFeatureProvider<PresentationDependencies<OolongRuntimeHelper<Message, Model, Props, Parcelable>, UserEditProvidedEffects>, AccountDagger_UserEditScreen_FeatureComponent, AccountDagger_UserEditScreen_FeatureComponentProvider> {
      // The name is the fully qualified class name, e.g.
      // "com.galrotro.android.account.presentation.useredit.UserEditPresentation". Moving or
      // renaming that class changes it.
      val providerName = UserEditPresentation::class.java.name
      return object :
          ComposeFeatureProvider<PresentationDependencies<OolongRuntimeHelper<Message, Model, Props, Parcelable>, UserEditProvidedEffects>, AccountDagger_UserEditScreen_FeatureComponent, AccountDagger_UserEditScreen_FeatureComponentProvider> {
        override val name: String = providerName

        /**
         * Only stores the lambda, so no component is created until a caller passes in the accessor
         * interface.
         */
        override val provideComponent:
            (AccountDagger_UserEditScreen_FeatureComponentProvider) ->
            AccountDagger_UserEditScreen_FeatureComponent = { provider: AccountDagger_UserEditScreen_FeatureComponentProvider ->
                provider.provideAccountDagger_UserEditScreen_FeatureComponent()
            }
      }
    }
  }
}
