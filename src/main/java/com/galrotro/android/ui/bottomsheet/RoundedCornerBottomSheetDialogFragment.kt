/*
 * Dialog fragment that always builds a RoundedCornerBottomSheetDialog with its default theme.
 * getTheme is final, so the base fragment always sees the same style.
 */
package com.galrotro.android.ui.bottomsheet

import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galrotro.android.R

open class RoundedCornerBottomSheetDialogFragment : BottomSheetDialogFragment() {

  override fun onCreateDialog(savedInstanceState: Bundle?): RoundedCornerBottomSheetDialog {
    // The saved state is ignored here, and the dialog takes its theme from its constructor
    // default.
    return RoundedCornerBottomSheetDialog(requireContext())
  }

  final override fun getTheme(): Int = R.style.SgBottomSheetDialogTheme

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
