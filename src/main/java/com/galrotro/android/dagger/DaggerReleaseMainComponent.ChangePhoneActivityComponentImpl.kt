/*
 * Injects the change phone screen and the phone verification fragment it hosts. The activity first
 * gets the root component's base activity fields and then a new ChangePhonePresenterImpl built
 * from application graph repositories and root providers. The fragment is passed straight to the
 * root component's own injector.
 */
package com.galrotro.android.dagger

import com.galrotro.android.GalroTroApplication
import com.galrotro.android.auth.core.logic.ObserveAuthUserLogic
import com.galrotro.android.auth.core.logic.UpdatePhoneNumberLogic
import com.galrotro.android.dagger.subcomponents.ChangePhoneActivityComponent
import com.galrotro.android.di.application.GalroTroApplicationGraph
import com.galrotro.android.phoneverification.PhoneVerificationFragment
import com.galrotro.android.rx.DefaultGalroTroAutoDispose
import com.galrotro.android.ui.activities.ChangePhoneActivity
import com.galrotro.android.ui.presenter.changephone.ChangePhonePresenterImpl
import com.galrotro.android.utilities.VerifiedPhoneCheckerImpl

  /**
   * Each injection builds its own presenter; account, auth and two-factor pieces come from the
   * application graph. The phone verification fragment is injected as the root graph does it.
   */
  internal class ChangePhoneActivityComponentImpl(
    val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
  ) : ChangePhoneActivityComponent {
    /**
     * Each call builds a fresh presenter, so injecting the same activity again replaces its
     * presenter instead of reusing the old one.
     */
    override fun inject(activity: ChangePhoneActivity) {
      // The cast throws ClassCastException if the root graph is any other GalroTroApplicationGraph
      // implementation.
      val galroTroApplicationGraph = releaseMainComponentImpl.galroTroApplicationGraph as GalroTroApplicationGraph.Impl
      // The auth repository is fetched once so that the auth-user observer and the phone-number
      // updater below both work on the same instance.
      val authRepository = galroTroApplicationGraph.provideAuthRepositoryProvider.invoke()
      releaseMainComponentImpl.injectBaseFragmentActivity(activity)
      activity.changePhonePresenter = ChangePhonePresenterImpl(
        ObserveAuthUserLogic.Impl(authRepository),
        UpdatePhoneNumberLogic.Impl(galroTroApplicationGraph.provideAccountRepository, authRepository),
        galroTroApplicationGraph.provideTwoFactorVerificationRepositoryProvider.value,
        VerifiedPhoneCheckerImpl(),
        releaseMainComponentImpl.analyticsProvider.get(),
        releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get(),
        DefaultGalroTroAutoDispose(galroTroApplicationGraph.application as GalroTroApplication),
      )
    }

    /**
     * No screen-specific bindings are added; the fragment gets exactly what the root injector
     * gives it.
     */
    override fun inject(target: PhoneVerificationFragment) {
      releaseMainComponentImpl.inject(target)
    }
  }
