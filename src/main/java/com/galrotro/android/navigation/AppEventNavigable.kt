package com.galrotro.android.navigation

import android.app.Activity
import com.galrotro.contract.navigation.EventByEventNavigable
import com.galrotro.navigation.utils.DependencyFunctionCallingQueue

/**
 * No body, so every EventByEventNavigable member comes from interface defaults.
 */
class AppEventNavigable(
    val activityNavigationQueue: DependencyFunctionCallingQueue<Activity>
) : EventByEventNavigable
