/*
 * Hosts the tracking dashboard. It carries an optional previous-activity name from the launch
 * intent into a parcelable State and from there into the dashboard fragment's arguments. The
 * fragment is added once under a fixed tag and found by that tag later. A repeated launch
 * delivered to onNewIntent, as the up navigation from the tabbed tracking screen does with
 * CLEAR_TOP and SINGLE_TOP, forwards the new extras to the fragment's bottom navigation.
 */
package com.galrotro.android.ui.activities

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import com.galrotro.android.R
import com.galrotro.android.dagger.ActivityComponent
import com.galrotro.android.dagger.subcomponents.TrackingActivityComponent
import com.galrotro.android.navigation.BottomNavigationScreen
import com.galrotro.android.ui.fragments.TrackingDashboardFragment
import kotlinx.parcelize.Parcelize

class TrackingDashboardActivity : BaseFragmentActivity<TrackingDashboardActivity.State, TrackingActivityComponent>() {
    val trackingFragmentListener = object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        val color = ContextCompat.getColor(this, R.color.sg_white_alpha_80)
        // Same edge-to-edge setup as the tabbed screen: one scrim color for light and dark, with
        // the navigation bar held to the light style.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.light(
                scrim = color,
                darkScrim = color,
            ),
            navigationBarStyle = SystemBarStyle.auto(
                lightScrim = color,
                darkScrim = color,
            ) { false },
        )
        super.onCreate(savedInstanceState)
    }

    /**
     * Parcelize generates the Parcelable code, so this state can be written to a Bundle.
     */
    @Parcelize
    data class State(val previousActivity: String?) : Parcelable

    /**
     * getStringExtra gives null when the extra is missing, so previousActivity is then null.
     */
    override fun createInitialState() = State(intent.getStringExtra("com.galrotro.android.extraKeys.PREVIOUS_ACTIVITY"))

    override fun generateComponent(appComponent: ActivityComponent) = appComponent.newTrackingActivityComponent()

    override fun setContentView() {
        setContentView(R.layout.activity_tracking_dashboard)

        val existingFragment = supportFragmentManager
            .findFragmentByTag(FRAGMENT_TAG) as? TrackingDashboardFragment

        // A restored fragment keeps the arguments it was created with; only a new one takes the
        // current state.
        if (existingFragment == null) {
            val fragment = TrackingDashboardFragment()
            fragment.arguments = Bundle().apply {
                putString("com.galrotro.android.extraKeys.PREVIOUS_ACTIVITY", state.previousActivity)
            }
            setInitialFragment(fragment, FRAGMENT_TAG)
        }
    }

    override fun injectSelf(component: TrackingActivityComponent) {
        component.inject(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        val trackingDashboardFragment = supportFragmentManager
            .findFragmentByTag(FRAGMENT_TAG) as? TrackingDashboardFragment

        // If the fragment is not attached yet, the new intent's extras are dropped; otherwise they
        // are synced for the tracking screen, scoped to the fragment's lifecycle.
        if (trackingDashboardFragment != null) {
            trackingDashboardFragment.binding.rootBottomNavigation.syncData(
                BottomNavigationScreen.TRACKING,
                intent.extras,
                trackingDashboardFragment.lifecycle,
            )
        }
    }

    private companion object {
        private const val FRAGMENT_TAG = "TrackingDashboardFragment"
    }
}
