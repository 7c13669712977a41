/*
 * Dagger module with no bindings, marked with a Compose stability annotation.
 */
package com.galrotro.android.dayofevent

import androidx.compose.runtime.internal.StabilityInferred
import dagger.Module

@Module
@StabilityInferred(parameters = 0)
internal class DayOfEventActivityModule
