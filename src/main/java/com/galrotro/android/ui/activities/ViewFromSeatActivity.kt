/*
 * Shows a view-from-seat image by hosting a ViewFromSeatFragment. On the INITIAL creation state it
 * copies the image URL, section title and venue from the intent into a ViewFromSeatState. It then
 * passes that state to the fragment under the EXTRA_STATE argument. Other creation states add no
 * fragment.
 */
package com.galrotro.android.ui.activities

import android.os.Bundle
import android.os.Parcelable

import com.galrotro.android.R
import com.galrotro.android.dagger.ActivityComponent
import com.galrotro.android.dagger.subcomponents.ViewFromSeatActivityComponent
import com.galrotro.android.ui.fragments.ViewFromSeatFragment
import com.galrotro.domain.common.model.venue.Venue

class ViewFromSeatActivity : BaseFragmentActivity<Parcelable?, ViewFromSeatActivityComponent>() {

    override fun setContentView() {
        setContentView(R.layout.activity_view_from_seat)
    }

    override fun createInitialState(): Parcelable? {
        return null
    }

    override fun generateComponent(activityComponent: ActivityComponent): ViewFromSeatActivityComponent {
        return activityComponent.newViewFromSeatActivityComponent()
    }

    override fun injectSelf(viewFromSeatActivityComponent: ViewFromSeatActivityComponent) {
        viewFromSeatActivityComponent.inject(this)
    }

    override fun onAfterCreateView(creationState: CreationState) {
        if (creationState == CreationState.INITIAL) {
            // The image URL extra is required, and the !! throws if it is missing. Section title
            // and venue may be null.
            val state = ViewFromSeatFragment.ViewFromSeatState(
                imageUrl = intent.getStringExtra("com.galrotro.android.extras.IMAGE_URL")!!,
                sectionTitle = intent.getStringExtra("com.galrotro.android.extras.SECTION_TITLE"),
                venue = intent.getParcelableExtra<Venue>("com.galrotro.android.extras.VENUE")
            )

            val fragment = ViewFromSeatFragment()
            // The state rides in the fragment's arguments Bundle, which the FragmentManager keeps
            // when it recreates the fragment.
            fragment.arguments = Bundle().apply {
                putParcelable("EXTRA_STATE", state)
            }

            // Added to the main_activity_root container, tagged with the fragment's simple class
            // name.
            supportFragmentManager
                .beginTransaction()
                .add(R.id.main_activity_root, fragment, ViewFromSeatFragment::class.java.simpleName)
                .commit()
        }
    }

    companion object
}
