/*
 * Declares BottomSheetDialogFragmentUtils as a singleton object with no members.
 */
package com.galrotro.android.ui.utilities

object BottomSheetDialogFragmentUtils
