/*
 * A Dagger Factory whose get() is declared to return PerformerRepository; it has no fields, and
 * its companion object is empty.
 */
package com.galrotro.performer.di

import com.galrotro.performer.core.repository.PerformerRepository

import dagger.internal.Factory

public class PerformerBindingModule_Companion_ProvidePerformerRepositoryFactory :
    Factory<PerformerRepository> {
  override fun get(): PerformerRepository {
    throw NullPointerException()
  }

  public companion object
}
