/*
 * Hosts a single HybridMapboxUiEventFragment and decides its configuration from the launching
 * intent. An explicit configuration extra wins, then an event extra, then the deeplink uri;
 * anything unusable becomes a deeplink failure configuration. The activity builds the Dagger
 * components the fragment injects through the Host returned by provideInstance. While resumed, the
 * activity is bound to the navigation queue. Back presses go to the fragment's overlays one layer
 * at a time before normal back navigation.
 */
package com.galrotro.android.event

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.Parcelable
import androidx.core.os.bundleOf
import com.galrotro.android.IntentFactory
import com.galrotro.android.constants.Constants
import com.galrotro.android.contract.InstanceProvider
import com.galrotro.android.dagger.ActivityComponent
import com.galrotro.android.dagger.modules.CustomTabsModule
import com.galrotro.android.dagger.modules.EndEventScreenModule
import com.galrotro.android.dagger.modules.HybridMapboxEventAccessCodeHelperModule
import com.galrotro.android.dagger.modules.LegacyCheckoutModule
import com.galrotro.android.dagger.modules.MapDataModule
import com.galrotro.android.dagger.modules.MapboxEventExtraHandlerModule
import com.galrotro.android.dagger.subcomponents.HybridEventHostActivityComponent
import com.galrotro.android.dagger.subcomponents.HybridEventHostActivityInstanceComponent
import com.galrotro.android.dagger.subcomponents.HybridMapboxEventFragmentComponent
import com.galrotro.android.databinding.ActivityHybridEventBinding
import com.galrotro.android.event.ui.EventIntentToConfigurationMapper
import com.galrotro.android.event.ui.hybrid.HybridEventVerticalListingsBehavior
import com.galrotro.android.event.ui.hybrid.HybridMapboxUiEventFragment
import com.galrotro.android.event.ui.hybrid.HybridMapboxUiEventFragmentAccessCodeHelperListener
import com.galrotro.android.ui.activities.InstanceComponentBaseFragmentActivity
import com.galrotro.android.ui.navigable.PhoneCallPromptNavigableModule
import com.galrotro.android.ui.navigable.WebUriNavigableModule
import com.galrotro.android.utilities.DateHelper
import com.galrotro.android.utilities.content.IntentUtils
import com.galrotro.android.utilities.content.UriUtils
import com.galrotro.domain.common.model.event.Event
import com.galrotro.event.di.HybridCustomTabsModule
import com.galrotro.java.tracker.TsmEnumEventListingsShowMethod
import java.util.Date
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

