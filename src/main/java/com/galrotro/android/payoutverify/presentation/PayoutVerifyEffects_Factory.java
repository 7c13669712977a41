/*
 * Dagger-generated Factory implementation in the payout verify presentation package, with one get
 * override and empty scope and qualifier metadata.
 */
package com.galrotro.android.payoutverify.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PayoutVerifyEffects_Factory implements Factory {

	@Override
	public final Object get() {
		throw null;
	}
}
