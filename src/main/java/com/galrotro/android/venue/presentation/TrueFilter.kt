/*
 * Passes on only the true values of a Boolean flow.
 */
package com.galrotro.android.venue.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

internal fun Flow<Boolean>.filterTrue() = filter { it }
