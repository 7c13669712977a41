package com.galrotro.android.payoutmethods;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger MembersInjector that fills injected fields of an existing PayoutMethodBankEntryFragment.
 */
@QualifierMetadata
@DaggerGenerated
public final class PayoutMethodBankEntryFragment_MembersInjector implements MembersInjector<PayoutMethodBankEntryFragment> {
}
