/*
 * Dagger factory declared for MyTicketsPromptController. Its get method returns no controller and
 * ends by throwing a NullPointerException instead.
 */
package com.galrotro.mytickets.legacy.prompts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyTicketsPromptController_Factory implements Factory<MyTicketsPromptController> {
  @Override
  public MyTicketsPromptController get() {
    throw null;
  }
}
