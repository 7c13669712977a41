package com.galrotro.android.ticket.ingestion.barcode.performersearch;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger member injector for BarcodePerformerSearchActivity; this class declares no injected
 * fields.
 */
@DaggerGenerated
@QualifierMetadata
public final class BarcodePerformerSearchActivity_MembersInjector
        implements MembersInjector<BarcodePerformerSearchActivity> {
}
