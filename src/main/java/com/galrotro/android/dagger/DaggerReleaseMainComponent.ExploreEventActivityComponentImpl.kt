/*
 * Wires the explore screen in three levels. The activity component only creates instance
 * components. Each instance component injects the activity and creates fragment components, and
 * each fragment component injects an ExploreEventFragment. All three levels hold only the root
 * component, so every binding comes from it except the two paginators. The fragment component
 * creates those once and reuses them on later injections. Scheduling uses the SgSchedulers object
 * directly in the same places where the root scheduler factory is also injected.
 */
package com.galrotro.android.dagger

import com.galrotro.android.dagger.subcomponents.ExploreEventActivityComponent
import com.galrotro.android.dagger.subcomponents.ExploreEventActivityInstanceComponent
import com.galrotro.android.dagger.subcomponents.fragment.ExploreEventFragmentComponent
import com.galrotro.android.di.application.GalroTroApplicationGraph
import com.galrotro.android.indexing.AppIndexerImpl
import com.galrotro.android.performer.explore.ExploreEventsPaginatorImpl
import com.galrotro.android.performer.explore.ExploreRecommendationsPaginatorImpl
import com.galrotro.android.rx.scheduler.SgSchedulers
import com.galrotro.android.tracking.LoggedOutTrackingImpl
import com.galrotro.android.ui.activities.ExploreEventActivity
import com.galrotro.android.ui.fragments.ExploreEventFragment
import com.galrotro.api.contract.GalroTroApiServices
import com.galrotro.networking.di.factory.RetrofitApiFactory

/**
 * The explore screen's activity component: it only hands out instance components, each built
 * fresh with the root graph.
 */
internal class ExploreEventActivityComponentImpl(
    val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
) : ExploreEventActivityComponent {
    /**
     * Every call returns a new builder, and every build() on it returns a new instance component;
     * nothing is cached at this level.
     */
    override fun newInstanceComponentBuilder(): ExploreEventActivityInstanceComponent.Builder =
        object : ExploreEventActivityInstanceComponent.Builder {
            override fun build(): ExploreEventActivityInstanceComponent =
                ExploreEventActivityInstanceComponentImpl(releaseMainComponentImpl)
        }
}

/**
 * Injects the explore activity from the root graph and creates the component of each explore
 * fragment it hosts.
 */
internal class ExploreEventActivityInstanceComponentImpl(
    val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
) : ExploreEventActivityInstanceComponent {
    /**
     * Base activity fields are set first; schedulers is then set to the shared SgSchedulers object
     * instead of a provider result.
     */
    override fun inject(view: ExploreEventActivity) {
        releaseMainComponentImpl.injectBaseFragmentActivity(view)
        view.schedulers = SgSchedulers
    }

    /**
     * Each call makes a new fragment component, and with it a new pair of paginators.
     */
    override fun newExploreEventFragmentComponent(): ExploreEventFragmentComponent =
        ExploreEventFragmentComponentImpl(releaseMainComponentImpl)
}

/**
 * One per explore fragment (kept across a configuration change with the fragment's component), so
 * both paginators keep their pages while the fragment lives.
 */
internal class ExploreEventFragmentComponentImpl(
    val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
) : ExploreEventFragmentComponent {

    /**
     * Created on the first inject and reused afterwards, so a fragment injected again through the
     * same component keeps the pages already loaded. Both paginators take SgSchedulers and a
     * result of the same API v2 provider.
     */
    val exploreEventsPaginator: ExploreEventsPaginatorImpl by lazy {
        ExploreEventsPaginatorImpl(SgSchedulers, releaseMainComponentImpl.`provideApiV2$android_app_galrotro_android_releaseProvider`.get())
    }

    val exploreRecommendationsPaginator: ExploreRecommendationsPaginatorImpl by lazy {
        ExploreRecommendationsPaginatorImpl(SgSchedulers, releaseMainComponentImpl.`provideApiV2$android_app_galrotro_android_releaseProvider`.get())
    }

    /**
     * Assigning the paginator fields reads the lazy properties, which forces their creation on the
     * first call.
     */
    override fun inject(target: ExploreEventFragment) {
        target.logger = releaseMainComponentImpl.provideLoggerProvider.get()
        target.crashReporter = releaseMainComponentImpl.provideCrashReporterProvider.get()
        target.analytics = releaseMainComponentImpl.analyticsProvider.get()
        // rxSchedulerFactory is SgSchedulers while rxSchedulerFactory2 comes from the root
        // provider; they are two separate objects.
        target.rxSchedulerFactory = SgSchedulers
        target.locationController =
            releaseMainComponentImpl.`provideLocationController$com_galrotro_android_location_legacy_galrotro_location_core_releaseProvider`.get()
        target.trackingHandler = releaseMainComponentImpl.trackingHandlerImplProvider.get()
        // Both casts throw ClassCastException if the graph or its default API factory is another
        // implementation. This Retrofit instance then creates the venue and performer services for
        // the tracking object below.
        val retrofit = ((releaseMainComponentImpl.galroTroApplicationGraph as GalroTroApplicationGraph.Impl).standardApiFactory.defaultFactory as RetrofitApiFactory).retrofit
        // LoggedOutTrackingImpl, like AppIndexerImpl further down, is built anew on each
        // injection.
        target.loggedOutTracking = LoggedOutTrackingImpl(
            releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get(),
            retrofit.create(GalroTroApiServices.VenueService::class.java),
            retrofit.create(GalroTroApiServices.PerformerService::class.java),
            releaseMainComponentImpl.eventApi(),
        )
        target.authController = releaseMainComponentImpl.provideAuthControllerProvider.get()
        target.exploreEventsPaginator = exploreEventsPaginator
        target.exploreRecommendationsPaginator = exploreRecommendationsPaginator
        target.rxSchedulerFactory2 = releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get()
        target.authLoginController = releaseMainComponentImpl.provideAuthLoginControllerProvider.get()
        target.appIndexer = AppIndexerImpl(releaseMainComponentImpl.galroTroApplicationGraph.application)
        target.resourcesHelper = releaseMainComponentImpl.provideResourcesHelperProvider.get()
    }
}
