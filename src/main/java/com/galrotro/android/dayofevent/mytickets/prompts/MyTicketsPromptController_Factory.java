/*
 * A Dagger Factory that holds no dependencies. get() has no return path: throw null raises a
 * NullPointerException, so nothing can be obtained through this factory.
 */
package com.galrotro.android.dayofevent.mytickets.prompts;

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
public final class MyTicketsPromptController_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
