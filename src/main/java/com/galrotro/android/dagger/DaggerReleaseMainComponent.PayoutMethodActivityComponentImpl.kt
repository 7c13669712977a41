package com.galrotro.android.dagger

import com.galrotro.android.dagger.subcomponents.PayoutMethodActivityComponent
import com.galrotro.android.data.RxBinder
import com.galrotro.android.ui.activities.PayoutMethodActivity
import com.galrotro.android.ui.activities.PayoutMethodActivity_MembersInjector
import hu.akarnokd.rxjava.interop.RxJavaInterop

  /**
   * The payout method screen gets the base fields, the legacy auth controller and payout method
   * store of the main component, and its own binder for the load and save requests.
   */
  internal class PayoutMethodActivityComponentImpl(
    val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
  ) : PayoutMethodActivityComponent {
    /**
     * Kept by the component, which outlives a configuration change, so a recreated activity can
     * rebind to a request still in flight.
     */
    private val rxBinder: RxBinder by lazy {
      val rxSchedulerFactory2 = releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get()
      RxBinder(
        PayoutMethodActivity::class.java.simpleName,
        releaseMainComponentImpl.logger,
        RxJavaInterop.toV1Scheduler(rxSchedulerFactory2.io()),
        RxJavaInterop.toV1Scheduler(rxSchedulerFactory2.main()),
        RxBinder.BinderTracker.NOOP,
      )
    }

    override fun inject(activity: PayoutMethodActivity) {
      releaseMainComponentImpl.injectBaseFragmentActivity(activity)
      PayoutMethodActivity_MembersInjector.create(
        { activity.sevenpackClient },
        { releaseMainComponentImpl.legacyAuthControllerProvider.get() },
        { releaseMainComponentImpl.legacyPayoutMethodStoreProvider.get() },
        { releaseMainComponentImpl.logger },
        { rxBinder },
      ).injectMembers(activity)
    }
  }
