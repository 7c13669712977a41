package com.galrotro.android.ticket.ingestion.barcode.ingest.validatebarcode;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger member injector for EventInformationView; this class declares no injected fields.
 */
@DaggerGenerated
@QualifierMetadata
public final class EventInformationView_MembersInjector implements MembersInjector<EventInformationView> {
}
