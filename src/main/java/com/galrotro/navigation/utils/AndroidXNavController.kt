/*
 * Adapts the androidx NavController to NavControllerAbstraction: navigate turns the abstraction's
 * Options into NavOptions through the navOptions builder, then passes the destination id, the
 * arguments and those options to the wrapped controller.
 */
package com.galrotro.navigation.utils

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.navOptions
import com.galrotro.contract.navigation.NavControllerAbstraction
import com.galrotro.contract.navigation.NavControllerAbstraction.LaunchMode
import com.galrotro.contract.navigation.NavControllerAbstraction.PopUpToTarget

internal class AndroidXNavController(val navController: NavController) : NavControllerAbstraction {

  override fun navigate(resId: Int, args: Bundle?, options: NavControllerAbstraction.Options) {
    val navOptions = navOptions {
      val popUpTo = options.popUpTo ?: return@navOptions

      // Picks the id or route overload of popUpTo; both copy the same inclusive flag.
      when (val target = popUpTo.target) {
        is PopUpToTarget.ResId -> popUpTo(target.resId) { inclusive = popUpTo.inclusive }
        is PopUpToTarget.Route -> popUpTo(target.route) { inclusive = popUpTo.inclusive }
      }

      // Maps the launch mode onto launchSingleTop, which is set explicitly in both cases.
      when (options.launchMode) {
        LaunchMode.SingleTop -> launchSingleTop = true
        LaunchMode.Standard -> launchSingleTop = false
      }
    }

    navController.navigate(resId, args, navOptions)
  }

  companion object
}
