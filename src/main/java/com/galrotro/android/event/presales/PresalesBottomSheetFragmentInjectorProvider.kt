package com.galrotro.android.event.presales

/**
 * Declares no members, so implementing it requires nothing beyond the type.
 */
interface PresalesBottomSheetFragmentInjectorProvider
