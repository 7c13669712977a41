/*
 * Dagger module that declares no bindings; its companion object is empty.
 */
package com.galrotro.android.ingestion

import androidx.compose.runtime.internal.StabilityInferred
import dagger.Module

@Module
@StabilityInferred(parameters = 0)
internal abstract class PerformerIngestionModule {

	companion object {

	}
}
