/*
 * Dagger Factory for the passes API type of this package; it has no fields or dependencies, and
 * get() unconditionally throws NullPointerException rather than returning an API object.
 */
package com.galrotro.android.dayofevent.eventtickets.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EventTicketsApiModule_ProvideGooglePayPassesApiFactory implements Factory<GooglePayPassesApi> {
    @Override
    @SuppressWarnings({
        "unchecked",
        "rawtypes"
    })
    public GooglePayPassesApi get() {
        throw new NullPointerException();
    }
}
