/*
 * Fragment-scoped Dagger subcomponent that takes all of its injection methods from
 * PresalesBottomSheetFragmentInjector.
 */
package com.galrotro.android.event

import com.galrotro.android.event.presales.PresalesBottomSheetFragmentInjector
import com.galrotro.dagger.scope.FragmentScope
import dagger.Subcomponent

@FragmentScope
@Subcomponent
interface PresalesBottomSheetComponent : PresalesBottomSheetFragmentInjector
