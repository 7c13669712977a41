/*
 * Builds a DialogFragment whose whole configuration is stored in its arguments Bundle, which the
 * framework keeps when the fragment is recreated. The builder collects strings, style, theme,
 * content layout and paddings, and build copies them under fixed keys. The nested GalroTroDialog
 * reads them back in onCreate. Then onCreateDialog inflates the base layout with header, body and
 * button bar into an AlertDialog. The click, cancel, dismiss and creation callbacks are plain
 * fields, not Bundle entries, so a recreated fragment starts with them null until they are set
 * again.
 */
package com.galrotro.android.ui.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.galrotro.android.R
import com.galrotro.android.design.typography.Typestyles.applyTypestyle
import com.galrotro.android.ui.widgets.GalroTroButton

public class GalroTroDialogBuilder {
    public var title: String? = null
    public var contentText: CharSequence? = null
    public var positiveText: String? = null
    public var positiveButtonStyle: PositiveButtonStyle? = null
    public var negativeText: String? = null
    /**
     * A value of 0 makes the dialog use the bare activity with no theme wrapper.
     */
    public var themeRes: Int = R.style.SgDialogTheme
    public var fragmentTag: String? = null
    /**
     * Only a positive id is inflated as the body. With 0, contentText is shown in a TextView.
     */
    public var contentLayoutId: Int = 0
    public var hideTitle: Boolean = false
    /**
     * Null keeps the layout's own padding. Otherwise the Rect's left, top, right and bottom become
     * pixel paddings.
     */
    public var contentPadding: Rect? = null
    public var buttonPadding: Rect? = null
    /**
     * Only the second constructor sets this. After the no-arg constructor, the resource-based
     * setters throw because the property is still uninitialized.
     */
    public lateinit var context: Context
        private set

    public constructor()

    /**
     * Builds against [context] for its strings; the fragment manager and tag are where the caller
     * shows the dialog it builds.
     */
    public constructor(context: Context, fragmentManager: FragmentManager, tag: String?) {
        this.context = context
        this.fragmentTag = tag
    }

    public fun setPositiveButton(@StringRes textRes: Int, style: PositiveButtonStyle = PositiveButtonStyle.Blue) {
        positiveText = context!!.getString(textRes)
        positiveButtonStyle = style
    }

    public fun setPositiveButton(text: String, style: PositiveButtonStyle = PositiveButtonStyle.Blue) {
        positiveText = text
        positiveButtonStyle = style
    }

    public fun setNegativeButton(@StringRes textRes: Int) {
        negativeText = context.getString(textRes)
    }

    public fun setTitle(@StringRes textRes: Int) {
        title = context.getString(textRes)
    }

    /**
     * A dialog whose arguments carry this builder's fields, read back in its onCreate.
     */
    public fun build(): GalroTroDialog = GalroTroDialog().apply {
        // These literal keys must match the private constants in GalroTroDialog. No cancelable key
        // is written here.
        arguments = Bundle().apply {
            putInt("arg_theme_res", themeRes)
            putCharSequence("arg_title", title)
            putCharSequence("arg_content_text", contentText)
            putCharSequence("arg_positive_text", positiveText)
            putParcelable("arg_positive_button_style", positiveButtonStyle)
            putCharSequence("arg_negative_text", negativeText)
            putInt("arg_content_layout_id", contentLayoutId)
            putBoolean("arg_hide_title", hideTitle)
            putParcelable("arg_content_padding", contentPadding)
            putParcelable("arg_button_padding", buttonPadding)
        }
    }

    /**
     * DialogFragment builder to provide SG theme and layouts applied to a fragment
     */
    public class GalroTroDialog : DialogFragment() {
        /**
         * Held between onAttach and onDetach. onCreateDialog dereferences it with !!, so it works
         * only while the fragment is attached.
         */
        private var activity: Activity? = null
        private var title: CharSequence? = null
        private var contentText: CharSequence? = null
        private var contentLayoutId: Int = 0
        private var hideTitle: Boolean = false
        private var positiveText: CharSequence? = null
        /**
         * Stays Blue when there are no arguments, or when the stored style is null.
         */
        private var positiveButtonStyle: PositiveButtonStyle? = PositiveButtonStyle.Blue
        private var negativeText: CharSequence? = null
        private var themeRes: Int = R.style.SgDialogTheme
        private var contentPadding: Rect? = null
        private var buttonPadding: Rect? = null
        /**
         * Starts false, but becomes true whenever arguments exist. build never stores
         * arg_cancelable, so the read falls back to its default of true.
         */
        private var setCancelable: Boolean = false
        public var positiveClickListener: ((GalroTroDialog, String?, View) -> Unit)? = null
        public var negativeClickListener: ((GalroTroDialog, String?, View) -> Unit)? = null
        public var cancelListener: ((GalroTroDialog, DialogInterface) -> Unit)? = null
        public var dismissListener: ((GalroTroDialog, DialogInterface) -> Unit)? = null
        /**
         * Called with the dialog's content view each time the dialog is created.
         */
        public var onDialogCreatedListener: ((View) -> Unit)? = null

