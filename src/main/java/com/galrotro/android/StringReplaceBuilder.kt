package com.galrotro.android

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.CharacterStyle
import androidx.annotation.StringRes

/**
 * Placeholders in the template are written as $name$, and a literal '$' must be written as "\$".
 * An empty template is rejected.
 */
class StringReplaceBuilder constructor(string: String) {
  private val baseString: SpannableStringBuilder = if (!TextUtils.isEmpty(string)) {
    SpannableStringBuilder(string)
  } else {
    throw IllegalArgumentException("Cannot perform string replacements on an empty string!")
  }

  private val replacementsList = ArrayList<StringReplaceBuilder.Replacement>()

  /**
   * Replacements are only queued here. Each one consumes the first matching placeholder at build()
   * time, so a placeholder that appears twice needs two calls. Returns this builder, so calls
   * chain.
   */
  fun replace(replace: String, value: CharSequence?, vararg spans: CharacterStyle): StringReplaceBuilder {
    //
    // Queue up this new string for replacement
    //
    replacementsList.add(
      StringReplaceBuilder.Replacement(
        replace = replace,
        value = value,
        spans = spans,
      ),
    )
    return this
  }

  fun build(): SpannableStringBuilder {
    if (replacementsList.isNotEmpty()) {
      //
      // Replace all strings
      //
      for (replacement in replacementsList) {
        val originalString = replacement.replace
        if (TextUtils.isEmpty(originalString)) {
          throw IllegalArgumentException("Cannot replace an empty string!")
        }

        //
        // Find the range of the string we want to replace
        //
        val stringLength = baseString.length
        val replaceLength = originalString.length
        var rangeFound = false
        var priorCharacter = Character.MIN_VALUE
        var rangeStartCandidate = -1
        var range: IntArray? = null
        var index = 0
        while (index < stringLength) {
          //
          // Search for the beginning and end of the replacement string. In order to support replacing
          // the '$' character those need to be detected in an escape-aware manner. Additionally, escaped
          // '$' characters are skipped over.
          //
          val currentCharacter = baseString[index]
          // An unescaped '$' either opens a candidate or closes one. A '$' right after a backslash
          // never does.
          if (currentCharacter == '$' && priorCharacter != '\\') {
            if (rangeStartCandidate == -1) {
              // There is no potential match, so this might be a start, set it and continue searching
              rangeStartCandidate = index
            } else if (rangeStartCandidate == -2) {
              // Closing '$' of a placeholder that didn't match
              rangeStartCandidate = -1
            } else {
              // There is a candidate for replacement, see if we have a match that ends here
              if (index - rangeStartCandidate - 1 == replaceLength) {
                rangeFound = true
                range = intArrayOf(rangeStartCandidate, index + 1)
                index++
                break
              } else {
                // There is some leftover string, discard this candidate
                rangeStartCandidate = -1
              }
            }
          } else if (rangeStartCandidate >= 0) {
            val candidateLength = index - rangeStartCandidate - 1
            // Stop matching once the candidate grows longer than the key or a character differs.
            if (candidateLength >= replaceLength || originalString[candidateLength] != currentCharacter) {
              rangeStartCandidate = -2
            }
          }

          priorCharacter = currentCharacter
          index++
        }

        //
        // Found the range to replace
        //
        if (rangeFound && range != null) {
          // A null value removes the placeholder entirely.
          val stringValue: CharSequence = replacement.value ?: ""
          val value = SpannableStringBuilder.valueOf(stringValue)

          var index = 0
          while (index < value.length) {
            // Dollars in the inserted value are escaped so that later replacements can't match
            // inside it and the unescaped check below doesn't reject it. The extra increment skips
            // the inserted character.
            if (value[index] == '$') {
              value.replace(index, index + 1, "\\$")
              index++
            }
            index++
          }

          baseString.replace(range[0], range[1], value)

          for (span in replacement.spans) {
            // The span covers the escaped value's length. Later unescaping shortens the text, and
            // the Spannable adjusts the span with it.
            baseString.setSpan(span, range[0], range[0] + value.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
          }
        } else {
          throw IllegalArgumentException("Unable to find string: \$" + originalString + "\$ in " + baseString)
        }
      }
    }

    //
    // Check that all $ are escaped
    //
    for (index in 0 until baseString.length) {
      val currentCharacter = baseString[index]
      // At index 0 there is no prior character, and MIN_VALUE can never be a backslash.
      val priorCharacter = if (index > 0) baseString[index - 1] else Character.MIN_VALUE
      if (currentCharacter == '$' && priorCharacter != '\\') {
        throw RuntimeException("Found unescaped '\$' in the string '$baseString', did you forget to replace()?")
      }
    }

    //
    // All was successful, let's remove the escaped $ values
    //
    var priorCharacter = Character.MIN_VALUE
    var index = 0
    while (index < baseString.length) {
      val currentCharacter = baseString[index]
      if (currentCharacter == '$' && priorCharacter == '\\') {
        // Collapse each "\$" into a literal '$'.
        baseString.replace(index - 1, index + 1, "$")
        index--
      }
      priorCharacter = currentCharacter
      index++
    }
    return baseString
  }

  private class Replacement(
    val replace: String,
    val value: CharSequence?,
    val spans: Array<out CharacterStyle>,
  )

  companion object {
    /**
     * A default value for this class is the value for a @{link R.string} resource id. Literal '$' characters
     * in the string should be escaped with prefix '\'.
     *
     * @param id A @{link R.string} resource id
     * @param context A context to pull the resource from
     * @return A builder smart enough to replace '$' characters
     */
    fun from(
      @StringRes id: Int,
      context: Context,
    ): StringReplaceBuilder {
      return StringReplaceBuilder(context.resources.getString(id))
    }
  }
}
