package com.galrotro.android.common

import android.app.Application
import android.content.Context
import com.galrotro.android.utilities.ResourcesHelperImpl

/**
 * Builds a ResourcesHelper for views that create their own instead of having one injected.
 */
fun ResourcesHelper(context: Context): ResourcesHelper = ResourcesHelperImpl(context.applicationContext as Application)
