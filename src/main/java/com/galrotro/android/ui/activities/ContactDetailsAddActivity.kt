/*
 * Presents a form for a user's email and phone, prefilled from intent extras, and returns the
 * edited values to the caller. createInitialState builds a parcelable State from the extras,
 * including any ApiErrors to display. setContentView inflates the form, hands it the listener and
 * shows those errors once, guarded by the state's hasShownErrors flag. setErrors attaches contact
 * email and phone errors to their input fields and gathers every other message into a collapsible
 * general error panel. Done returns the email and phone with RESULT_OK, and cancel finishes with
 * no result; entering and leaving use paired slide animations.
 */
package com.galrotro.android.ui.activities

import android.content.Intent
import com.galrotro.android.R
import com.galrotro.android.dagger.ActivityComponent
import com.galrotro.android.dagger.subcomponents.ContactDetailsAddActivityComponent
import com.galrotro.android.databinding.ActivityContactDetailsAddBinding
import com.galrotro.android.ui.animation.AnimationUtils
import com.galrotro.android.ui.utilities.KeyboardUtils
import com.galrotro.android.ui.views.ContactDetailsAddView
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorCategory
import com.galrotro.domain.common.model.error.ApiErrorParameter
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Activity to manage add a user's all of their contact details
 */
class ContactDetailsAddActivity : BaseFragmentActivity<ContactDetailsAddActivity.State, ContactDetailsAddActivityComponent>() {

    lateinit var binding: ActivityContactDetailsAddBinding

    override fun generateComponent(activityComponent: ActivityComponent): ContactDetailsAddActivityComponent {
        return activityComponent.newContactDetailsAddActivityComponent()
    }

    override fun injectSelf(component: ContactDetailsAddActivityComponent) {
        component.inject(this)
    }

    /**
     * Any of the three extras may be absent, which leaves that field null; hasShownErrors starts
     * false so that the first setContentView displays the errors.
     */
    override fun createInitialState(): State {
        return State(
            email = intent.getStringExtra("com.galrotro.android.extraKeys.EMAIL"),
            phone = intent.getStringExtra("com.galrotro.android.extraKeys.PHONE"),
            errors = intent.getParcelableArrayListExtra("com.galrotro.android.extraKeys.ERRORS"),
            hasShownErrors = false,
        )
    }

    override fun onCreate() {
        // Slides in from the right while the previous screen holds; finish plays the reverse.
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.hold)
    }

    override fun onPause() {
        super.onPause()
        // Hides the soft keyboard, using the contact details view, whenever the activity pauses.
        KeyboardUtils.hideKeyboard(binding.viewContactDetails, true)
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so that the exit slide replaces the default transition.
        overridePendingTransition(R.anim.hold, R.anim.slide_out_to_right)
    }

    /**
     * Inflate the view for the activity
     */
    override fun setContentView() {
        binding = ActivityContactDetailsAddBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.sgBrandAppBar.toolbar)

        binding.viewContactDetails.setDataIfEmpty((state as State).email, (state as State).phone)
        // listener is a property initialised at construction, so it is already set here even
        // though it is declared further down.
        binding.viewContactDetails.listener = listener

        // don't show errors on rotation
        // Set them manually
        if ((state as State).hasShownErrors.not()) {
            (state as State).hasShownErrors = true

            setErrors((state as State).errors, binding.viewContactDetails)
        }
    }

    @Suppress("LongMethod", "ComplexMethod", "NestedBlockDepth")
    private fun setErrors(errors: ArrayList<ApiError>?, view: ContactDetailsAddView) {
        val binding = view.binding
        // A null or empty list clears both field errors and collapses the panel, so calling this
        // again with no errors resets the form.
        if (errors == null || errors.isEmpty()) {
            // Remove any errors that may previously have been set
            binding.layoutEmail.error = null
            binding.layoutPhone.error = null
            AnimationUtils.animateCollapseHeight(binding.layoutError, null)
            return
        }

        // Contains errors that are not attached to any particular form input
        // These errors we want to present in a generic textview
        val generalErrors: MutableList<ApiError> = ArrayList()
        for (error in errors) {
            // Only CONTACT errors that have a parameter are matched to fields. For example, a
            // CONTACT error on EMAIL goes to the email field, while a CONTACT error on any other
            // parameter, or an error of another category, joins generalErrors.
            if (error.category == ApiErrorCategory.CONTACT && error.parameter != null) {
                when (error.parameter) {
                    ApiErrorParameter.EMAIL -> {
                        // A later EMAIL error replaces an earlier one, because each assignment
                        // overwrites the field's error.
                        binding.layoutEmail.error = error.getVerboseMessageOrMessageIfEmpty()
                    }

                    ApiErrorParameter.PHONE -> {
                        binding.layoutPhone.error = error.getVerboseMessageOrMessageIfEmpty()
                    }

                    else -> generalErrors.add(error)
                }
            } else {
                generalErrors.add(error)
            }
        }

        // Acquire the error messages
        val errorMessages: MutableList<String> = ArrayList()
        for (error in generalErrors) {
            val message = error.getVerboseMessageOrMessageIfEmpty()
            // Errors without a message are dropped rather than shown blank.
            if (message != null) {
                errorMessages.add(message)
            }
        }

        // Field errors set above stay in place; only the general panel collapses.
        if (errorMessages.isEmpty()) {
            // Remove any errors that may previously have been set
            AnimationUtils.animateCollapseHeight(binding.layoutError, null)
            return
        }

        // Join all messages into a single string
        val nl = System.lineSeparator()
        // Two line separators leave a blank line between messages: on a platform whose separator
        // is "\n", ["A", "B"] becomes "A\n\nB".
        val prefix = nl + nl
        binding.textError.text = errorMessages.joinToString(separator = prefix)
        // Expands the panel to fit its text, using the form view's width.
        AnimationUtils.animateExpandHeight(binding.layoutError, view.width, null)
    }

    val listener: ContactDetailsAddView.Listener = object : ContactDetailsAddView.Listener {
        override fun onClickCancel() {
            // Finishing without setResult leaves the caller with RESULT_CANCELED.
            finish()
        }

        // The values are returned under the same extra keys that the caller used to pass them in.
        override fun onClickDone(email: String, phone: String) {
            val data = Intent().also {
                it.putExtra("com.galrotro.android.extraKeys.EMAIL", email)
                it.putExtra("com.galrotro.android.extraKeys.PHONE", phone)
            }

            setResult(RESULT_OK, data)
            finish()
        }
    }

    /**
     * Holds the form's starting values and errors. hasShownErrors is the only mutable field and
     * records that the errors from the intent have been displayed.
     */
    @Parcelize
    data class State(
        val email: String?,
        val phone: String?,
        val errors: ArrayList<ApiError>?,
        var hasShownErrors: Boolean,
    ) : Parcelable
}
