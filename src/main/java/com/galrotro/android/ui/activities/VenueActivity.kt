/*
 * Shows one venue screen for a venue and pass read from the launch intent by an injected extra
 * handler. Its Dagger subcomponent is built from the activity component with a module that wraps
 * the intent, and injectSelf fills the handler and logger fields from it. On start, if no venue
 * fragment is attached yet, the venue and pass sources are zipped and the fragment is attached
 * while the multi-state view moves between content states; onStop disposes that subscription.
 * While resumed, the feature host's navigation queue is bound to this activity. Up navigation from
 * a deep-link task root opens the root discovery screen instead of going back.
 */
package com.galrotro.android.ui.activities

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import android.os.Parcelable
import android.view.WindowManager

import com.galrotro.android.IntentFactory
import com.galrotro.android.contract.Logger
import com.galrotro.android.dagger.ActivityComponent
import com.galrotro.android.dagger.modules.VenueActivityExtraHandlerModule
import com.galrotro.android.dagger.subcomponents.VenueActivityComponent
import com.galrotro.android.databinding.ActivityVenueBinding
import com.galrotro.android.di.application.createActivityComponent
import com.galrotro.android.navigation.VenueExtraHandler
import com.galrotro.android.venue.view.fragment.VenueFragment
import com.galrotro.contract.navigation.destination.VenueNavDestination.VenueArgs
import com.galrotro.di.host.activity.FeatureHostActivityHelper
import com.galrotro.domain.common.model.venue.Venue

import io.reactivex.Single
import io.reactivex.internal.observers.ConsumerSingleObserver

import javax.inject.Inject

class VenueActivity : BaseFragmentActivity<Parcelable?, VenueActivityComponent>() {
    @Inject
    lateinit var extraHandler: VenueExtraHandler

    @Inject
    lateinit var logger: Logger

    /**
     * Holds the load subscription from onStart so onStop can dispose it; it stays null until the
     * first load starts.
     */
    var disposable: ConsumerSingleObserver<*>? = null

    /**
     * Assigned in setContentView; reading it before then throws
     * UninitializedPropertyAccessException, and onStart and both load callbacks read it.
     */
    lateinit var binding: ActivityVenueBinding

    // The venue fragment takes its graph from this activity-scoped component, through the
    // fragment factory it installs.
    private val featureHostComponent by FeatureHostActivityHelper.registerFeatureHostScope(this) {
        createActivityComponent()
    }

    /**
     * The base class's state type is a nullable Parcelable, and this screen keeps no state of its
     * own.
     */
    override fun createInitialState(): Parcelable? = null

    override fun setContentView() {
        binding = ActivityVenueBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onBeforeCreateView(creationState: CreationState, savedInstanceState: Bundle?) {
        super.onBeforeCreateView(creationState, savedInstanceState)

        // These checks run only on first creation, so an activity recreated after a configuration
        // change skips them.
        if (creationState == CreationState.INITIAL) {
            if (intent.data == null) {
                logger.e("VenueActivity", "VenueActivity must be started with a uri")
                finish()
            }

            // The opening transition is replaced whenever the action is not VIEW, compared
            // ignoring case; a null action never equals VIEW, so a launch with no action also gets
            // the replacement.
            if (!Intent.ACTION_VIEW.equals(intent.action, ignoreCase = true)) {
                overridePendingTransition(2130772030, 2130772035)
            }
        }
    }

    override fun onNavigationClick() {
        // A VIEW launch that is the task root has no screen below it, so going back would leave
        // the app; CLEAR_TOP with the root discovery intent gives the user a screen to land on
        // instead.
        if (isTaskRoot && Intent.ACTION_VIEW.equals(intent.action, ignoreCase = true)) {
            val intent = IntentFactory.getRootDiscoveryActivityIntent(this)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            finish()
        } else {
            navigateBack()
        }
    }

    override fun finish() {
        super.finish()
        // This runs after every finish, including the one in onBeforeCreateView, so each exit uses
        // the same closing transition.
        overridePendingTransition(2130772029, 2130772036)
    }

    override fun onResume() {
        super.onResume()
        // The keyboard is hidden on every resume, not only on first display.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        // The venue screen's links run on this activity while it is resumed.
        featureHostComponent.legacyActivityNavigationQueue.bind(this)
    }

    override fun onPause() {
        // The queue is unbound before super.onPause, so queued links are not run on an activity
        // that is no longer resumed.
        featureHostComponent.legacyActivityNavigationQueue.dependency = null
        super.onPause()
    }

    override fun onStart() {
        super.onStart()

        // After recreation the fragment manager restores the tagged fragment, so the lookup finds
        // it and the venue is not loaded a second time.
        val fragment = supportFragmentManager.findFragmentByTag("VenueFragment") as VenueFragment?

        if (fragment == null) {
            // we don't have a fragment yet, so load the venue and create one
            binding.multiStateView.setContentState(1)

            // Both sources come from the handler built in generateComponent, so they read the same
            // launch intent.
            val venueSingle = extraHandler.venue()
            val passSingle = extraHandler.pass()

            // Both sources must succeed. If either fails, the error branch shows state 3. The
            // venue screen shows the venue itself, with or without a pass.
            disposable = Single
                .zip(venueSingle, passSingle, { t1, t2 -> t1 to t2 })
                .map { (venue, _) -> newVenueFragment(venue) }
                .subscribe(
                    { fragment ->
                        setInitialFragment(fragment, "VenueFragment")

                        // The content state is set only after setInitialFragment, so the fragment
                        // is attached before the view switches state.
                        binding.multiStateView.setContentState(0)
                    }, { error ->
                        logger.e("VenueActivity", "Unable to load VenueFragment with intent $intent", error)

                        binding.multiStateView.setContentState(3)
                    }
                ) as ConsumerSingleObserver<*>
        }
    }

    override fun onStop() {
        super.onStop()

        // If the activity stops before the load finishes, no fragment is attached, so the next
        // onStart finds nothing under the tag and starts a new load.
        disposable?.dispose()
    }

    /**
     * The venue screen comes from the activity graph's fragment factory and reads the venue from
     * its "destination_args" argument.
     */
    private fun newVenueFragment(venue: Venue): VenueFragment =
        (supportFragmentManager.fragmentFactory.instantiate(classLoader, VenueFragment::class.java.name) as VenueFragment).apply {
            arguments = bundleOf("destination_args" to VenueArgs.ByVenueObject(venue))
        }

    override fun injectSelf(component: VenueActivityComponent) {
        component.inject(this)
    }

    override fun generateComponent(activityComponent: ActivityComponent): VenueActivityComponent {
        // The module is given the current intent, so the extra handler always reads the intent
        // this activity was started with.
        return activityComponent.venueActivityComponentBuilder()
            .venueActivityExtraHandlerModule(VenueActivityExtraHandlerModule(intent))
            .build()
    }
}
