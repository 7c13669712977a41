/*
 * Builds the set of news channels for the two-factor verification feature. The instance get()
 * throws NullPointerException, so callers that need the set use the static companion function.
 * That function wraps one NewsChannelId in a FeatureNewsChannelSet, so the result always holds
 * exactly one channel.
 */
package com.galrotro.twofactor.di.verification

import com.galrotro.domain.common.constraint.FeatureNewsChannelSet
import com.galrotro.domain.common.constraint.NewsChannelId
import com.galrotro.twofactor.presentation.verification.TwoFactorVerificationNews
import dagger.internal.Factory

public class TwoFactorVerificationModule_ProvidesFeatureNewsChannelSetFactory : Factory<FeatureNewsChannelSet> {
  public override fun get(): FeatureNewsChannelSet =
      throw NullPointerException()

  public companion object {
    // Declared @JvmStatic so Java callers can use it as a static method. requireNotNull throws
    // IllegalArgumentException if TwoFactorVerificationNews has no qualified name, as happens for
    // local or anonymous classes.
    @JvmStatic
    public fun providesFeatureNewsChannelSet(module: TwoFactorVerificationModule):
        FeatureNewsChannelSet {
      // The channel is identified by the news type's qualified name
      val qualifiedName = requireNotNull(TwoFactorVerificationNews::class.qualifiedName)
      val featureNewsChannelSet: FeatureNewsChannelSet =
            FeatureNewsChannelSet(setOf(NewsChannelId(qualifiedName)))
      return checkNotNull(featureNewsChannelSet)
    }
  }
}
