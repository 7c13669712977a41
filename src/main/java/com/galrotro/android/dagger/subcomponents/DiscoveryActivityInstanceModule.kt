/*
 * An empty Dagger module that contributes no bindings.
 */
package com.galrotro.android.dagger.subcomponents

import androidx.compose.runtime.internal.StabilityInferred
import dagger.Module

@Module
@StabilityInferred(parameters = 0)
class DiscoveryActivityInstanceModule
