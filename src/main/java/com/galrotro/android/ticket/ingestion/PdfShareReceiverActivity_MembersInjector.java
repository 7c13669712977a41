package com.galrotro.android.ticket.ingestion;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger MembersInjector for PdfShareReceiverActivity; it declares no injected members here.
 */
@DaggerGenerated
@QualifierMetadata
public final class PdfShareReceiverActivity_MembersInjector implements MembersInjector<PdfShareReceiverActivity> {
}
