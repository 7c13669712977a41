/*
 * Dagger Factory typed for ScheduleBrightnessHelper from the day-of-event UI utilities; it keeps
 * no fields, and get() throws NullPointerException every time, so resolving the helper through
 * this class ends in that exception.
 */
package com.galrotro.android.dayofevent;

import com.galrotro.android.dayofevent.ui.util.ScheduleBrightnessHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DayOfEventNavigatorHostModule_Companion_ProvideScheduleBrightnessHelperFactory implements Factory<ScheduleBrightnessHelper> {
    @Override
    @SuppressWarnings({
        "unchecked",
        "rawtypes"
    })
    public ScheduleBrightnessHelper get() {
        throw new NullPointerException();
    }
}
