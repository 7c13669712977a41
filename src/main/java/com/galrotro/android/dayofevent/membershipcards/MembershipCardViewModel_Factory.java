/*
 * Dagger-annotated class with no members, placed beside MembershipCardViewModel in the same
 * package.
 */
package com.galrotro.android.dayofevent.membershipcards;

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
public final class MembershipCardViewModel_Factory {
}
