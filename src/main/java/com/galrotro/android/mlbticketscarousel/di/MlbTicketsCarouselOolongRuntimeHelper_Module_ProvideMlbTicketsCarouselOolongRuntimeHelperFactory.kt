/*
 * Dagger factory declared to yield an OolongRuntimeHelper parameterised by the carousel
 * presentation's Message, Model and Props types, with Parcelable as its fourth type argument.
 */
package com.galrotro.android.mlbticketscarousel.di

import android.os.Parcelable
import com.galrotro.android.mlbticketscarousel.presentation.Message
import com.galrotro.android.mlbticketscarousel.presentation.Model
import com.galrotro.android.mlbticketscarousel.presentation.Props
import com.galrotro.oolong.android.OolongRuntimeHelper
import dagger.internal.Factory

public class MlbTicketsCarouselOolongRuntimeHelper_Module_ProvideMlbTicketsCarouselOolongRuntimeHelperFactory :
        Factory<OolongRuntimeHelper<Message, Model, Props, Parcelable>>
        {
  public override fun `get`(): OolongRuntimeHelper<Message, Model, Props, Parcelable> = throw NullPointerException()

  public companion object {

  }
}
