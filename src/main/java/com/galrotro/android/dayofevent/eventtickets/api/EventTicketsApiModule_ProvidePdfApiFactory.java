/*
 * Dagger factory that supplies the PdfApi binding for the event tickets API module. Its get()
 * completes only by throwing a NullPointerException and returns no PdfApi instance.
 */
package com.galrotro.android.dayofevent.eventtickets.api;

import com.galrotro.android.dayofevent.eventtickets.api.pdf.PdfApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EventTicketsApiModule_ProvidePdfApiFactory implements Factory<PdfApi> {
  @Override
  public PdfApi get() {
    throw null;
  }
}
