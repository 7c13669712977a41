package com.galrotro.android.ui.activities

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.WindowManager
import com.galrotro.android.IntentFactory
import com.galrotro.android.R
import com.galrotro.android.dagger.ActivityComponent
import com.galrotro.android.dagger.subcomponents.ExploreEventActivityComponent
import com.galrotro.android.dagger.subcomponents.ExploreEventActivityInstanceComponent
import com.galrotro.android.playstoreprompt.PlayStoreReviewController
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.ui.animation.transitions.ChangingImageSize
import com.galrotro.android.ui.fragments.ExploreEventFragment
import com.galrotro.android.utilities.Intents
import javax.inject.Inject

class ExploreEventActivity : InstanceComponentBaseFragmentActivity<Parcelable?, ExploreEventActivityComponent, ExploreEventActivityInstanceComponent>() {

    companion object {
        val TAG_EXPLORE_EVENT_FRAGMENT = ExploreEventFragment::class.java.simpleName
    }

    @Inject
    lateinit var schedulers: RxSchedulerFactory

    override fun generateComponent(activityComponent: ActivityComponent): ExploreEventActivityComponent =
        activityComponent.newExploreEventActivityComponent()

    override fun generateInstanceComponent(screenComponent: ExploreEventActivityComponent): ExploreEventActivityInstanceComponent =
        screenComponent.newInstanceComponentBuilder().build()

    override fun injectSelfWithInstanceComponent(instanceComponent: ExploreEventActivityInstanceComponent) {
        instanceComponent.inject(this)
    }

    override fun onAfterCreateView(creationState: BaseFragmentActivity.CreationState) {
        super.onAfterCreateView(creationState)
        // The page view is only counted for an INITIAL creation, so recreating the activity does
        // not count it again.
        if (creationState === BaseFragmentActivity.CreationState.INITIAL) {
            playStoreReviewController.newEligibleAction(PlayStoreReviewController.EligibleAction.ELIGIBLE_PAGE_VIEWED)
        }
    }

    public override fun onBackPressed() {
        // A back press while already finishing would pop or finish a second time, so it is
        // ignored.
        if (isFinishing) {
            return
        }

        // Fragments on the back stack are popped first; the activity exits, with its transition,
        // only when nothing was popped.
        val popped = supportFragmentManager.popBackStackImmediate()
        if (!popped) {
            finishAfterTransition()
        }
    }

    override fun onNavigationClick() {
        when {
            isTaskRoot && Intent.ACTION_VIEW.equals(intent.action, ignoreCase = true) -> {
                // this indicates that the user has deep-linked directly into the ExploreEventActivity screen, so we should
                // add the RootDiscoveryActivity to the back stack here so that we will be able to get back to the root
                // discovery view if the user now navigates up
                with(IntentFactory.getRootDiscoveryActivityIntent(this)) {
                    // CLEAR_TOP reuses a discovery instance already in the task and clears what
                    // sits above it, instead of stacking a new one.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(this)
                    finish() // Finish this activity so that we don't have another copy on the back stack
                }
            }
            else -> onBackPressed()
        }
    }

    /**
     * Only the event extra is required; the radius falls back to 0, and the transition id and
     * image size may be null.
     */
    override fun setContentView() {
        setContentView(R.layout.activity_explore_event)

        // create the fragment if it wasn't retained across a configuration change
        if (supportFragmentManager.findFragmentByTag(TAG_EXPLORE_EVENT_FRAGMENT) == null) {
            // start a transaction to add the initial fragment w/ the explore details
            val exploreDetailsFragment = ExploreEventFragment.newInstance(
                event = Intents.requireParcelableExtra(intent, "com.galrotro.android.extraKeys.extras.EVENT"),
                radius = intent.getFloatExtra("com.galrotro.android.extraKeys.Transition.RADIUS", 0f),
                transitionId = intent.getStringExtra("com.galrotro.android.extraKeys.Transition.TRANSITION_ID"),
                imageSizeForAnimation = intent.getParcelableExtra<ChangingImageSize>("com.galrotro.android.extraKeys.Transition.IMAGE_SIZE")
            )

            // commitNow adds the fragment synchronously, so a lookup by tag right after this call
            // finds it.
            supportFragmentManager.beginTransaction().replace(
                R.id.sg_fragment_container,
                exploreDetailsFragment,
                TAG_EXPLORE_EVENT_FRAGMENT
            ).commitNow()
        }
    }

    override fun createInitialState(): Parcelable? = null

    override fun onResume() {
        super.onResume()
        // Applied on every resume so the keyboard stays hidden when returning to this screen.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
    }
}
