package com.galrotro.event.di

import com.galrotro.android.promocodes.data.api.PromoCodeApi
import dagger.internal.Factory

/**
 * Dagger factory type registered for PromoCodeApi; its companion object declares no static
 * provider method.
 */
public class LegacyEventModule_Companion_ProvidesPromoCodeApiFactory : Factory<PromoCodeApi> {
  override fun `get`(): PromoCodeApi = throw NullPointerException()

  public companion object
}
