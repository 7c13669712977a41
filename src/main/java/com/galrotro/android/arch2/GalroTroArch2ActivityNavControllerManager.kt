package com.galrotro.android.arch2

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.galrotro.android.GalroTroActivity
import com.galrotro.contract.navigation.NavControllerData
import com.galrotro.navigation.utils.finishActivityOnRootBack

/**
 * Wrapper around the [NavHostFragment]'s [NavController] which handles the navigation data
 * passed in the launching intent.
 */
internal class GalroTroArch2ActivityNavControllerManager(
  val activity: GalroTroActivity,
  val navHost: NavHostFragment
) {
  private var startDestinationAvoidingListener: NavController.OnDestinationChangedListener? = null

  fun onCreate(
    intent: Intent,
    savedInstanceState: Bundle?
  ) {
    navHost.finishActivityOnRootBack()

    // Leaves the activity instead of showing the graph's start destination
    val listener = NavController.OnDestinationChangedListener { controller, destination, _ ->
      if (destination.id == controller.graph.startDestinationId) {
        activity.finish()
      }
    }
    // NavController calls a newly added listener with the current destination, so without intent
    // navigation the activity finishes as soon as it is attached.
    startDestinationAvoidingListener = listener
    // Removing it on destroy stops the controller holding a listener that calls finish on this
    // activity.
    activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
      override fun onDestroy(owner: LifecycleOwner) {
        navHost.navController.removeOnDestinationChangedListener(listener)
      }
    })

    if (savedInstanceState == null) {
      // Only navigate from the intent on a fresh start, not when state is being restored
      val navControllerData = if (Build.VERSION.SDK_INT >= 33) {
        // The typed overload exists from API 33; older versions use the deprecated untyped call.
        intent.getParcelableExtra(".nav_controller_data", NavControllerData::class.java)
      } else {
        @Suppress("DEPRECATION")
        intent.getParcelableExtra<NavControllerData>(".nav_controller_data")
      }
      if (navControllerData != null) {
        val controller = navHost.navController
        // ActionId navigates without arguments, ResId passes its args, and deep links navigate by
        // URI.
        when (navControllerData) {
          is NavControllerData.ActionId -> controller.navigate(navControllerData.actionId, null, null)
          is NavControllerData.DeepLinkUri -> controller.navigate(navControllerData.deepLinkUri)
          is NavControllerData.ResId -> controller.navigate(navControllerData.resId, navControllerData.args, null)
        }
      }
    }

    // Attach the listener only after any navigation from the intent has happened
    startDestinationAvoidingListener?.also(navHost.navController::addOnDestinationChangedListener)
  }
}