        /**
         * onCreate runs before onCreateDialog, so these fields are filled in before the dialog is
         * built.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            val args = arguments
            if (args != null) {
                // getInt returns 0 for a missing key, and onCreateDialog treats 0 as no theme.
                themeRes = args.getInt(ARG_THEME_RES)
                title = args.getCharSequence(ARG_TITLE)
                contentText = args.getCharSequence(ARG_CONTENT_TEXT)
                contentLayoutId = args.getInt(ARG_CONTENT_LAYOUT_ID)
                positiveText = args.getCharSequence(ARG_POSITIVE_TEXT)
                positiveButtonStyle = args.getParcelable(ARG_POSITIVE_BUTTON_STYLE) ?: PositiveButtonStyle.Blue
                negativeText = args.getCharSequence(ARG_NEGATIVE_TEXT)
                setCancelable = args.getBoolean(ARG_CANCELABLE, true)
                hideTitle = args.getBoolean(ARG_HIDE_TITLE, false)
                contentPadding = args.getParcelable(ARG_CONTENT_PADDING)
                buttonPadding = args.getParcelable(ARG_BUTTON_PADDING)
            }

            // This goes through DialogFragment, which decides whether back or an outside tap
            // cancels the dialog.
            super.setCancelable(setCancelable)
        }

        override fun onAttach(activity: Activity) {
            super.onAttach(activity)

            this.activity = activity
        }

        override fun onDetach() {
            super.onDetach()

            this.activity = null
        }

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            // Example: with themeRes 0 the activity itself is used; any other id wraps the
            // activity in that theme.
            val dialogContext: Context = if (themeRes == 0) activity!! else ContextThemeWrapper(activity!!, themeRes)

            val contentView = LayoutInflater.from(dialogContext).inflate(R.layout.sg_dialog_base, null)

            val headerText = contentView.findViewById<TextView>(R.id.header_text)!!
            // When hideTitle is true, the header is hidden whatever the title is. A null title
            // with hideTitle false leaves an empty header visible.
            if (hideTitle) {
                headerText.visibility = View.GONE
            } else {
                headerText.text = title
            }
            headerText.applyTypestyle(R.attr.sgTypefaceHeading3Display3)

            val content = contentView.findViewById<ViewGroup>(R.id.content)!!
            // The custom layout is inflated without a parent, so the layout params on its root are
            // dropped.
            if (contentLayoutId > 0) {
                content.addView(LayoutInflater.from(dialogContext).inflate(contentLayoutId, null))
            } else {
                val tv = TextView(dialogContext)
                tv.text = contentText
                tv.applyTypestyle(R.attr.sgTypefaceText3Body1)
                content.addView(tv)
            }

            if (contentPadding != null) {
                content.setPadding(
                    contentPadding!!.left,
                    contentPadding!!.top,
                    contentPadding!!.right,
                    contentPadding!!.bottom
                )
            }

            val alertDialogBuilder = AlertDialog.Builder(dialogContext)
            alertDialogBuilder.setView(contentView)

            // Created before the buttons exist. The content view is shared, so buttons added
            // afterward still show in this dialog.
            val alertDialog = alertDialogBuilder.create()

            val buttons = contentView.findViewById<LinearLayout>(R.id.button_bar)!!

            if (buttonPadding != null) {
                buttons.setPadding(
                    buttonPadding!!.left,
                    buttonPadding!!.top,
                    buttonPadding!!.right,
                    buttonPadding!!.bottom
                )
            }

            var negativeButton: GalroTroButton? = null

            if (!TextUtils.isEmpty(negativeText)) {
                negativeButton = LayoutInflater.from(dialogContext)
                    .inflate(R.layout.sg_view_negative_button, buttons, false) as GalroTroButton

                negativeButton.setText(negativeText)
                // tag is the fragment tag used when the fragment was shown, and may be null.
                negativeButton.setOnClickListener {
                    negativeClickListener?.invoke(
                        this@GalroTroDialog,
                        tag,
                        it
                    )
                }

                buttons.addView(negativeButton)
            }

            if (!TextUtils.isEmpty(positiveText)) {
                // The !! holds here: the field starts as Blue, and onCreate falls back to Blue.
                val button = LayoutInflater.from(dialogContext)
                    .inflate(positiveButtonStyle!!.layoutRes, buttons, false) as GalroTroButton
                button.text = positiveText
                button.setOnClickListener {
                    positiveClickListener?.invoke(this@GalroTroDialog, tag, it)
                }
                if (negativeButton != null) {
                    // Sets accessibility traversal relative to the view with id negative_button.
                    // This is done only when a negative button was added.
                    button.accessibilityTraversalBefore = R.id.negative_button
                }
                buttons.addView(button)
            }

            // Runs after the body, paddings and buttons are in place and before the dialog is
            // returned, so the listener sees the finished view.
            onDialogCreatedListener?.invoke(contentView)

            return alertDialog
        }

        /**
         * Runs after the framework's own cancel handling. A cancel is followed by a dismiss, so
         * both listeners can fire for one close.
         */
        override fun onCancel(dialog: DialogInterface) {
            super.onCancel(dialog)
            cancelListener?.invoke(this, dialog)

        }

        override fun onDismiss(dialog: DialogInterface) {
            super.onDismiss(dialog)
            dismissListener?.invoke(this, dialog)

        }

        private companion object {
            const val ARG_THEME_RES = "arg_theme_res"
            const val ARG_TITLE = "arg_title"
            const val ARG_CONTENT_TEXT = "arg_content_text"
            const val ARG_CONTENT_LAYOUT_ID = "arg_content_layout_id"
            const val ARG_POSITIVE_TEXT = "arg_positive_text"
            const val ARG_POSITIVE_BUTTON_STYLE = "arg_positive_button_style"
            const val ARG_NEGATIVE_TEXT = "arg_negative_text"
            const val ARG_CANCELABLE = "arg_cancelable"
            const val ARG_HIDE_TITLE = "arg_hide_title"
            const val ARG_CONTENT_PADDING = "arg_content_padding"
            const val ARG_BUTTON_PADDING = "arg_button_padding"
        }
    }
}
