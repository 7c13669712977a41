/*
 * Dagger factory class for EventTicketsFragmentArch2 that implements Factory so a component can
 * call get(); its metadata annotations list no scope and no qualifiers.
 */
package com.galrotro.eventtickets.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EventTicketsFragmentArch2_Factory implements Factory<EventTicketsFragmentArch2> {
  @Override
  public EventTicketsFragmentArch2 get() {
    throw null;
  }
}
