/*
 * Dagger Factory type for the browse list screen's OolongRuntimeHelper. Its type arguments are the
 * list package's Message, Model and Props, with Parcelable as the fourth. It pairs with the empty
 * runtime helper module contributed to the Screen scope.
 */
package com.galrotro.android.browse.di

import android.os.Parcelable
import com.galrotro.android.browse.presentation.list.Message
import com.galrotro.android.browse.presentation.list.Model
import com.galrotro.android.browse.presentation.list.Props
import com.galrotro.oolong.android.OolongRuntimeHelper
import dagger.internal.Factory

public class BrowseDagger_BrowseListScreen_RuntimeHelperModule_ProvideOolongRuntimeHelperFactory :
    Factory<OolongRuntimeHelper<Message, Model, Props, Parcelable>> {
  public override fun `get`(): OolongRuntimeHelper<Message, Model, Props, Parcelable> {
    throw NullPointerException()
  }

  public companion object
}
