/*
 * Runs a full-screen location picker. setContentView reuses a LocationPickerFragment found by tag
 * or creates a new one, makes this activity its listener and installs it as the initial fragment.
 * The bottom slide animations are applied when the activity opens for the first time and again
 * when it finishes. Finishing also hides the keyboard. Edge-to-edge bars are set up before
 * super.onCreate runs. The Parcelable State holds no data.
 */
package com.galrotro.android.ui.activities

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import com.galrotro.android.R
import com.galrotro.android.dagger.ActivityComponent
import com.galrotro.android.dagger.subcomponents.LocationPickerActivityComponent
import com.galrotro.android.ui.fragments.LocationPickerFragment
import com.galrotro.android.ui.utilities.KeyboardUtils

/**
 * Hosts a [LocationPickerFragment], sliding in from and out to the bottom of the screen.
 */
class LocationPickerActivity : BaseFragmentActivity<LocationPickerActivity.State, LocationPickerActivityComponent>() {

    private val locationPickerFragmentListener = object : LocationPickerFragment.LocationPickerFragmentListener {
        override fun closeLocationPicker() {
            finish()
        }
    }

    override fun setContentView() {
        setContentView(R.layout.activity_location_picker)

        // Looking up the fragment by tag first means a fragment the fragment manager already holds
        // is reused, so a second one is not added.
        val locationPickerFragment = supportFragmentManager.findFragmentByTag(
            "LocationPickerFragment"
        ) as? LocationPickerFragment

        (locationPickerFragment ?: LocationPickerFragment()).apply {
            // wire up the fragment
            listener = this@LocationPickerActivity

            // The tag passed here is the same one searched for above, so the next lookup can find
            // this fragment.
            setInitialFragment(this@apply, "LocationPickerFragment")
        }
    }

    override fun onBeforeCreateView(creationState: CreationState, savedInstanceState: Bundle?) {
        super.onBeforeCreateView(creationState, savedInstanceState)

        // The animation runs only for the INITIAL creation state; other creation states skip it.
        if (creationState == CreationState.INITIAL) {
            overridePendingTransition(R.anim.sg_animation_appears_from_bottom, R.anim.sg_animation_disappears_to_bottom)
        }
    }

    override fun generateComponent(component: ActivityComponent): LocationPickerActivityComponent {
        return component.newLocationPickerActivityComponent()
    }

    override fun injectSelf(component: LocationPickerActivityComponent) {
        component.inject(this)
    }

    override fun finish() {
        super.finish()
        // Uses the window's decor view to hide any open keyboard while the picker closes.
        KeyboardUtils.hideKeyboard(window.decorView)
        overridePendingTransition(R.anim.sg_animation_appears_from_bottom, R.anim.sg_animation_disappears_to_bottom)
    }

    override fun createInitialState(): State {
        return State()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The same colour is used as both the light and the dark scrim for both bars. The auto
        // style's lambda returns true for every configuration, so dark mode is always detected.
        val white: Int = ContextCompat.getColor(this, R.color.sg_white_alpha_80)
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.light(white, white),
            navigationBarStyle = SystemBarStyle.auto(white, white) { true }
        )
        // Edge-to-edge is set before super.onCreate, so the window is configured before the
        // content view is created.
        super.onCreate(savedInstanceState)
    }

    class State : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes one int, and createFromParcel reads one int back, so the parcel stays
            // balanced even though State has no fields.
            dest.writeInt(1)
        }

        class Creator : Parcelable.Creator<State> {
            override fun createFromParcel(source: Parcel): State = State().apply { source.readInt() }
            override fun newArray(size: Int): Array<State?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<State> = Creator()
        }
    }
}
