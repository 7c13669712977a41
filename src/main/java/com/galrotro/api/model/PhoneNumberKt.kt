/*
 * Builds a tel: Uri from only the digits and '+' signs, so "+1 555-0102" gives tel:+15550102.
 */
@file:JvmName("PhoneNumberKt")

package com.galrotro.api.model

import android.net.Uri

fun PhoneNumber.toTelUri(): Uri {
    val tel = buildString {
        for (char in rawValue) {
            if (char.isDigit() || char == '+') {
                append(char)
            }
        }
    }

    return Uri.parse("tel:$tel")
}
