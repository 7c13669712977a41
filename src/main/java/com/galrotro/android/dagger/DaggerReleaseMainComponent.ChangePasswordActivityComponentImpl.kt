/*
 * Injects the change-password activity. The base activity fields come first, then a crash reporter
 * and a logger, then a new presenter on each injection. The presenter combines the application
 * graph's auth, two-factor and account repositories with root-graph controllers, the graph's
 * coroutine IO dispatcher and Rx schedulers.
 */
package com.galrotro.android.dagger

import com.galrotro.android.GalroTroApplication
import com.galrotro.android.auth.core.logic.ObserveAuthUserLogic
import com.galrotro.android.dagger.subcomponents.ChangePasswordActivityComponent
import com.galrotro.android.di.application.GalroTroApplicationGraph
import com.galrotro.android.rx.DefaultGalroTroAutoDispose
import com.galrotro.android.ui.activities.ChangePasswordActivity
import com.galrotro.android.ui.presenter.changepassword.ChangePasswordPresenterImpl

  /**
   * Each injection builds its own presenter; account and two-factor pieces come from the
   * application graph.
   */
  internal class ChangePasswordActivityComponentImpl(
    val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
  ) : ChangePasswordActivityComponent {
    override fun inject(activity: ChangePasswordActivity) {
      val galroTroApplicationGraph = releaseMainComponentImpl.galroTroApplicationGraph as GalroTroApplicationGraph.Impl
      releaseMainComponentImpl.injectBaseFragmentActivity(activity)
      activity.crashReporter = releaseMainComponentImpl.provideCrashReporterProvider.get()
      activity.logger = releaseMainComponentImpl.provideLoggerProvider.get()
      // A new ObserveAuthUserLogic and autodispose helper are made on each injection. The
      // application cast throws ClassCastException unless the application is a
      // GalroTroApplication. The crash reporter provider is read again here, apart from the
      // activity's own field above.
      activity.changePasswordPresenter = ChangePasswordPresenterImpl(
        ObserveAuthUserLogic.Impl(galroTroApplicationGraph.provideAuthRepositoryProvider.invoke()),
        galroTroApplicationGraph.provideTwoFactorVerificationRepositoryProvider.value,
        galroTroApplicationGraph.provideAccountRepository,
        releaseMainComponentImpl.provideAuthControllerProvider.get(),
        releaseMainComponentImpl.provideAuthLoginControllerProvider.get(),
        releaseMainComponentImpl.provideCrashReporterProvider.get(),
        releaseMainComponentImpl.analyticsProvider.get(),
        galroTroApplicationGraph.ioDispatcher,
        releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get(),
        DefaultGalroTroAutoDispose(galroTroApplicationGraph.application as GalroTroApplication),
      )
    }
  }
