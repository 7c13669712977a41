/*
 * Shows an access-code text field with a submit button and an error line, inflating its binding
 * into itself. An outside model sets the code, error message, request state and three callbacks
 * through the annotated setters. While the user types, a text watcher hides the error, restores
 * the normal background, nulls errorMessage and calls clearErrorListener. It then labels the
 * button as apply or remove, depending on whether the text matches currentCode.
 */
package com.galrotro.android.event.presales

import android.content.Context
import android.text.Editable
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.common.NoopTextWatcher
import com.galrotro.android.utilities.SetterDelegate
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.api.model.request.RequestState
import com.galrotro.event.view.R
import com.galrotro.android.databinding.ViewListingRemediationAccessCodeEntryBinding

@ModelView
class RemediationAccessCodeEntryModelView(context: Context) : ConstraintLayout(context, null, 0) {

    @set:ModelProp
    var currentCode: String? = null

    @set:ModelProp
    var errorMessage: String? = null

    @set:ModelProp
    var requestState: RequestState? = null

    @set:ModelProp
    var submittedCode: String? = null

    @set:ModelProp
    var submitListener: (CharSequence) -> Unit by SetterDelegate<(CharSequence) -> Unit>()

    @set:ModelProp
    var clearListener: () -> Unit by SetterDelegate<() -> Unit>()

    @set:ModelProp
    var clearErrorListener: () -> Unit by SetterDelegate<() -> Unit>()

    val layout = ViewListingRemediationAccessCodeEntryBinding.inflate(layoutInflater(), this)

    /**
     * Both backgrounds are loaded once per view, and the input wrapper switches between them
     * instead of reloading a drawable on each change.
     */
    val backgroundNormal = AppCompatResources.getDrawable(context, R.drawable.access_code_entry_background)
    val backgroundError = AppCompatResources.getDrawable(context, R.drawable.galrotro_error_element_background)

    init {
        layout.accessCodeEdit.addTextChangedListener(object : NoopTextWatcher() {

            override fun afterTextChanged(s: Editable) {
                layout.accessCodeError.isVisible = false

                errorMessage = null
                clearErrorListener()

                layout.accessCodeSubmit.isVisible = true

                layout.accessCodeWrap.background = backgroundNormal

                // Example: with currentCode "A1", the text "A1" shows remove and "A12" shows
                // apply; a null currentCode always gives apply, since the text string is never
                // null.
                layout.accessCodeSubmit.text = if (s.toString() != currentCode) {
                    resources.getString(R.string.listing_remediation_access_code_apply_button)
                } else {
                    resources.getString(R.string.listing_remediation_access_code_remove_button)
                }

                layout.accessCodeSubmit.isEnabled = layout.accessCodeEdit.text.toString().isNotEmpty()
            }
        })
    }
}
