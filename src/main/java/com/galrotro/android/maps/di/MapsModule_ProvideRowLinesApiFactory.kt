/*
 * Dagger Factory type for RowLinesApi; callers get the value through get, and its companion object
 * is empty.
 */
package com.galrotro.android.maps.di

import com.galrotro.android.maps.data.api.RowLinesApi

import dagger.internal.Factory

public class MapsModule_ProvideRowLinesApiFactory : Factory<RowLinesApi> {
  override fun get(): RowLinesApi  {
    throw NullPointerException()
  }

  public companion object
}
