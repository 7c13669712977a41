package com.galrotro.android.transfers;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector for TransferSummaryView.
 */
@DaggerGenerated
@QualifierMetadata
public final class TransferSummaryView_MembersInjector implements MembersInjector<TransferSummaryView> {
}
