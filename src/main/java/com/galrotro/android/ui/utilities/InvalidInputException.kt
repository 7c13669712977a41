/*
 * Thrown by the input helpers when a required field is blank.
 */
package com.galrotro.android.ui.utilities

class InvalidInputException(
    message: String
) : Exception(message)
