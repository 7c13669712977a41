/*
 * Dagger-generated Factory declared for the AppSupportEmailTransformer binding. It keeps no
 * provider fields, so get receives no dependencies and has no state of its own.
 */
package com.galrotro.android.livechat;

import com.galrotro.android.support.AppSupportEmailTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AppSupportModule_Companion_ProvideSupportEmailTransformerFactory implements Factory<AppSupportEmailTransformer> {
  @Override
  public final AppSupportEmailTransformer get() {
    throw null;
  }
}
