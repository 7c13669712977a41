package com.galrotro.android.dayofevent.ui

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.galrotro.android.dayofevent.DayOfEventActivityComposeNavigator

interface DayOfEventNavigator {
    /** Bound by the day-of-event activity in onCreate and cleared in onDestroy. */
    var navigationBindings: NavigationBindings?

    fun navigate(screen: DayOfEventScreen)

    /** Goes back as the system back action would, on the bound activity. */
    fun back()

    /**
     * Called once the user has answered a leave prompt: pops the compose back stack, or goes back
     * on the activity when the compose stack has nothing left to pop.
     */
    fun navigateAfterBackLogicPrompt(navController: NavController)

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
        val activity: FragmentActivity,
        val fragment: Fragment? = null,
    )
}
