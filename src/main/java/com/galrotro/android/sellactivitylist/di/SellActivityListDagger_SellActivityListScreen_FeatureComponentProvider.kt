/*
 * Interface contributed to ActivityScope through which an activity-level component hands out
 * SellActivityListDagger_SellActivityListScreen_FeatureComponent.
 * SellActivityListScreenFeatureProvider calls this method from its provideComponent lambda.
 */
package com.galrotro.android.sellactivitylist.di

import com.galrotro.dagger.scope.ActivityScope
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(ActivityScope::class)
public interface SellActivityListDagger_SellActivityListScreen_FeatureComponentProvider {
  public fun provideSellActivityListDagger_SellActivityListScreen_FeatureComponent():
      SellActivityListDagger_SellActivityListScreen_FeatureComponent
}
