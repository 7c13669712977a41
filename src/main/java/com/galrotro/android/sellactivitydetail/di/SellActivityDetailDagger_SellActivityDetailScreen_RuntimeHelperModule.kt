package com.galrotro.android.sellactivitydetail.di

import dev.zacsweers.metro.AppScope
import android.os.Parcelable

import com.galrotro.android.sellactivitydetail.presentation.SellActivityDetailMessage
import com.galrotro.android.sellactivitydetail.presentation.SellActivityDetailModel
import com.galrotro.android.sellactivitydetail.presentation.SellActivityDetailPresentation
import com.galrotro.android.sellactivitydetail.presentation.props.SellActivityDetailProps
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import dagger.Provides

/**
 * Contributed to SellActivityDetailAppScope, so that component must be able to supply a
 * SellActivityDetailPresentation.
 */
@ContributesTo(SellActivityDetailAppScope::class)
@Module
public class SellActivityDetailDagger_SellActivityDetailScreen_RuntimeHelperModule {
  /**
   * Unscoped: each request wraps the injected presentation in a new OolongRuntimeHelper, so
   * callers never share one.
   */
  @Provides
  public fun provideOolongRuntimeHelper(presentation: SellActivityDetailPresentation):
      OolongRuntimeHelper<SellActivityDetailMessage, SellActivityDetailModel, SellActivityDetailProps, Parcelable> =
      OolongRuntimeHelper(presentation)
}
