/*
 * Produces an initial value per classId. Most ids get a mutable state holding null, an empty
 * TextFieldValue, false or the int 59. Id 1 gets OtpChannel's serializer, and 5, 24 and any
 * unlisted id, such as 4 or 13, get Unit.
 */
package com.galrotro.android.auth.view

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import com.galrotro.android.auth.presentation.OtpChannel

class LoginStateInitializer(
    val classId: Int,
) : () -> Any {
    /**
     * The return type is Any, so callers must cast to the type their classId produces.
     */
    override fun invoke(): Any {

        return when (classId) {
            0 -> mutableStateOf<Any?>(null)
            1 -> OtpChannel.serializer()
            2, 8, 10, 15, 16, 17, 19, 23, 27 -> mutableStateOf(TextFieldValue(""))
            3 -> mutableStateOf(false)
            5 -> Unit
            6 -> mutableStateOf<Any?>(null)
            7 -> mutableStateOf<Any?>(null)
            9, 11 -> mutableStateOf<Any?>(null)
            12 -> mutableStateOf(false)
            14, 18, 22 -> mutableStateOf<Any?>(null)
            20 -> mutableStateOf(false)
            21 -> mutableStateOf<Any?>(null)
            24 -> Unit
            28 -> mutableIntStateOf(59)
            else -> Unit
        }
    }

}
