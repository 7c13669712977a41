/*
 * Adds no members of its own; it only takes on PresalesBottomSheetFragmentInjector's methods.
 */
package com.galrotro.android.dagger.subcomponents

import com.galrotro.android.event.presales.PresalesBottomSheetFragmentInjector

interface PresalesBottomSheetComponent : PresalesBottomSheetFragmentInjector
