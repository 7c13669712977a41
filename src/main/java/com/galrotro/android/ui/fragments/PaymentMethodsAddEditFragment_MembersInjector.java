package com.galrotro.android.ui.fragments;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Members injector for PaymentMethodsAddEditFragment, typed through Dagger's MembersInjector
 * interface.
 */
@DaggerGenerated
@QualifierMetadata
public final class PaymentMethodsAddEditFragment_MembersInjector implements MembersInjector<PaymentMethodsAddEditFragment> {
}
