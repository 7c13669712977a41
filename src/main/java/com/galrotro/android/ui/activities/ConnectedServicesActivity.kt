/*
 * Hosts the connected-services fragment in an edge-to-edge activity with transparent light system
 * bars and no saved state of its own. The activity builds its subcomponent from the activity
 * component and injects itself. It then hands the fragment a listener that exposes this activity.
 */
package com.galrotro.android.ui.activities

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import com.galrotro.android.R
import com.galrotro.android.dagger.ActivityComponent
import com.galrotro.android.dagger.subcomponents.ConnectedServicesActivityComponent
import com.galrotro.android.ui.fragments.ConnectedServicesFragment

public class ConnectedServicesActivity :
    BaseFragmentActivity<Parcelable?, ConnectedServicesActivityComponent>() {

    /**
     * Gives the fragment access to this activity through the listener's activity getter.
     */
    private val fragmentListener =
        object : ConnectedServicesFragment.ConnectedServicesFragmentListener {
            override val activity: Activity?
                get() = this@ConnectedServicesActivity
        }

    override fun createInitialState(): Parcelable? {
        return null
    }

    override fun generateComponent(component: ActivityComponent): ConnectedServicesActivityComponent {
        return component.newConnectedServicesActivityComponent()
    }

    override fun injectSelf(component: ConnectedServicesActivityComponent) {
        component.inject(activity = this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is configured before super.onCreate runs, so it is in place ahead of the
        // base activity's own creation steps.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.light(
                scrim = Color.TRANSPARENT,
                darkScrim = Color.TRANSPARENT,
            ),
            navigationBarStyle = SystemBarStyle.light(
                scrim = Color.TRANSPARENT,
                darkScrim = Color.TRANSPARENT,
            ),
        )
        super.onCreate(savedInstanceState)
    }

    override fun setContentView() {
        setContentView(R.layout.activity_connected_services)
        // Reuses a fragment the manager already holds under this tag, and creates a new one only
        // when there is none. The listener is assigned in both cases, so a reused fragment also
        // points at this activity.
        val fragment = supportFragmentManager.findFragmentByTag("ConnectServicesFragment")
            as? ConnectedServicesFragment
            ?: ConnectedServicesFragment()
        fragment.listener = fragmentListener
        setInitialFragment(fragment = fragment, tag = "ConnectServicesFragment")
    }
}
