/*
 * Dagger Factory typed to supply the overview screen's OolongRuntimeHelper over its message, model
 * and props types, with Parcelable as the fourth type argument. The companion object is empty, so
 * no static provider method exists.
 */
package com.galrotro.parties.di

import android.os.Parcelable

import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.parties.presentation.PartiesOverviewMessage
import com.galrotro.parties.presentation.PartiesOverviewModel
import com.galrotro.parties.presentation.PartiesOverviewProps

import dagger.internal.Factory

public class PartiesOverviewFragmentDagger_ProvideRuntimeHelper_RuntimeHelperModule_ProvideOolongRuntimeHelperFactory :
    Factory<OolongRuntimeHelper<PartiesOverviewMessage, PartiesOverviewModel, PartiesOverviewProps, Parcelable>> {
  public override fun `get`():
      OolongRuntimeHelper<PartiesOverviewMessage, PartiesOverviewModel, PartiesOverviewProps, Parcelable>
      {
    throw NullPointerException()
  }

  public companion object
}
