package com.galrotro.twofactor.di

import com.galrotro.domain.common.constraint.FeatureNewsChannelSet
import com.galrotro.domain.common.constraint.NewsChannelId
import com.galrotro.twofactor.presentation.TwoFactorVerificationNews
import com.galrotro.twofactor.di.verification.TwoFactorVerificationModule
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.annotation.processing.Generated

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = ["dagger.internal.codegen.ComponentProcessor"],
    comments = "https://dagger.dev"
)
@Suppress(
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
)
public class TwoFactorVerificationModule_ProvidesFeatureNewsChannelSetFactory : Factory<FeatureNewsChannelSet> {
  override fun `get`(): FeatureNewsChannelSet =
      providesFeatureNewsChannelSet(TwoFactorVerificationModule())

  public companion object {
    @JvmStatic
    public fun providesFeatureNewsChannelSet(module: TwoFactorVerificationModule):
        FeatureNewsChannelSet {
      // The news channel is identified by the news type's qualified name.
      val qualifiedName = requireNotNull(TwoFactorVerificationNews::class.qualifiedName)
      return FeatureNewsChannelSet(setOf(NewsChannelId(qualifiedName)))
    }
  }
}
