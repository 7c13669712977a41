package com.galrotro.twofactor.di

import com.galrotro.di.feature.FragmentFeatureProvider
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
public class TwoFactorVerificationFragment_Module_ProvideTwoFactorVerificationFragmentFragmentProviderFactory :
    Factory<FragmentFeatureProvider<*, *, *>> {
  override fun `get`(): FragmentFeatureProvider<*, *, *> =
      provideTwoFactorVerificationFragmentFragmentProvider()

  public companion object {
    @JvmStatic
    public fun provideTwoFactorVerificationFragmentFragmentProvider(): FragmentFeatureProvider<*, *, *> =
        TwoFactorVerificationFragment_Module.provideTwoFactorVerificationFragmentFragmentProvider()
  }
}
