package com.galrotro.anvil.host.activity

import androidx.fragment.app.FragmentActivity
import com.galrotro.android.GalroTroActivity

/**
 * A [ActivityBound] is an observer of activity lifecycles in a Host Activity.
 */
public interface ActivityBound {
    /**
     * Called when the Activity is launched and is available for use.
     */
    public fun bind(activity: GalroTroActivity)

    /**
     * Called when the Activity is to dispose the reference to the activity class.
     */
    public fun unbind(activity: FragmentActivity)
}
