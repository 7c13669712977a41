/*
 * Hosts DealScoreHelpFragment in a plain container layout and forwards to it the Event from the
 * launch intent. onCreate reads the Event first, because setContentView depends on it to build the
 * fragment arguments. setContentView then inflates the container and adds the fragment only when
 * no fragment with the tag exists yet. Dagger wiring goes through generateComponent and
 * injectSelf.
 */
package com.galrotro.android.ui.activities

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.commit
import com.galrotro.android.R
import com.galrotro.android.dagger.ActivityComponent
import com.galrotro.android.dagger.subcomponents.DealScoreHelpActivityComponent
import com.galrotro.android.ui.fragments.DealScoreHelpFragment
import com.galrotro.android.utilities.Intents
import com.galrotro.domain.common.model.event.Event

/**
 * Activity wrapper for [DealScoreHelpFragment]
 */
class DealScoreHelpActivity : BaseFragmentActivity<Parcelable?, Any>() {

    /**
     * Set only in onCreate, so reading it earlier throws an uninitialized-property error.
     */
    lateinit var event: Event

    override fun onCreate() {
        // A missing extra fails here, and an extra that is not an Event throws ClassCastException
        // on the cast.
        event = Intents.requireParcelableExtra(EXTRA_EVENT, intent) as Event
    }

    override fun setContentView() {
        setContentView(R.layout.fragment_container)

        // After a configuration change the fragment manager restores the fragment, so a lookup by
        // tag avoids adding a duplicate.
        val fragment = supportFragmentManager.findFragmentByTag(TAG) as DealScoreHelpFragment?

        if (fragment == null) {
            val helpFragment = DealScoreHelpFragment()
            helpFragment.arguments = Bundle().apply {
                // The fragment receives the Event under the same key the activity read it from.
                putParcelable(EXTRA_EVENT, event)
            }
            supportFragmentManager.commit {
                add(
                    R.id.fragment_container,
                    helpFragment,
                    TAG
                )
            }
        }
    }

    override fun generateComponent(activityComponent: ActivityComponent): Any {
        return activityComponent.newDealScoreHelpActivityComponent()
    }

    override fun injectSelf(o: Any) {
        val component = o as DealScoreHelpActivityComponent
        component.inject(this)
    }

    /**
     * The activity keeps no state of its own, so there is nothing to restore.
     */
    override fun createInitialState(): Parcelable? = null

    companion object {
        private const val TAG = "DealScoreFragment"
        private const val EXTRA_EVENT = "com.galrotro.android.extraKeys.extras.EVENT"
    }
}
