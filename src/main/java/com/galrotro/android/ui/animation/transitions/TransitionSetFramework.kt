package com.galrotro.android.ui.animation.transitions

import android.transition.TransitionSet
import androidx.annotation.RequiresApi

/**
 * Open so that subclasses can extend the platform TransitionSet.
 */
@RequiresApi
open class TransitionSetFramework : TransitionSet()
