/*
 * A Dagger Factory for the DayOfEventCompatPromptClient binding, annotated with Dagger's scope and
 * qualifier metadata; callers get the client through get(), the class's only method.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.dayofevent.compat.DayOfEventCompatPromptClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PromptModule_DayOfEventCompatPromptClientFactory implements Factory<DayOfEventCompatPromptClient> {
  @Override
  public DayOfEventCompatPromptClient get() {
    throw null;
  }
}
