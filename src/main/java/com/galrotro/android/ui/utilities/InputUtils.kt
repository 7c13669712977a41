package com.galrotro.android.ui.utilities

import android.widget.EditText
import androidx.annotation.StringRes
import com.google.android.material.textfield.TextInputLayout
import com.galrotro.android.R

@Throws(InvalidInputException::class)
fun TextInputLayout.getAndValidateNotEmpty(
    editText: EditText
): String {
    // Safe because, when the field is required, blank input throws and otherwise a non-null
    // trimmed string is returned.
    return getAndValidate(editText, true)!!
}

/**
 * @param isRequired throws an exception & sets error based on input field rules if this field is required but blank
 */
@Throws(InvalidInputException::class)
fun TextInputLayout.getAndValidate(
    editText: EditText,
    isRequired: Boolean
): String? {
    // Trimmed, so whitespace-only input counts as blank.
    val value = editText.text.toString().trim()
    if (isRequired && value.isNullOrBlank()) {
        // The error is shown and focus moved before throwing, so the caller only needs to catch
        // the exception.
        error = editText.context.getString(R.string.sg_error_required_field)
        editText.requestFocus()
        throw InvalidInputException("$editText did not meet input requirements")
    }

    // Clears any earlier error once the input passes.
    error = null

    return value
}

/**
 * Static forms of the helpers above, taking the layout as the first argument.
 */
object InputUtils {
    @JvmStatic
    @Throws(InvalidInputException::class)
    fun getAndValidateNotEmpty(edit: TextInputLayout, input: EditText): String = edit.getAndValidateNotEmpty(input)

    @JvmStatic
    @Throws(InvalidInputException::class)
    fun getAndValidate(edit: TextInputLayout, input: EditText, required: Boolean): String? = edit.getAndValidate(input, required)

    /** As [getAndValidate], showing [errorRes] when required input is blank. */
    @JvmStatic
    @Throws(InvalidInputException::class)
    fun getAndValidate(edit: TextInputLayout, input: EditText, required: Boolean, @StringRes errorRes: Int): String? {
        val value = input.text.toString().trim()
        if (required && value.isBlank()) {
            edit.error = input.context.getString(errorRes)
            input.requestFocus()
            throw InvalidInputException("$input did not meet input requirements")
        }
        edit.error = null
        return value
    }

    /** The input's text, trimmed. */
    @JvmStatic
    fun getSanitizedInputValue(input: EditText): String = input.text.toString().trim()
}
