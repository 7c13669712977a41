/*
 * Carries one activity lifecycle change (the new state, a weak handle to the activity and the
 * saved-state bundle) and compares events by those three fields.
 */
package com.aldabex.mobile.common

import android.os.Bundle
import java.lang.ref.WeakReference

class ActivityLifeCycleEvent(
        val state: ActivityLifeCycleState,
        val activity: WeakReference<*>,
        val saveStateInstance: Bundle?
) {
    /**
     * WeakReference and Bundle do not override equals, so both compare by identity: two events
     * wrapping the same activity in separate WeakReference objects are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActivityLifeCycleEvent) return false
        return state == other.state &&
                activity == other.activity &&
                saveStateInstance == other.saveStateInstance

    }

    override fun hashCode(): Int {
        var result = state.hashCode()
        result = 31 * result + activity.hashCode()
        result = 31 * result + (saveStateInstance?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActivityLifeCycleEvent(" +
                "state=$state, " +
                "activity=$activity, " +
                "saveStateInstance=$saveStateInstance)"
    }
}
