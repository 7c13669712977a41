/*
 * Class carrying Dagger's generated-code and metadata annotations but declaring no fields,
 * constructors or methods of its own.
 */
package com.galrotro.android.payment.application.selection;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentSelectionViewModel_Factory {
}
