/*
 * Dagger factory typed Any whose get always throws NullPointerException.
 */
package com.galrotro.parties.di

import dagger.internal.Factory

public class PartiesOolongRuntimeHelper_Module_ProvidePartiesOolongRuntimeHelperFactory : Factory<Any> {
  override fun `get`(): Any =
      throw NullPointerException()

  public companion object
}
