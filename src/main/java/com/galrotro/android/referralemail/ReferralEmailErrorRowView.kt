/*
 * Epoxy model for one email row under an error reason. Each bind detaches the old watcher, loads
 * the address, and then attaches a new watcher. That watcher checks every edit against the
 * platform email pattern. Valid text reports the edit and clears the error, and invalid text shows
 * it. The holder keeps the reason, the listener and the last address, so the watcher and the
 * delete button read values from the latest bind.
 */
package com.galrotro.android.referralemail

import android.text.Editable
import android.util.Patterns
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.material.textfield.TextInputLayout
import com.galrotro.android.R
import com.galrotro.android.common.NoopTextWatcher

@EpoxyModelClass
abstract class ReferralEmailErrorRowView : EpoxyModelWithHolder<ReferralEmailErrorRowView.Companion.Holder>() {
    @JvmField @EpoxyAttribute var errorModel: ErrorEmailModel? = null
    @JvmField @EpoxyAttribute var errorReason: String? = null
    @JvmField @EpoxyAttribute var listener: ErrorRowListener? = null

    /**
     * errorReason must be set before Epoxy creates the holder, or the !! throws. Later binds of a
     * reused holder refresh the reason and listener captured here.
     */
    override fun createNewHolder(parent: ViewParent): Holder =
        Holder(errorReason!!, listener)

    override fun bind(holder: Holder) {
        // If this model has no reason, the reason given when the holder was created is kept.
        holder.errorReason = errorReason ?: holder.errorReason
        holder.listener = listener
        // The previous watcher must come off first. Otherwise the setText below would fire edit
        // callbacks, and a reused holder would gather extra watchers.
        holder.watcher?.let { holder.email.editText?.removeTextChangedListener(it) }
        holder.watcher = null
        errorModel?.let {
            holder.emailAddress = it.emailAddress
            holder.email.editText?.setText(it.emailAddress)
            val watcher = object : NoopTextWatcher() {
                override fun afterTextChanged(s: Editable) {
                    val text = s.toString()
                    val inputValidEmail = Patterns.EMAIL_ADDRESS.matcher(text).matches()
                    if (inputValidEmail) {
                        // Reading isErrorEnabled before it is reset means a valid event fires only
                        // after an error was shown. It pairs with the invalid event in showError,
                        // so these callbacks fire on state changes, not on every keystroke.
                        if (holder.email.isErrorEnabled) {
                            holder.listener?.onUserEntersValidEmail()
                        }
                        holder.listener?.onEmailAddressEdited(holder.errorReason, holder.emailAddress, text)
                        holder.email.isErrorEnabled = false
                        holder.email.error = null
                    } else {
                        holder.showError()
                    }
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    // This runs before afterTextChanged on each change, so it records the text
                    // before the edit.
                    holder.emailAddress = s.toString()
                }
            }
            holder.watcher = watcher
            holder.email.editText?.addTextChangedListener(watcher)
        }

        // Deletable rows are editable, take focus, and start in the error state.
        if (errorModel?.showDeleteButton == true) {
            holder.delete.visibility = View.VISIBLE
            holder.email.editText?.isEnabled = true
            holder.email.editText?.requestFocus()
            holder.showError()
        } else {
            // Rows without a delete button cannot be edited, and the edit text's background is
            // cleared.
            holder.delete.visibility = View.GONE
            holder.email.editText?.isEnabled = false
            holder.email.editText?.background = null
        }
    }

    companion object {
        class Holder(var errorReason: String, var listener: ErrorRowListener?) : EpoxyHolder() {
            lateinit var email: TextInputLayout
            lateinit var delete: ImageView
            lateinit var emailAddress: String
            lateinit var errorMessage: String
            /**
             * This is the watcher attached by the last bind, kept so the next bind can remove it.
             */
            var watcher: NoopTextWatcher? = null

            override fun bindView(itemView: View) {
                email = itemView.findViewById<TextInputLayout>(R.id.email)!!
                delete = itemView.findViewById<ImageView>(R.id.delete)!!
                delete.setOnClickListener {
                    val emailText = email.editText?.text.toString()
                    val isEmailValid = Patterns.EMAIL_ADDRESS.matcher(emailText).matches()
                    // An invalid email with its error shown is being deleted, so report it as no longer invalid
                    if (!isEmailValid && email.isErrorEnabled) {
                        listener?.onUserEntersValidEmail()
                    }
                    // emailAddress is the value last stored by bind or beforeTextChanged.
                    listener?.onDeleteClicked(errorReason, emailAddress)
                }
                errorMessage = email.context.getString(R.string.referral_email_error_enter_valid_email_address)
            }

            // Shows the error on the input layout and clears the padding of the error label's parent
            fun showError() {
                // The invalid callback fires only when the row goes from no error to error.
                if (!email.isErrorEnabled) {
                    listener?.onUserEntersInvalidEmail()
                }
                // Setting non-null error text on a TextInputLayout also enables its error state.
                // The checks on isErrorEnabled depend on this.
                email.error = errorMessage
                (email.findViewById<TextView>(R.id.textinput_error)!!.parent as ViewGroup).setPadding(0, 0, 0, 0)
            }
        }
    }
}
