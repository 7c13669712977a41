/*
 * Shows a cancelable dialog with a title, a body and a close button. show reuses any instance
 * already registered under TAG, or else builds a new one with the title and body in its arguments.
 * onCreate copies those arguments into titleText and bodyText, and onCreateDialog inflates the
 * layout and fills it from them. Because the text travels through the arguments bundle, it comes
 * back when the fragment is recreated.
 */
package com.galrotro.android.ui.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.galrotro.android.R
import com.galrotro.android.ui.widgets.GalroTroButton
import com.galrotro.android.ui.widgets.GalroTroTextView

import kotlin.Pair

class MoreInfoDialogFragment : DialogFragment() {

    var titleText: String = ""
    var bodyText: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the bundle or a key is missing, the text stays empty.
        titleText = arguments?.getString("title") ?: ""
        bodyText = arguments?.getString("body") ?: ""
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = true

        val builder = AlertDialog.Builder(requireContext(), R.style.SgMoreInfoDialog)

        // Inflating with the builder's context applies the SgMoreInfoDialog style to the views. No
        // parent is passed because the dialog takes the layout through setView.
        val layout = LayoutInflater.from(builder.context).inflate(R.layout.sg_fragment_more_info_dialog, null, false)

        val title: GalroTroTextView = layout.findViewById<GalroTroTextView>(R.id.title)!!
        title.text = titleText

        val body: GalroTroTextView = layout.findViewById<GalroTroTextView>(R.id.body)!!
        body.text = bodyText

        val closeButton = layout.findViewById<GalroTroButton>(R.id.close_button)!!
        closeButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                dismiss()
            }
        })

        builder.setView(layout)

        return builder.create()
    }

    override fun getTheme(): Int {
        return R.style.SgBottomSheetDialogTheme
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        @JvmField
        val TAG: String = MoreInfoDialogFragment::class.simpleName!!

        @JvmStatic
        fun show(title: String, body: String, fragmentManager: FragmentManager) {
            // Reusing the tagged instance keeps the dialog from being stacked twice. A reused
            // dialog keeps its old title and body, because new arguments are set only on a fresh
            // instance.
            var dialog = fragmentManager.findFragmentByTag(TAG) as? MoreInfoDialogFragment

            if (dialog == null) {
                dialog = MoreInfoDialogFragment()
                dialog.arguments = bundleOf(
                        Pair("title", title),
                        Pair("body", body)
                )
            }

            if (!dialog.isAdded) {
                dialog.show(fragmentManager, TAG)
            }
        }
    }
}
