/*
 * Builds the lottery feature's objects from an activity component that holds a module, a status
 * bar height and an origin. The activity, the fragment and the views are injected directly from
 * that component. newLotteryComponent hands out child components, and their view model factory
 * builds each LotteryViewModel over a Gson-enabled copy of the standard Retrofit. The navigator
 * delegate and the Picasso instance live on the parent. The activity, the header view and every
 * view model created through any child therefore share them.
 */
package com.galrotro.android.dagger

import com.galrotro.android.di.application.GalroTroApplicationGraph
import com.galrotro.android.lottery.AppLotteryActivityComponent
import com.galrotro.android.lottery.LotteryActivity
import com.galrotro.android.lottery.LotteryActivityModule
import com.galrotro.android.lottery.LotteryFragment
import com.galrotro.android.lottery.analytics.AppLotteryAnalytics
import com.galrotro.android.lottery.api.AppLotteryApi
import com.galrotro.android.lottery.api.LotteryEndpoint
import com.galrotro.android.lottery.dagger.LotteryComponent
import com.galrotro.android.lottery.mvrx.LotteryState
import com.galrotro.android.lottery.mvrx.LotteryUiModel
import com.galrotro.android.lottery.mvrx.LotteryUiModelFactory
import com.galrotro.android.lottery.mvrx.LotteryViewModel
import com.galrotro.android.lottery.navigation.LotteryNavigatorDelegate
import com.galrotro.android.lottery.navigation.LotteryOrigin
import com.galrotro.android.lottery.view.LotteryEntryCardView
import com.galrotro.android.lottery.view.LotteryHeaderView
import com.galrotro.android.lottery.view.LotteryMoreInfoCardView
import com.galrotro.android.lottery.view.LotteryStatusBarHeight
import com.galrotro.android.mvrx.SgMvRxViewModel
import com.airbnb.mvrx.MvRxState
import com.galrotro.networking.di.factory.RetrofitApiFactory
import retrofit2.converter.gson.GsonConverterFactory
import com.sebchlan.picassocompat.PicassoBridge
import com.sebchlan.picassocompat.PicassoCompat

  /**
   * One per lottery activity: the activity, its fragment and views share the navigator, the
   * status bar height and the origin it was built with.
   */
  internal class AppLotteryActivityComponentImpl(
    val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
    val module: LotteryActivityModule,
    val statusBarHeight: Int,
    val origin: LotteryOrigin.VALUE,
  ) : AppLotteryActivityComponent {
    /**
     * The activity sets itself as this navigator's delegate; the view model navigates through it.
     */
    val lotteryNavigatorDelegate = LotteryNavigatorDelegate()

    /**
     * Lazy and per component: the header view and every view model built by child components get
     * this same Picasso wrapper.
     */
    val picassoCompat: PicassoCompat by lazy {
      PicassoBridge.builder(releaseMainComponentImpl.galroTroApplicationGraph.application).build()
    }

    override fun inject(activity: LotteryActivity) {
      releaseMainComponentImpl.injectBaseFragmentActivity(activity)
      activity.lotteryNavigator = lotteryNavigatorDelegate
    }

    override fun inject(fragment: LotteryFragment) {
      fragment.origin = origin
    }

    /**
     * Both card views take the resources helper straight from the root provider; nothing
     * component-scoped is needed.
     */
    override fun inject(view: LotteryEntryCardView) {
      view.resourcesHelper = releaseMainComponentImpl.provideResourcesHelperProvider.get()
    }

    override fun inject(view: LotteryMoreInfoCardView) {
      view.resourcesHelper = releaseMainComponentImpl.provideResourcesHelperProvider.get()
    }

    /**
     * The raw height given to the component is wrapped in a new LotteryStatusBarHeight on each
     * injection.
     */
    override fun inject(view: LotteryHeaderView) {
      view.picasso = picassoCompat
      view.statusBarHeight = LotteryStatusBarHeight(statusBarHeight)
    }

    /**
     * Each call makes a new child, but children only read from this parent, so all their view
     * models share its delegate and Picasso.
     */
    override fun newLotteryComponent(): LotteryComponent = LotteryComponentImpl(this)
  }

  /**
   * Builds the lottery view model over the lottery endpoint of the standard Retrofit.
   */
  internal class LotteryComponentImpl(
    val appLotteryActivityComponentImpl: AppLotteryActivityComponentImpl,
  ) : LotteryComponent {
    /**
     * Fixed when the child is constructed. The anonymous factory captures only the parent
     * component, so dependencies are resolved again on each create call.
     */
    override val factory: SgMvRxViewModel.Factory<LotteryState, LotteryUiModel, LotteryViewModel> =
      object : LotteryViewModel.Factory {
        // initialState must be a LotteryState or the cast throws ClassCastException. Nothing is
        // cached here, so each call builds a new Retrofit, a new endpoint proxy and a new API
        // wrapper.
        override fun create(initialState: MvRxState): SgMvRxViewModel<*, *> {
          val releaseMainComponentImpl = appLotteryActivityComponentImpl.releaseMainComponentImpl
          val graph = releaseMainComponentImpl.galroTroApplicationGraph as GalroTroApplicationGraph.Impl
          // The lottery's models are read with Gson (their fields carry @SerializedName), so its
          // endpoint takes the standard Retrofit with a Gson converter ahead of the others.
          val retrofit = (graph.standardApiFactory.defaultFactory as RetrofitApiFactory).retrofit.newBuilder()
            .also { it.converterFactories().add(0, GsonConverterFactory.create()) }
            .build()
          val context = graph.application
          val picasso = appLotteryActivityComponentImpl.picassoCompat
          // The view model navigates through the parent's delegate, the same object the activity
          // received in inject(activity).
          return LotteryViewModel(
            initialState as LotteryState,
            context,
            AppLotteryApi(retrofit.create(LotteryEndpoint::class.java)),
            LotteryUiModelFactory(context, picasso),
            appLotteryActivityComponentImpl.lotteryNavigatorDelegate,
            AppLotteryAnalytics(releaseMainComponentImpl.analyticsProvider.get()),
            releaseMainComponentImpl.provideAuthControllerProvider.get(),
            releaseMainComponentImpl.provideNetworkStatusServiceProvider.get(),
            releaseMainComponentImpl.rxSchedulerFactory2,
            picasso,
          )
        }
      }
  }
