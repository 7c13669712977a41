/*
 * Dagger factory typed to OolongRuntimeHelper over SellActivityListMessage, SellActivityListModel,
 * SellActivityListProps and Parcelable. These are the same four type arguments that
 * SellActivityListScreenFeatureProvider places inside its PresentationDependencies. get() reaches
 * only a NullPointerException throw, so Kotlin's Nothing type satisfies the long generic return
 * type. The companion object has no members.
 */
package com.galrotro.android.sellactivitylist.di

import android.os.Parcelable

import com.galrotro.android.sellactivitylist.presentation.SellActivityListMessage
import com.galrotro.android.sellactivitylist.presentation.SellActivityListModel
import com.galrotro.android.sellactivitylist.presentation.props.SellActivityListProps
import com.galrotro.oolong.android.OolongRuntimeHelper

import dagger.internal.Factory

class SellActivityListDagger_SellActivityListScreen_RuntimeHelperModule_ProvideOolongRuntimeHelperFactory :
    Factory<OolongRuntimeHelper<SellActivityListMessage, SellActivityListModel, SellActivityListProps,
      Parcelable>> {
  // This factory never provides an instance.
  override fun get(): OolongRuntimeHelper<SellActivityListMessage, SellActivityListModel,
      SellActivityListProps, Parcelable> = throw NullPointerException()

  companion object
}
