package com.galrotro.android.ui.activities;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector type for CheckoutFailureActivity; its body declares nothing.
 */
@DaggerGenerated
@QualifierMetadata
public final class CheckoutFailureActivity_MembersInjector implements MembersInjector<CheckoutFailureActivity> {

}
