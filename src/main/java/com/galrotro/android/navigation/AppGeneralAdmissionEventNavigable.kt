package com.galrotro.android.navigation

import android.app.Activity
import com.galrotro.navigation.utils.DependencyFunctionCallingQueue

/**
 * Only holds the activity queue; it declares no other members.
 */
class AppGeneralAdmissionEventNavigable(
    val activityNavigationQueue: DependencyFunctionCallingQueue<Activity>,
)
