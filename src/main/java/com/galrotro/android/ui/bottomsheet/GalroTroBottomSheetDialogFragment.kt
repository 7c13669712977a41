package com.galrotro.android.ui.bottomsheet

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.view.ContextThemeWrapper
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galrotro.android.ui.SdkTheme

public open class GalroTroBottomSheetDialogFragment : BottomSheetDialogFragment() {
    /**
     * Delegates so subclasses override the no-arg version, which returns the concrete dialog type.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return onCreateDialog()
    }

    /**
     * Every call, including those made through requireContext, returns a fresh wrapper themed with
     * SdkTheme.requireTheme(), so the dialog below inflates with that theme.
     */
    override fun getContext(): Context? {
        // Wrap our context in the Sg-specific theme
        val context = super.getContext()
        return context?.let { ContextThemeWrapper(context, SdkTheme.requireTheme()) }
    }

    /**
     * Creates the themed bottom sheet dialog shown by this fragment.
     */
    public open fun onCreateDialog(): GalroTroBottomSheetDialog {
        return GalroTroBottomSheetDialog(requireContext())
    }
}
