/*
 * Empty abstract Dagger provider type that declares no members of its own.
 */
package com.galrotro.android.ingestion;

import dagger.internal.Provider;

public abstract class PerformerIngestionModule_Companion_ProvidePerformerIngestionManagerImplFactory implements Provider {
}
