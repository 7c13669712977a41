/*
 * A Dagger Factory for the day-of-event repository preferences binding, with no fields or
 * constructor arguments and get() as its single member.
 */
package com.galrotro.android.dayofevent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DayOfEventAndroidModule_ProvideDayOfEventRepositoryPreferences$galrotro_android_releaseFactory implements Factory {
    @Override
    public final Object get() {
        throw null;
    }
}
