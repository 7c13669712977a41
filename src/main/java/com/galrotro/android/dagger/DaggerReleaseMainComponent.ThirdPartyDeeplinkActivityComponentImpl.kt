/*
 * Injects the third-party deep-link activity with the base activity fields and a startup presenter
 * held by this component. The presenter is built on the first inject and shared by every activity
 * injected through the same component. It normalizes incoming links through a controller that
 * holds a single link normalizer.
 */
package com.galrotro.android.dagger

import com.galrotro.android.dagger.subcomponents.ThirdPartyDeeplinkActivityComponent
import com.galrotro.android.deeplink.controller.DeeplinkNormalizationControllerImpl
import com.galrotro.android.deeplink.normalizer.AppsflyerLongDeeplinkNormalizer
import com.galrotro.android.rx.scheduler.SgSchedulers
import com.galrotro.android.ui.activities.ThirdPartyDeeplinkActivity
import com.galrotro.android.ui.presenter.startup.ThirdPartyStartupPresenterImpl
import com.google.common.collect.ImmutableSet

  /**
   * The base activity fields come from the root graph; each component builds one third-party
   * startup presenter, with the same link normalizer as the splash start.
   */
  internal class ThirdPartyDeeplinkActivityComponentImpl(
    val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
  ) : ThirdPartyDeeplinkActivityComponent {
    private val presenter by lazy {
      val app = releaseMainComponentImpl
      // The crash reporter provider is scoped at the root, so the normalizer and the presenter
      // receive the same instance.
      ThirdPartyStartupPresenterImpl(
        DeeplinkNormalizationControllerImpl(ImmutableSet.of(AppsflyerLongDeeplinkNormalizer(app.provideCrashReporterProvider.get()))),
        app.bindsDefaultPreferencesProvider.get(),
        app.provideLoggerProvider.get(),
        app.provideCrashReporterProvider.get(),
        app.provideNetworkStatusServiceProvider.get(),
        app.provideMParticleDeeplinkRegistryProvider.get(),
        SgSchedulers,
        app.rxSchedulerFactory2ImplProvider.get(),
      )
    }

    override fun inject(activity: ThirdPartyDeeplinkActivity) {
      releaseMainComponentImpl.injectBaseFragmentActivity(activity)
      // Reading the lazy builds the presenter on the first injection only; later injections reuse
      // it.
      activity.presenter = presenter
    }
  }
