/*
 * Builds the promo code screen's component and injects its activity. The builder only stores the
 * module it is given, and build() returns a component that holds nothing but the root component.
 * Each inject call sets the base activity fields through the root. It then reads the
 * experiment-assignment logic from the application graph and builds a new presenter from
 * application-graph pieces and the root's scoped scheduler factory and analytics.
 */
package com.galrotro.android.dagger

import com.galrotro.android.GalroTroApplication
import com.galrotro.android.auth.core.logic.ObserveAuthUserLogic
import com.galrotro.android.dagger.modules.PromoCodeActivityModule
import com.galrotro.android.dagger.subcomponents.PromoCodeActivityComponent
import com.galrotro.android.di.application.GalroTroApplicationGraph
import com.galrotro.android.promocodes.core.logic.AddPromoCodeLogic
import com.galrotro.android.rx.DefaultGalroTroAutoDispose
import com.galrotro.android.ui.activities.PromoCodeActivity
import com.galrotro.android.ui.presenter.promocode.PromoCodePresenterImpl

  /**
   * The module has no bindings, so the builder only keeps it for the component.
   */
  internal class PromoCodeActivityComponentBuilder(
    val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
  ) : PromoCodeActivityComponent.Builder {
    /**
     * Null until promoCodeActivityModule is called. build() never reads this field, so a component
     * comes out the same whether or not a module was set, and calling the setter twice keeps only
     * the last module.
     */
    private var promoCodeActivityModule: PromoCodeActivityModule? = null

    override fun promoCodeActivityModule(module: PromoCodeActivityModule): PromoCodeActivityComponent.Builder =
      apply { promoCodeActivityModule = module }

    override fun build(): PromoCodeActivityComponent = PromoCodeActivityComponentImpl(releaseMainComponentImpl)
  }

  /**
   * Each injection builds its own presenter; the base activity fields, the experiment assignment
   * and the presenter's auth, promo code and dispatcher pieces come from the root graph.
   */
  internal class PromoCodeActivityComponentImpl(
    val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
  ) : PromoCodeActivityComponent {
    override fun inject(activity: PromoCodeActivity) {
      // The cast throws ClassCastException if the root holds any other application graph
      // implementation. Every graph-backed value below is read through this Impl.
      val galroTroApplicationGraph = releaseMainComponentImpl.galroTroApplicationGraph as GalroTroApplicationGraph.Impl
      releaseMainComponentImpl.injectBaseFragmentActivity(activity)
      activity.getExperimentAssignment = galroTroApplicationGraph.provideGetExperimentAssignmentLogicProvider.invoke()
      // Each injection builds a new presenter, with its own ObserveAuthUserLogic.Impl and
      // DefaultGalroTroAutoDispose. The scheduler factory and analytics are the root's single
      // instances, and the add-promo-code logic is the graph's lazy value cast to
      // AddPromoCodeLogic.
      activity.presenter = PromoCodePresenterImpl(
        ObserveAuthUserLogic.Impl(galroTroApplicationGraph.provideAuthRepositoryProvider.invoke()),
        galroTroApplicationGraph.ioDispatcher,
        releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get(),
        galroTroApplicationGraph.provideAddPromoCodeLogicProvider.value as AddPromoCodeLogic,
        releaseMainComponentImpl.analyticsProvider.get(),
        DefaultGalroTroAutoDispose(galroTroApplicationGraph.application as GalroTroApplication),
      )
    }
  }
