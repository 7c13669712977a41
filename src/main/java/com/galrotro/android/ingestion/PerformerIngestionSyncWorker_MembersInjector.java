package com.galrotro.android.ingestion;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Suppressions let injection into PerformerIngestionSyncWorker use Kotlin internal members without
 * warnings.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PerformerIngestionSyncWorker_MembersInjector implements MembersInjector<PerformerIngestionSyncWorker> {
}
