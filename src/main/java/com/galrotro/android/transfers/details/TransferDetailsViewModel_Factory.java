/*
 * Marker class carrying only Dagger metadata annotations; it declares no members and provides
 * nothing itself.
 */
package com.galrotro.android.transfers.details;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TransferDetailsViewModel_Factory {
}
