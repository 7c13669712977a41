/*
 * Dagger-annotated class with no members, placed beside EmailVerificationViewModel in the same
 * package.
 */
package com.galrotro.android.emailverification;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EmailVerificationViewModel_Factory {
}
