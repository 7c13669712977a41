/*
 * Dagger factory typed to provide MyTicketsPromptController from a fragment module. Its get method
 * creates nothing and throws, because throwing null raises a NullPointerException.
 */
package com.galrotro.mytickets.legacy;

import com.galrotro.mytickets.legacy.prompts.MyTicketsPromptController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyTicketsBuzzfeedFragmentModule_ProvidePromptsControllerFactory implements Factory<MyTicketsPromptController> {
  @Override
  public MyTicketsPromptController get() {
    throw null;
  }
}
