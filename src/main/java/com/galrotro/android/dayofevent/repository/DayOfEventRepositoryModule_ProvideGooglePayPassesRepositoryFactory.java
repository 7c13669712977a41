/*
 * Dagger Factory for the passes repository type from the event tickets repository package; it
 * keeps no dependencies, and get() throws NullPointerException on every call, so nothing is ever
 * provided through it.
 */
package com.galrotro.android.dayofevent.repository;

import com.galrotro.android.dayofevent.repository.eventtickets.GooglePayPassesRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DayOfEventRepositoryModule_ProvideGooglePayPassesRepositoryFactory implements Factory<GooglePayPassesRepository> {
    @Override
    @SuppressWarnings({
        "unchecked",
        "rawtypes"
    })
    public GooglePayPassesRepository get() {
        throw new NullPointerException();
    }
}
