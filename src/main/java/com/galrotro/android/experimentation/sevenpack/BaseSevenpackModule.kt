/*
 * Declares an empty Dagger module that has no provider methods.
 */
package com.galrotro.android.experimentation.sevenpack

import androidx.compose.runtime.internal.StabilityInferred
import dagger.Module

@StabilityInferred(parameters = 0)
@Module
class BaseSevenpackModule {
}
