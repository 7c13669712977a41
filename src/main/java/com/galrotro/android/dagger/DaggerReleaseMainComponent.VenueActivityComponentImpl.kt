package com.galrotro.android.dagger

import com.galrotro.android.dagger.modules.VenueActivityExtraHandlerModule
import com.galrotro.android.dagger.subcomponents.VenueActivityComponent
import com.galrotro.android.dagger.subcomponents.fragment.VenueFragmentComponent
import com.galrotro.android.ui.activities.VenueActivity
import com.galrotro.android.venue.view.fragment.VenueFragment
import com.galrotro.api.contract.GalroTroApiServices
import com.galrotro.android.di.application.GalroTroApplicationGraph
import com.galrotro.networking.di.factory.RetrofitApiFactory

  /** build() throws unless the intent's module was set, as the builder's contract says. */
  internal class VenueActivityComponentBuilder(
    val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
  ) : VenueActivityComponent.Builder {
    private var module: VenueActivityExtraHandlerModule? = null

    override fun venueActivityExtraHandlerModule(module: VenueActivityExtraHandlerModule): VenueActivityComponent.Builder =
      apply { this.module = module }

    override fun build(): VenueActivityComponent = VenueActivityComponentImpl(
      releaseMainComponentImpl,
      checkNotNull(module) { "VenueActivityExtraHandlerModule must be set" },
    )
  }

  /**
   * The base activity fields and the logger come from the root graph, the extra handler from the
   * intent's module over the venue service; the venue fragment takes its dependencies from the
   * activity graph, so it needs nothing injected here.
   */
  internal class VenueActivityComponentImpl(
    val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
    val venueActivityExtraHandlerModule: VenueActivityExtraHandlerModule,
  ) : VenueActivityComponent {
    override fun inject(activity: VenueActivity) {
      releaseMainComponentImpl.injectBaseFragmentActivity(activity)
      activity.logger = releaseMainComponentImpl.provideLoggerProvider.get()
      val retrofit = ((releaseMainComponentImpl.galroTroApplicationGraph as GalroTroApplicationGraph.Impl).standardApiFactory.defaultFactory as RetrofitApiFactory).retrofit
      activity.extraHandler = venueActivityExtraHandlerModule.provideEventExtraHandler(
        retrofit.create(GalroTroApiServices.VenueService::class.java),
        releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get(),
      )
    }

    override fun newVenueFragmentComponent(): VenueFragmentComponent = object : VenueFragmentComponent {
      override fun inject(fragment: VenueFragment) = Unit
    }
  }
