/*
 * Shows the about screen as a single fragment inside the base fragment activity, building its own
 * dependency subcomponent from the activity component and injecting itself with it. It slides in
 * when created and slides out when finished.
 */
package com.galrotro.android.ui.activities

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.galrotro.android.R
import com.galrotro.android.about.AboutFragment
import com.galrotro.android.dagger.ActivityComponent
import com.galrotro.android.dagger.subcomponents.AboutActivityComponent

@StabilityInferred(parameters = 0)
class AboutActivity : BaseFragmentActivity<Parcelable?, AboutActivityComponent?>() {
    override fun generateComponent(activityComponent: ActivityComponent): AboutActivityComponent {
        return activityComponent.newAboutComponent()
    }

    override fun injectSelf(component: AboutActivityComponent?) {
        // The cast throws if the component is null, so injection needs a non-null component.
        component as AboutActivityComponent

        component.inject(this)
    }

    override fun onCreate() {
        overridePendingTransition(R.anim.slide_up_quick, R.anim.slide_down_quick)
    }

    override fun createInitialState() = null

    override fun setContentView() {
        setContentView(R.layout.activity_about)

        // Checking the tag first stops a second copy being added next to a fragment the fragment
        // manager restored after recreation.
        if (supportFragmentManager.findFragmentByTag(ABOUT_FRAGMENT_TAG) == null) {
            setInitialFragment(AboutFragment(), ABOUT_FRAGMENT_TAG)
        }
    }

    override fun finish() {
        super.finish()

        // This comes after super.finish so that it sets the closing animation, with 0 meaning no
        // animation for the screen underneath.
        overridePendingTransition(0, R.anim.slide_down_quick)
    }

    companion object {
        const val ABOUT_FRAGMENT_TAG = "ABOUT_FRAGMENT_TAG"
    }
}
