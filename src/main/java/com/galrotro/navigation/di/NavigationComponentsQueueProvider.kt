/*
 * Exposes a DependencyFunctionCallingQueue of NavController to dependents that work with the
 * navigation controller.
 */
package com.galrotro.navigation.di

import androidx.navigation.NavController
import com.galrotro.navigation.utils.DependencyFunctionCallingQueue

interface NavigationComponentsQueueProvider {
    val navigationControllerNavigationQueue: DependencyFunctionCallingQueue<NavController>
}
