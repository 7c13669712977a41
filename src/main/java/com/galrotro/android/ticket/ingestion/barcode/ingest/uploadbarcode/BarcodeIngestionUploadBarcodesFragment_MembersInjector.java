package com.galrotro.android.ticket.ingestion.barcode.ingest.uploadbarcode;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger member injector for BarcodeIngestionUploadBarcodesFragment; this class declares no
 * injected fields.
 */
@DaggerGenerated
@QualifierMetadata
public final class BarcodeIngestionUploadBarcodesFragment_MembersInjector
        implements MembersInjector<BarcodeIngestionUploadBarcodesFragment> {
}
