/*
 * Dagger Factory type for the IsBrowseAvailableLogic binding, which the container requests through
 * get; its companion object declares no members.
 */
package com.galrotro.android.browse.di

import com.galrotro.android.browse.core.logic.IsBrowseAvailableLogic
import dagger.internal.Factory

public class BrowseBindingModule_ProvideIsBrowseAvailableLogicFactory : Factory<IsBrowseAvailableLogic> {
  public override fun `get`(): IsBrowseAvailableLogic {
    throw NullPointerException()
  }

  public companion object
}
