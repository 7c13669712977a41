/*
 * Dagger factory for an OolongRuntimeHelper typed over the toast's message, model and props, with
 * Parcelable as the fourth type argument.
 */
package com.galrotro.android.promocodes.di;

import android.os.Parcelable;
import com.galrotro.android.promocodes.presentation.PromoCodeToastMessage;
import com.galrotro.android.promocodes.presentation.PromoCodeToastModel;
import com.galrotro.android.promocodes.presentation.PromoCodeToastProps;
import com.galrotro.oolong.android.OolongRuntimeHelper;
import dagger.internal.Factory;

public final class
    PromoCodeToastFeatureDagger_ProvidePromoCodeToastScreen_RuntimeHelperModule_ProvideOolongRuntimeHelperFactory
    implements Factory<OolongRuntimeHelper<PromoCodeToastMessage, PromoCodeToastModel, PromoCodeToastProps, Parcelable>> {
  // No runtime helper is provided here; requesting one always fails.
  @Override
  public OolongRuntimeHelper<PromoCodeToastMessage, PromoCodeToastModel, PromoCodeToastProps, Parcelable> get(
      ) {
    // The NullPointerException carries no message, so a crash trace points only at this get()
    // call.
    throw new NullPointerException();
  }

  public static final class Companion {
  }
}
