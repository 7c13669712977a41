/*
 * Wraps the bridging container in a Dagger module so it can reach the UserScope graph.
 */
package com.galrotro.android.anvil.application

import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import javax.inject.Inject

/**
 * Anvil merges this module into components for UserScope.
 */
@ContributesTo(UserScope::class)
@Module
public class AnvilLegacyBridgingModule @Inject constructor(
    public val bridgingContainer: AnvilLegacyBridgingContainer
)
