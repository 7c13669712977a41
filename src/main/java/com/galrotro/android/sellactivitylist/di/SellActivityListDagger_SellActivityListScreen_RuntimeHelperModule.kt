/*
 * Empty Dagger module that Anvil contributes to ActivityScope; it declares no provider methods in
 * its body.
 */
package com.galrotro.android.sellactivitylist.di

import com.galrotro.dagger.scope.ActivityScope
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@ContributesTo(scope = ActivityScope::class)
@Module
public class SellActivityListDagger_SellActivityListScreen_RuntimeHelperModule
