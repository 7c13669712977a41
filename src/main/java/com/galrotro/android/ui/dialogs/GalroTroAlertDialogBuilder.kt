/*
 * Builds an AppCompat AlertDialog from the shared base layout: a header, a body, and a button bar.
 * The body is either a view the caller supplies or a styled TextView showing the content text.
 * Callers set the fields or the resource setters, then call build. Button listeners are read from
 * this builder only when a button is clicked, so they can still be assigned after build. build
 * returns null when a positive label has no style.
 */
package com.galrotro.android.ui.dialogs

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.galrotro.android.R
import com.galrotro.android.design.typography.Typestyles.applyTypestyle
import com.galrotro.android.ui.widgets.GalroTroButton

@Deprecated("GalroTroAlertDialogBuilder is deprecated")
public class GalroTroAlertDialogBuilder(public val context: Context) {
    /**
     * When non-null, this replaces the text body. Inside build a local variable has the same name,
     * so build reaches this field through this.
     */
    public var contentView: View? = null
    public var contentText: CharSequence? = null
    public var titleText: String? = null
    public var negativeText: String? = null
    public var positiveText: String? = null
    public var positiveClickListener: OnDialogButtonClickListener? = null
    /**
     * Only setPositiveButton assigns this here. Setting positiveText directly without a style
     * makes build log an error and return null.
     */
    public var positiveButtonStyle: PositiveButtonStyle? = null
    public var negativeClickListener: OnDialogButtonClickListener? = null

    /** Whether back or a tap outside cancels the dialog. */
    public var cancelable: Boolean = true

    public fun setTitle(@StringRes titleRes: Int) {
        titleText = context.getString(titleRes)
    }

    public fun setContentText(@StringRes contentRes: Int) {
        contentText = context.getString(contentRes)
    }

    /** Sets the positive button's text and style, blue unless given. */
    public fun setPositiveButton(@StringRes textRes: Int, style: PositiveButtonStyle = PositiveButtonStyle.Blue) {
        positiveText = context.getString(textRes)
        positiveButtonStyle = style
    }

    /**
     * Returns null only when positiveText is non-empty and positiveButtonStyle is null. In that
     * case the dialog already created is dropped.
     */
    public fun build(): androidx.appcompat.app.AlertDialog? {
        // Every view below is inflated from this themed wrapper, so the dialog theme reaches the
        // header, the body and the buttons.
        val dialogContext: Context = ContextThemeWrapper(context, R.style.SgDialogTheme)
        val contentView = LayoutInflater.from(dialogContext).inflate(R.layout.sg_dialog_base, null)

        // Fill in the data
        val headerView = contentView.findViewById<TextView>(R.id.header_text)!!
        headerView.applyTypestyle(R.attr.sgTypefaceHeading3)

        // isEmpty treats both null and an empty string as no title, and then the header is hidden.
        if (TextUtils.isEmpty(titleText)) {
            headerView.visibility = View.GONE
        } else {
            headerView.text = titleText
        }

        val content = contentView.findViewById<ViewGroup>(R.id.content)!!
        if (this.contentView != null) {
            content.addView(this.contentView)
        } else {
            val tv = TextView(dialogContext)
            tv.applyTypestyle(R.attr.sgTypefaceText3Body1)
            tv.text = contentText
            content.addView(tv)
        }

        val alertDialogBuilder = AlertDialog.Builder(dialogContext)
        alertDialogBuilder.setView(contentView)
        alertDialogBuilder.setCancelable(cancelable)

        // The dialog is created before the buttons exist so the click lambdas can capture it. The
        // buttons are added to the same content view, so they still appear.
        val theDialog: AlertDialog = alertDialogBuilder.create()
        val buttons = contentView.findViewById<LinearLayout>(R.id.button_bar)!!

        // The negative button is added first, so it comes before the positive one in the bar.
        if (!TextUtils.isEmpty(negativeText)) {
            val button = LayoutInflater.from(dialogContext).inflate(R.layout.sg_view_negative_button, buttons, false) as GalroTroButton
            button.text = negativeText
            button.setOnClickListener { v -> negativeClickListener?.onDialogButtonClicked(theDialog, v) }
            buttons.addView(button)
        }

        if (!TextUtils.isEmpty(positiveText)) {
            val style = positiveButtonStyle
            if (style == null) {
                Log.e("GalroTroAlertDialogBuilder", "positiveButtonStyle must be set when positiveText is set")
                return null
            }

            // The style's layoutRes chooses the button's look. The inflated root must be a
            // GalroTroButton, or the cast throws.
            val button = LayoutInflater.from(dialogContext).inflate(style.layoutRes, buttons, false) as GalroTroButton
            button.text = positiveText
            button.setOnClickListener { v -> positiveClickListener?.onDialogButtonClicked(theDialog, v) }
            buttons.addView(button)
        }

        theDialog.setOnCancelListener { }
        theDialog.setOnDismissListener { }

        return theDialog
    }

    public fun interface OnDialogButtonClickListener {
        public fun onDialogButtonClicked(dialog: AlertDialog, button: View)
    }

    public fun interface OnDialogDismissListener {
        public fun onDialogDismissed(dialog: AlertDialog)
    }
}
