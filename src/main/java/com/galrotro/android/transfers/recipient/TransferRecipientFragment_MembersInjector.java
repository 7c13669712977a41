package com.galrotro.android.transfers.recipient;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger MembersInjector for TransferRecipientFragment, with no qualifier metadata recorded.
 */
@DaggerGenerated
@QualifierMetadata
public final class TransferRecipientFragment_MembersInjector implements MembersInjector<TransferRecipientFragment> {
}
