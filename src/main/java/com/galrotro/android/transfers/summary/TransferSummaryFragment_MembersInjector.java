package com.galrotro.android.transfers.summary;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger MembersInjector for TransferSummaryFragment, with no qualifier metadata recorded.
 */
@DaggerGenerated
@QualifierMetadata
public final class TransferSummaryFragment_MembersInjector implements MembersInjector<TransferSummaryFragment> {
}
