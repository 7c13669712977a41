package com.galrotro.android.dagger

import com.galrotro.android.configuration.feature.RemoteConfigFeatureController
import com.galrotro.android.dagger.subcomponents.ShareAppActivityComponent
import com.galrotro.android.data.RxBinder
import com.galrotro.android.navigation.omnisearch.SearchControllerImpl
import com.galrotro.android.ui.activities.ShareAppActivity
import com.galrotro.android.ui.activities.ShareAppActivity_MembersInjector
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
     * Reads the app's remote config, whose fetch the remote config initializer starts; until it
     * activates, reads wait.
     */
    private val featureController: RemoteConfigFeatureController by lazy {
      RemoteConfigFeatureController(releaseMainComponentImpl.sgFirebaseRemoteConfig)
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
