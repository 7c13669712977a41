/*
 * A Dagger Factory type for the codes API whose get() throws NullPointerException whenever it is
 * called.
 */
package com.galrotro.event.di

import com.galrotro.event.data.api.galrotro.ValidateAndAddCodeApi
import dagger.internal.Factory

public class LegacyEventModule_Companion_ProvideValidateAndAddCodeApiFactory : Factory<ValidateAndAddCodeApi> {
  override fun `get`(): ValidateAndAddCodeApi = throw NullPointerException()

  public companion object
}
