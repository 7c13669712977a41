/*
 * Declares an interface that adds nothing to PresalesBottomSheetFragmentInjector's members.
 */
package com.galrotro.android.event.dagger

import com.galrotro.android.event.presales.PresalesBottomSheetFragmentInjector

interface PresalesBottomSheetComponent : PresalesBottomSheetFragmentInjector