class HybridEventHostActivity :
  InstanceComponentBaseFragmentActivity<HybridEventHostActivity.State?, HybridEventHostActivityComponent, HybridEventHostActivityInstanceComponent>(),
  InstanceProvider {

  lateinit var binding: ActivityHybridEventBinding
    private set

  @Inject
  internal lateinit var navigation: HybridMapboxUiEventFragment.Navigation

  override fun setContentView() {
    binding = ActivityHybridEventBinding.inflate(layoutInflater)
    val root = binding.root
    setContentView(root)

    // Resolve the fragment configuration from extras or the deeplink uri
    val data: Uri? = intent.data
    // The order of the branches matters: an intent carrying both a configuration extra and an
    // event extra uses the configuration. The uri is still passed along with an event extra so its
    // query params reach the fragment.
    val configuration: HybridMapboxUiEventFragment.Configuration = when {
      intent.hasExtra("com.galrotro.android.extra.configuration") ->
        intent.getParcelableExtra<HybridMapboxUiEventFragment.Configuration>("com.galrotro.android.extra.configuration")!!
      intent.hasExtra("com.galrotro.android.extraKeys.extras.EVENT") -> {
        val event = intent.getParcelableExtra<Event>("com.galrotro.android.extraKeys.extras.EVENT")!!
        HybridMapboxUiEventFragment.Configuration.ByEvent(event, EventIntentToConfigurationMapper.getParams(data), data)
      }
      // Only match codes 0 and 2 are handled by id; every other code falls to the performer and
      // date check below.
      data != null -> when (EventIntentToConfigurationMapper.URI_MATCHER.match(data)) {
        0 -> {
          // An id of zero, which is also what the supplied lambda returns, counts as absent and
          // gives a deeplink failure.
          val eventId = UriUtils.getLastPathSegmentAsId(data) { 0L }.takeIf { it.toLong() != 0L }
          if (eventId != null) {
            HybridMapboxUiEventFragment.Configuration.ByEventId(
              eventId.toLong(),
              EventIntentToConfigurationMapper.getParams(data),
              data
            )
          } else {
            HybridMapboxUiEventFragment.Configuration.Error.DeeplinkFailure(data)
          }
        }
        2 -> {
          // A non-numeric or missing id query parameter makes toLongOrNull return null, so the
          // link fails instead of throwing.
          val eventId = data.getQueryParameter("id")?.toLongOrNull()
          if (eventId != null) {
            HybridMapboxUiEventFragment.Configuration.ByEventId(
              eventId,
              EventIntentToConfigurationMapper.getParams(data),
              data
            )
          } else {
            HybridMapboxUiEventFragment.Configuration.Error.DeeplinkFailure(data)
          }
        }
        else -> {
          // This path needs the event authority with no path segments plus both query values. For
          // example, a valid slug with a date that fails to parse leaves date null through
          // runCatching, so the result is DeeplinkFailure.
          if (Constants.GalroTroUris.EVENT.authority == data.authority && data.pathSegments.isEmpty()) {
            val performerSlug = data.getQueryParameter("performers.slug")?.takeIf { it.isNotEmpty() }
            val date: Date? = data.getQueryParameter("date")
              ?.takeIf { it.isNotEmpty() }
              ?.let { runCatching { DateHelper.DATE_FORMAT_ISO_8601.get()!!.parse(it) }.getOrNull() }
            if (performerSlug != null && date != null) {
              HybridMapboxUiEventFragment.Configuration.ByPerformerSlugAndDatte(
                performerSlug,
                date,
                EventIntentToConfigurationMapper.getParams(data),
                data
              )
            } else {
              HybridMapboxUiEventFragment.Configuration.Error.DeeplinkFailure(data)
            }
          } else {
            HybridMapboxUiEventFragment.Configuration.Error.DeeplinkFailure(data)
          }
        }
      }
      else -> HybridMapboxUiEventFragment.Configuration.Error.DeeplinkFailure(data)
    }

    // After recreation the fragment manager restores the tagged fragment with its original
    // arguments, so the configuration worked out above is only used the first time the fragment is
    // created.
    val fragment = supportFragmentManager.findFragmentByTag("EventFragmentTag") as? HybridMapboxUiEventFragment
      ?: HybridMapboxUiEventFragment().also { newFragment ->
        newFragment.arguments = bundleOf("configuration" to configuration)
        supportFragmentManager.beginTransaction()
          .add(binding.fragmentContainer.id, newFragment, "EventFragmentTag")
          .commit()
      }

    // Navigation is assigned on every call, including to a restored fragment. It is a lateinit
    // injected field, so reading it before injection throws.
    fragment.navigation = navigation
  }

  /**
   * No initial state is produced; the State type parameter is nullable for this reason.
   */
  override fun createInitialState(): State? = null

  override fun getUpNavigationActivityIntent(): Intent {
    return IntentFactory.getRootDiscoveryActivityIntent(this)
  }

  /**
   * The component is built from the intent, and whether it is a deeplink is passed to
   * MapDataModule.
   */
  override fun generateComponent(activityComponent: ActivityComponent): HybridEventHostActivityComponent {
    val deeplink = IntentUtils.isDeeplink(intent)
    return activityComponent.hybridEventHostActivityComponentBuilder()
      .eventActivityExtraHandlerModule(MapboxEventExtraHandlerModule(intent))
      .mapDataModule(MapDataModule(intent, deeplink))
      .build()
  }

  /**
   * The end-event module gets a callback that finishes this activity.
   */
  override fun generateInstanceComponent(component: HybridEventHostActivityComponent): Any {
    val instanceComponentProvider = component
    return instanceComponentProvider.newHybridEventActivityInstanceComponentBuilder()
      .customTabsModule(CustomTabsModule(this, true))
      .phoneCallPromptNavigableModule(PhoneCallPromptNavigableModule())
      .webUriNavigableModule(WebUriNavigableModule())
      .endEventScreenModule(
        EndEventScreenModule { this.finish() }
      )
      .build()
  }

  /**
   * Only the fragment Host type is provided; any other requested class gets null.
   */
  override fun provideInstance(instanceClass: Class<*>): Any? {
    return when (instanceClass) {
      HybridMapboxUiEventFragment.Host::class.java -> object : HybridMapboxUiEventFragment.Host {
        // Each call builds a new fragment component from the activity component, wiring the given
        // access-code listener and this activity into its modules.
        override fun buildFragmentInjector(delegate: HybridMapboxUiEventFragmentAccessCodeHelperListener): HybridMapboxEventFragmentComponent {
          return this@HybridEventHostActivity.component()
            .newHybridEventFragmentComponentBuilder()
            .accessCodeHelperModule(
              HybridMapboxEventAccessCodeHelperModule(
                this@HybridEventHostActivity,
                delegate
              )
            )
            .checkoutModule(LegacyCheckoutModule(this@HybridEventHostActivity))
            .customTabsModule(HybridCustomTabsModule(this@HybridEventHostActivity))
            .build()
        }
      }
      else -> null
    }
  }

  override fun injectSelfWithInstanceComponent(instanceComponent: HybridEventHostActivityInstanceComponent) {
    instanceComponent.inject(this)
  }

  override fun onPause() {
    super.onPause()
    val legacyActivityNavigationQueue = instanceComponent.legacyActivityNavigationQueue
    // Throws IllegalStateException when called off the main thread, because binding and unbinding
    // must both happen there.
    check(Looper.getMainLooper().thread == Thread.currentThread()) {
      "Consumers must bind/unbind on the main UI thread."
    }
    // Clearing the dependency stops the queue from referring to this activity while it is paused;
    // onResume binds it again.
    legacyActivityNavigationQueue.dependency = null
  }

  override fun onResume() {
    super.onResume()
    instanceComponent.legacyActivityNavigationQueue
      .bind(this)
  }

  /**
   * Each back press closes at most one layer of the fragment's UI. The order is access code views,
   * then dialogs, then filters, then expanded listings, then the selected marker. Only when
   * nothing is closed, or no fragment exists, does normal back navigation run.
   */
  override fun onBackPressed() {
    val eventFragment =
      supportFragmentManager.findFragmentByTag("EventFragmentTag") as HybridMapboxUiEventFragment?

    if (eventFragment != null) {
      // Throws if the fragment's view binding has already been released.
      val accessCodeController = eventFragment._binding!!.bottomSheetController.accessCodeController
      // Visibility is captured before the props are reset below, so the press is consumed only if
      // an access code view was actually open.
      val wasAccessCodeVisible = accessCodeController.props.isPresaleListVisible ||
        accessCodeController.props.isIndividualPresaleVisible ||
        accessCodeController.props.isAccessCodeConfirmationVisible
      // Always dismiss the access code UI
      accessCodeController.props = accessCodeController.props.copy(
        isPresaleListVisible = false,
        isIndividualPresaleVisible = false,
        isAccessCodeConfirmationVisible = false
      )

      val handled = if (wasAccessCodeVisible) {
        true
      } else {
        val state = eventFragment.fragmentState as HybridMapboxUiEventFragment.FragmentState
        when {
          // If any one of the three dialogs is showing, all three are hidden, so the press closes
          // them together.
          state.isShowingPackages || state.isShowingQuantity || state.isShowingSortMethod -> {
            eventFragment.hideQuantityDialog()
            eventFragment.hideSortMethodDialog()
            eventFragment.hidePackagesDialog()
            true
          }
          state.isShowingFilters -> {
            // take(1) limits the analytics call to the first event the relay emits, and the
            // subscription then completes.
            eventFragment.eventRelay.take(1L)
              .subscribe { event -> eventFragment.eventAnalytics.onSortAndFilterBottomSheetCollapsed(event) }
            eventFragment._binding!!.bottomSheetController.filtersController.hide()
            true
          }
          // Collapsing happens only when the sheet is fully expanded and draggable. The state
          // records the map mode button as the last show method before collapsing.
          eventFragment.listingListBottomSheetBehavior.state == HybridEventVerticalListingsBehavior.PositionalState.EXPANDED &&
            eventFragment.listingListBottomSheetBehavior.isDraggable -> {
            eventFragment.fragmentState =
              state.copy(lastListingsShowMethod = TsmEnumEventListingsShowMethod.MAP_MODE_BUTTON)
            eventFragment.collapseListingsList()
            true
          }
          else -> eventFragment.closeSelectedMarkerListings()
        }
      }

      // When not handled, control falls through to navigateBack, just as when no fragment is
      // found.
      if (handled) {
        return
      }
    }
    this.navigateBack()
  }

  // region Parceling
  @Parcelize
  data class State(
    val configuration: HybridMapboxUiEventFragment.Configuration
  ) : Parcelable
  // endregion

  companion object

}
