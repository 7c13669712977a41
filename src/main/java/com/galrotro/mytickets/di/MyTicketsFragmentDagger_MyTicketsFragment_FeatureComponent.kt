/*
 * Declares a component exposing one MyTicketsFragment through fragment, and a one-method Factory
 * that returns such a component.
 */
package com.galrotro.mytickets.di

import com.galrotro.mytickets.view.MyTicketsFragment

public interface MyTicketsFragmentDagger_MyTicketsFragment_FeatureComponent {

  val fragment: MyTicketsFragment

  fun interface Factory {
    fun provideMyTicketsFragmentDagger_MyTicketsFragment_FeatureComponent():
        MyTicketsFragmentDagger_MyTicketsFragment_FeatureComponent
  }
}
