/*
 * Builds the change-email component through its Builder, which holds an optional email
 * verification deeplink until build(). Each inject(activity) then runs the base activity injection
 * and constructs a new ChangeEmailPresenterImpl over that deeplink. The presenter mixes
 * repositories from the application graph with root-graph providers.
 */
package com.galrotro.android.dagger

import com.galrotro.android.GalroTroApplication
import com.galrotro.android.auth.core.logic.UpdateEmailAddressLogic
import com.galrotro.android.dagger.subcomponents.ChangeEmailActivityComponent
import com.galrotro.android.di.application.GalroTroApplicationGraph
import com.galrotro.android.rx.DefaultGalroTroAutoDispose
import com.galrotro.android.ui.activities.ChangeEmailActivity
import com.galrotro.android.ui.presenter.changeemail.ChangeEmailPresenterImpl
import com.galrotro.android.ui.util.AuthErrorStringProvider
import com.galrotro.android.users.LegacyAccountRepositoryImpl
import com.galrotro.contract.navigation.destination.ChangeEmailNavDestination

  /**
   * Each injection builds its own presenter for the bound deeplink (none when absent); account,
   * auth and two-factor pieces come from the application graph.
   */
  internal class ChangeEmailActivityComponentImpl(
    val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
    val deeplink: ChangeEmailNavDestination.EmailVerificationDeeplink?,
  ) : ChangeEmailActivityComponent {
    override fun inject(activity: ChangeEmailActivity) {
      val galroTroApplicationGraph = releaseMainComponentImpl.galroTroApplicationGraph as GalroTroApplicationGraph.Impl
      releaseMainComponentImpl.injectBaseFragmentActivity(activity)
      // A null deeplink becomes EmailVerificationDeeplink.None, so the presenter never receives
      // null. On each injection the auth repository provider is invoked and the two-factor
      // repository is read through value. The scheduler provider is read twice, once for the
      // legacy account repository and once for the presenter.
      activity.changeEmailPresenter = ChangeEmailPresenterImpl(
        deeplink ?: ChangeEmailNavDestination.EmailVerificationDeeplink.None,
        releaseMainComponentImpl.provideAuthControllerProvider.get(),
        UpdateEmailAddressLogic.Impl(galroTroApplicationGraph.provideAccountRepository, galroTroApplicationGraph.provideAuthRepositoryProvider.invoke()),
        galroTroApplicationGraph.provideTwoFactorVerificationRepositoryProvider.value,
        LegacyAccountRepositoryImpl(
          releaseMainComponentImpl.provideCoreGalroTroApiProvider.get(),
          releaseMainComponentImpl.provideAuthControllerProvider.get(),
          releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get(),
        ),
        AuthErrorStringProvider(galroTroApplicationGraph.application),
        releaseMainComponentImpl.analyticsProvider.get(),
        releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get(),
        DefaultGalroTroAutoDispose(galroTroApplicationGraph.application as GalroTroApplication),
      )
    }

    class Builder(
      val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
    ) : ChangeEmailActivityComponent.Builder {
      /**
       * Stays null until deeplink() is called; build() then passes null, which inject maps to
       * None.
       */
      private var deeplink: ChangeEmailNavDestination.EmailVerificationDeeplink? = null

      override fun deeplink(deeplink: ChangeEmailNavDestination.EmailVerificationDeeplink?): ChangeEmailActivityComponent.Builder =
        apply { this.deeplink = deeplink }

      /**
       * The deeplink is copied into the component at this point, so later deeplink() calls on the
       * builder affect only components built afterwards.
       */
      override fun build(): ChangeEmailActivityComponent = ChangeEmailActivityComponentImpl(releaseMainComponentImpl, deeplink)
    }
  }
