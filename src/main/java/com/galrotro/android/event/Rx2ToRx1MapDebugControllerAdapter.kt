/*
 * Provides an injectable implementation of Rx1MapDebugController that adds no members of its own.
 */
package com.galrotro.android.event

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class Rx2ToRx1MapDebugControllerAdapter @Inject constructor() : Rx1MapDebugController
