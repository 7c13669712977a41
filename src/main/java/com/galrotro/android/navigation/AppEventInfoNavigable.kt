package com.galrotro.android.navigation

import com.galrotro.navigation.utils.ActivitySafeNavigator

/**
 * Only holds the navigator; it declares no behaviour of its own.
 */
class AppEventInfoNavigable(
    val navigator: ActivitySafeNavigator
)
