package com.galrotro.android.ticket.ingestion.barcode.ingest;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger member injector for BarcodeIngestActivity; this class declares no injected fields.
 */
@DaggerGenerated
@QualifierMetadata
public final class BarcodeIngestActivity_MembersInjector implements MembersInjector<BarcodeIngestActivity> {
}
