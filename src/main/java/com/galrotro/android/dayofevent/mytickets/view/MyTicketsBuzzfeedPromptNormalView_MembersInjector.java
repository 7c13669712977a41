/*
 * A Dagger MembersInjector for MyTicketsBuzzfeedPromptNormalView. injectMembers has an empty body,
 * so calling it leaves the passed view's fields untouched.
 */
package com.galrotro.android.dayofevent.mytickets.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MyTicketsBuzzfeedPromptNormalView_MembersInjector implements MembersInjector<MyTicketsBuzzfeedPromptNormalView> {
  @Override
  public void injectMembers(MyTicketsBuzzfeedPromptNormalView instance) {
  }
}
