/*
 * Declares a Dagger Factory type for MyTicketsRepository whose companion object holds no provider
 * function.
 */
package com.galrotro.mytickets.di

import com.galrotro.mytickets.core.repository.MyTicketsRepository

import dagger.internal.Factory

public class MyTicketsBindingModule_Companion_ProvideMyTicketsRepositoryFactory :
    Factory<MyTicketsRepository> {
  override fun `get`(): MyTicketsRepository = throw NullPointerException()

  public companion object
}
