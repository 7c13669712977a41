package com.galrotro.android.ingestion.spotify;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Empty qualifier metadata means no injected member of SpotifyAuthActivity uses a qualifier.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SpotifyAuthActivity_MembersInjector implements MembersInjector<SpotifyAuthActivity> {
}
