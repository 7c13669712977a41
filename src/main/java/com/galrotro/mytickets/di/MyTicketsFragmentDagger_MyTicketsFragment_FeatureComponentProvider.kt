/*
 * Declares, in the MyTicketsFragmentDagger scope, the accessor for the MyTicketsFragment feature
 * component, which the fragment provider's provideComponent lambda calls.
 */
package com.galrotro.mytickets.di

import com.galrotro.android.di.application.ApplicationScope
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(
  replaces = [],
  scope = MyTicketsFragmentDagger::class,
)
public interface MyTicketsFragmentDagger_MyTicketsFragment_FeatureComponentProvider {
  public
      fun provideMyTicketsFragmentDagger_MyTicketsFragment_FeatureComponent():
      MyTicketsFragmentDagger_MyTicketsFragment_FeatureComponent
}
