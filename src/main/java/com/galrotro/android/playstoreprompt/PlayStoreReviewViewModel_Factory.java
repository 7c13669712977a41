/*
 * Has no members; it carries only Dagger's scope, qualifier and marker annotations.
 */
package com.galrotro.android.playstoreprompt;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlayStoreReviewViewModel_Factory {
}
