/*
 * Wraps an activity as a public read-only property, with no behaviour.
 */
package com.galrotro.navigation.utils

import android.app.Activity

class CommonActivityStarter(
    val activity: Activity
)
