/*
 * Supplies InMemorySentTwoFactorContactChallengesRepository to Dagger by calling its no-argument
 * constructor from get.
 */
package com.galrotro.twofactor.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InMemorySentTwoFactorContactChallengesRepository_Factory implements Factory<InMemorySentTwoFactorContactChallengesRepository> {
  @Override
  public final InMemorySentTwoFactorContactChallengesRepository get() {
    // Each call constructs a separate repository and this factory caches nothing, so two calls to
    // get never return the same in-memory instance.
    return new InMemorySentTwoFactorContactChallengesRepository();
  }

  public static final class InstanceHolder {}
}
