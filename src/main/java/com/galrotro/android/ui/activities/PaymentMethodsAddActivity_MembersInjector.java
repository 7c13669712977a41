package com.galrotro.android.ui.activities;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger MembersInjector for PaymentMethodsAddActivity, with no qualifier metadata recorded.
 */
@DaggerGenerated
@QualifierMetadata
public final class PaymentMethodsAddActivity_MembersInjector implements MembersInjector<PaymentMethodsAddActivity> {
}
