package com.galrotro.android.dayofevent.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.galrotro.android.dayofevent.DayOfEventActivity
import com.galrotro.android.dayofevent.DayOfEventActivityComposeNavigator

interface DayOfEventNavigator {
    /**
     * Fragment tags used by the day-of-event navigation.
     */
    sealed class Tag(tag: String) {
        /**
         * Each tag is a single object instance; its string goes only to the constructor.
         */
        object TransferManager : Tag("FRAGMENT_TAG_TRANSFER_MANAGER")
        object TransferDetails : Tag("FRAGMENT_TAG_TRANSFER_DETAILS")
    }

    /**
     * Only fragment is optional and defaults to null; the other three bindings are required.
     */
    data class NavigationBindings(
        val fragmentManager: FragmentManager,
        val composeNavigator: DayOfEventActivityComposeNavigator,
        val activity: DayOfEventActivity,
        val fragment: Fragment? = null,
    )
}
