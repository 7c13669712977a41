/*
 * Declares an empty abstract Dagger module with no bindings.
 */
package com.galrotro.android.legacy.checkout

import androidx.compose.runtime.internal.StabilityInferred
import dagger.Module

@Module
@StabilityInferred(parameters = 0)
abstract class PurchasingModule
