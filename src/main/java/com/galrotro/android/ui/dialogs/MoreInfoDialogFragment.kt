/*
 * Shows a dismissible dialog with a title, a body text and a close button, with both texts taken
 * from the fragment's arguments. onCreate copies the two argument strings into fields before
 * onCreateDialog inflates the layout and fills it. A missing arguments bundle or a missing key
 * leaves that text empty.
 */
package com.galrotro.android.ui.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.galrotro.android.R
import com.galrotro.android.ui.widgets.GalroTroButton
import com.galrotro.android.ui.widgets.GalroTroTextView

class MoreInfoDialogFragment : DialogFragment() {

    private var titleText: String = ""
    private var bodyText: String = ""

    override fun getTheme() = R.style.SgBottomSheetDialogTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleText = arguments?.getString(ARG_TITLE) ?: ""
        bodyText = arguments?.getString(ARG_BODY) ?: ""
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Lets the back key and a touch outside the dialog close it, as well as the close button.
        isCancelable = true

        val dialogBuilder = AlertDialog.Builder(requireContext(), R.style.SgMoreInfoDialog)
        // Inflating through the builder's context applies the dialog style's theme to the views;
        // the parent is null because the AlertDialog attaches the view itself.
        val root = LayoutInflater.from(dialogBuilder.context).inflate(R.layout.sg_fragment_more_info_dialog, null, false)

        // The !! throws if the layout lacks this id, so each id here must exist in the layout.
        root.findViewById<GalroTroTextView>(R.id.title)!!.text = titleText
        root.findViewById<GalroTroTextView>(R.id.body)!!.text = bodyText
        root.findViewById<GalroTroButton>(R.id.close_button)!!.setOnClickListener { dismiss() }

        dialogBuilder.setView(root)
        return dialogBuilder.create()
    }

    companion object {
        @JvmField
        val TAG: String = MoreInfoDialogFragment::class.simpleName!!
        private const val ARG_TITLE = "title"
        private const val ARG_BODY = "body"
    }
}
