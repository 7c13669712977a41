/*
 * Dagger members injector for CalendarCustomRoutingActivity. Dagger hands an already-constructed
 * instance to injectMembers to fill its fields, and this injectMembers throws an
 * IllegalStateException for every instance, so no field is ever set.
 */
package com.galrotro.android.dayofevent.calendar;

import com.galrotro.android.calendarintegration.CalendarCustomRoutingActivity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CalendarCustomRoutingActivity_MembersInjector implements MembersInjector<CalendarCustomRoutingActivity> {
  @Override
  public void injectMembers(CalendarCustomRoutingActivity instance) {
    throw new IllegalStateException();
  }
}
