package com.galrotro.android.dagger

import com.galrotro.android.configuration.SgFirebaseRemoteConfig
import com.galrotro.android.configuration.feature.RemoteConfigFeatureController
import com.galrotro.android.dagger.subcomponents.ShareAppActivityComponent
import com.galrotro.android.data.RxBinder
import com.galrotro.android.navigation.omnisearch.SearchControllerImpl
import com.galrotro.android.ui.activities.ShareAppActivity
import com.galrotro.android.ui.activities.ShareAppActivity_MembersInjector
import com.google.gson.Gson
import hu.akarnokd.rxjava.interop.RxJavaInterop

  /**
   * The share screen gets the base fields, a search controller, the remote-config feature
   * controller and its own binder for the link fetch.
   */
  internal class ShareAppActivityComponentImpl(
    val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
  ) : ShareAppActivityComponent {
    /**
     * Kept by the component, which outlives a configuration change, so a recreated activity can
     * rebind to a fetch still in flight.
     */
    private val rxBinder: RxBinder by lazy {
      val rxSchedulerFactory2 = releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get()
      RxBinder(
        ShareAppActivity::class.java.simpleName,
        releaseMainComponentImpl.logger,
        RxJavaInterop.toV1Scheduler(rxSchedulerFactory2.io()),
        RxJavaInterop.toV1Scheduler(rxSchedulerFactory2.main()),
        RxBinder.BinderTracker.NOOP,
      )
    }

    /**
     * Remote config is not in the app graph, so this screen starts its own fetch the way the
     * remote config initializer does; until it activates, reads wait, and a read that cannot start
     * fails.
     */
    private val featureController: RemoteConfigFeatureController by lazy {
      val remoteConfig = SgFirebaseRemoteConfig(releaseMainComponentImpl.logger, releaseMainComponentImpl.crashReporter, Gson())
      remoteConfig.initialize()
      RemoteConfigFeatureController(remoteConfig)
    }

    override fun inject(activity: ShareAppActivity) {
      releaseMainComponentImpl.injectBaseFragmentActivity(activity)
      ShareAppActivity_MembersInjector.create(
        { SearchControllerImpl(activity.sevenpackClient) },
        { featureController },
        { rxBinder },
      ).injectMembers(activity)
    }
  }
