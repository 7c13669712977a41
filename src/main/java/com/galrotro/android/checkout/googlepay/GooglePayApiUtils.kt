package com.galrotro.android.checkout.googlepay

object GooglePayApiUtils {
    /**
     * Safely creates an array of (firstName, lastName) from a fullName. If the fullName is null or
     * empty, both values in the array will be empty strings. If the trimmed fullName does not
     * contain a space, the first value in the array will be set to it, and the second value will
     * be an empty string.
     *
     * @param fullName the full name of a customer.
     * @return an array containing the customer's first name at index 0 and the lastName at index 1
     */
    @JvmStatic
    fun getFirstAndLastName(fullName: String?): Array<String> {
        val safeNames: Array<String> = arrayOf("", "")

        if (fullName.isNullOrEmpty()) {
            return safeNames
        }

        // Strips every character at or below a space, so tabs and newlines go too; only a plain
        // space splits the name below.
        val names = fullName.trim { it <= ' ' }
        if (!names.isNullOrEmpty()) {
            val nameIndex = names.indexOf(' ')

            if (nameIndex == -1) {
                safeNames[0] = names
            } else {
                // Splits at the first space only: "Ann Marie Lee" gives "Ann" and "Marie Lee".
                safeNames[0] = names.substring(0, nameIndex)
                safeNames[1] = names.substring(nameIndex + 1)
            }
        }

        return safeNames
    }
}
