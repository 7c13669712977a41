package com.galrotro.android.dayofevent.transfer.accept;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector that Dagger uses to inject fields into TransferAcceptFragment.
 */
@DaggerGenerated
@QualifierMetadata
public final class TransferAcceptFragment_MembersInjector implements MembersInjector<TransferAcceptFragment> {
}
