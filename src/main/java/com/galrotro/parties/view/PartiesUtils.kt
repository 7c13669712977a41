/*
 * Builds one display string from a list of removed user names.
 */
package com.galrotro.parties.view

import android.content.Context

/**
 * With two or more names, all but the last are comma-joined and passed with the last into the
 * resource template; for example, [A, B, C] passes "A, B" and "C".
 */
fun List<String>.toPartiesRemovedUserNames(context: Context): String =
    when (size) {
        0 -> ""
        1 -> first()
        else -> context.getString(R.string.parties_share_message_removed, dropLast(1).joinToString(), last())
    }
