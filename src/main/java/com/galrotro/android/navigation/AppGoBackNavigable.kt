package com.galrotro.android.navigation

import android.app.Activity
import androidx.navigation.NavController
import com.galrotro.contract.navigation.GoBackNavigable
import com.galrotro.navigation.utils.DependencyFunctionCallingQueue

/**
 * No body, so every GoBackNavigable member comes from interface defaults.
 */
class AppGoBackNavigable(
    val navControllerNavigationQueue: DependencyFunctionCallingQueue<NavController>,
    val activityNavigationQueue: DependencyFunctionCallingQueue<Activity>
) : GoBackNavigable
