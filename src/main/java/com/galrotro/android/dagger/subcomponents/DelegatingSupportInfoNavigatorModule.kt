/*
 * Abstract Dagger module that declares no bindings, so including it adds nothing to a graph.
 */
package com.galrotro.android.dagger.subcomponents

import androidx.compose.runtime.internal.StabilityInferred
import dagger.Module

@StabilityInferred(parameters = 0)
@Module
abstract class DelegatingSupportInfoNavigatorModule
