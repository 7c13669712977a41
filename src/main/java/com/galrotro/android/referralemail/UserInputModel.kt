/*
 * Renders one editable contact-entry row in a list of inputs, with its look driven by the model's
 * flags and any previously typed text. The three listeners go into the constructor, are handed to
 * each new holder in createNewHolder, and are attached once when the holder binds its views. bind
 * then works out focus, keyboard, text, hint and width on every bind. The flags read clearHint,
 * clearFocus and clearUserInput, but a non-blank lastInput overrides all three.
 */
package com.galrotro.android.referralemail

import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewParent
import android.widget.EditText

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.galrotro.android.R
import com.galrotro.android.ui.utilities.KeyboardUtils

@EpoxyModelClass(layout = R.layout.referral_email_contact_entry)
abstract class UserInputModel(
    val textWatcher: TextWatcher,
    val onKeyListener: View.OnKeyListener,
    val touchListener: View.OnTouchListener
) : EpoxyModelWithHolder<UserInputModel.Companion.UserInputHolder>() {

    @JvmField @EpoxyAttribute var clearHint = false

    @JvmField @EpoxyAttribute var clearFocus = false

    @JvmField @EpoxyAttribute var clearUserInput = false

    /**
     * When non-blank, this text is put back into the field and wins over every clear flag in bind;
     * null or blank leaves the flags as set.
     */
    @JvmField @EpoxyAttribute var lastInput: String? = null

    override fun createNewHolder(parent: ViewParent) =
        UserInputHolder(textWatcher, onKeyListener, touchListener)

    /**
     * The flags are copied into locals so that restored input can override them for this bind
     * without changing the model's attributes.
     */
    override fun bind(holder: UserInputHolder) {
        var focus = clearFocus
        var userInput = clearUserInput
        var hint = clearHint

        // Restoring earlier input keeps focus and shows the text without a hint
        if (!lastInput.isNullOrBlank()) {
            holder.userInput.apply {
                setText(lastInput)
                // Moves the cursor to the end of the restored text, for example to index 3 for
                // "abc".
                setSelection(lastInput!!.length)
            }

            focus = false
            userInput = false
            hint = true
        }

        // A true focus hides the keyboard, drops focus and hands it to the parent; any other case
        // shows the keyboard on the field.
        if (focus) {
            KeyboardUtils.hideKeyboard(holder.userInput, clearFocus = true)
            holder.parent.requestFocus()
        } else {
            KeyboardUtils.showKeyboard(holder.userInput)
        }

        if (userInput) {
            holder.userInput.setText("")
        }

        // A true hint removes the hint and shrinks both views to wrap their text. Otherwise the
        // hint shows and both stretch to full width. Restoring "abc" forces the wrapped form.
        if (hint) {
            holder.userInput.apply {
                setHint(null)
                layoutParams.width = WRAP_CONTENT
            }

            holder.parent.apply {
                layoutParams.width = WRAP_CONTENT
                requestLayout()
            }
        } else {
            holder.userInput.apply {
                setHint(R.string.referral_hint)
                layoutParams.width = MATCH_PARENT
            }

            holder.parent.apply {
                layoutParams.width = MATCH_PARENT
                requestLayout()
            }
        }
    }

    companion object {
        class UserInputHolder(
            private val textWatcher: TextWatcher,
            private val onKeyListener: View.OnKeyListener,
            private val touchListener: View.OnTouchListener
        ) : EpoxyHolder() {

            lateinit var parent: ViewGroup
            lateinit var userInput: EditText

            /**
             * Listeners are attached only here, once per holder, and not again on each bind.
             */
            override fun bindView(view: View) {
                parent = view.findViewById<ViewGroup>(R.id.parent)!!
                userInput = view.findViewById<EditText>(R.id.user_input)!!
                userInput.addTextChangedListener(textWatcher)
                userInput.setOnKeyListener(onKeyListener)
                userInput.setOnTouchListener(touchListener)
            }
        }
    }
}
