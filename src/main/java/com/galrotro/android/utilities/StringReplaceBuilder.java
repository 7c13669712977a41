package com.galrotro.android.utilities;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.CharacterStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * Replaces $name$ placeholders in a string, optionally applying spans to the replaced values
 */
public class StringReplaceBuilder {

    public final SpannableStringBuilder mBaseString;
    public final List<Replacement> mReplacementsList = new ArrayList<>();

    public StringReplaceBuilder(final CharSequence baseString) {
        // Null and empty bases are both rejected.
        if (TextUtils.isEmpty(baseString)) {
            throw new IllegalArgumentException("Cannot perform string replacements on an empty string!");
        }

        mBaseString = new SpannableStringBuilder(baseString);
    }

    public static StringReplaceBuilder from(Context ctx, int stringResId) {
        return new StringReplaceBuilder(ctx.getResources().getString(stringResId));
    }

    /**
     * Queues the $replace$ placeholder to be replaced by value, with the spans set over it, when
     * build runs.
     */
    public StringReplaceBuilder replace(final String replace, final CharSequence value, final CharacterStyle... spans) {
        mReplacementsList.add(new Replacement(replace, value, spans));
        return this;
    }

    /**
     * Applies replacements in list order and edits mBaseString in place, returning that same
     * object.
     */
    public CharSequence build() {

        for (final Replacement replace : mReplacementsList) {

            if (TextUtils.isEmpty(replace.replace)) {
                throw new IllegalArgumentException("Cannot replace an empty string!");
            }

            // find the string index to replace
            int[] replacableIndex = null;

            int length = mBaseString.length();
            int replaceLength = replace.replace.length();
            char lastCharacter = 0;
            int startIndex = -1;
            // Finds the first unescaped $name$ whose inner text equals the name. Example:
            // "$width$x$height$" with "height" matches [8, 16).
            for (int i = 0; i < length; i++) {
                char str = mBaseString.charAt(i);
                if (str == '$' && lastCharacter != '\\') {
                    if (startIndex == -1) {
                        startIndex = i;
                    } else if (startIndex == -2) {
                        // closing '$' of a placeholder that didn't match the name
                        startIndex = -1;
                    } else {
                        // does the space in between = the replace length?
                        // because the gap should be the same length as the replace
                        if (i - startIndex - 1 == replaceLength) {
                            replacableIndex = new int[] { startIndex, i + 1 };
                            break;
                        } else {
                            // A closing '$' at the wrong distance ends that candidate.
                            startIndex = -1;
                            continue;
                        }
                    }
                } else if (startIndex >= 0) {
                    int gapIntIndex = i - startIndex - 1;
                    // Any character differing from the name abandons the current candidate.
                    if (gapIntIndex >= replaceLength || replace.replace.charAt(gapIntIndex) != str) {
                        startIndex = -2;
                    }
                }

                lastCharacter = str;
            }

            if (replacableIndex == null) {
                // Every replacement must match a placeholder, otherwise build fails.
                throw new IllegalArgumentException("Unable to find string: $" + replace.replace + "$ in " + mBaseString);
            }

            // get replace string
            CharSequence replaceString = replace.value;
            if (replaceString == null) {
                // A null value removes the placeholder.
                replaceString = "";
            }

            SpannableStringBuilder ss =  SpannableStringBuilder.valueOf(replaceString);
            // make sure ss doesn't include any unescaped $ characters as that'll cause problems
            for (int i = 0; i < ss.length(); i++) {
                // Escaping '$' in values keeps later searches and the final check from treating
                // them as placeholders; i++ skips the inserted character.
                if (ss.charAt(i) == '$') {
                    ss.replace(i, i + 1, "\\$");
                    i++;
                }
            }

            // update the base string with the string to replace
            mBaseString.replace(
                replacableIndex[0],
                replacableIndex[1],
                ss
            );

            // update any spans
            if (replace.spans != null) {
                for (CharacterStyle span : replace.spans) {
                    mBaseString.setSpan(span, replacableIndex[0], replacableIndex[0] + ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        // make sure we've successfully scrubbed the string of any un-replaced placeholders
        int length = mBaseString.length();
        // Every unescaped '$' left means a placeholder had no replacement, so all placeholders in
        // the base must be supplied.
        char lastCharacter = 0;
        for (int i = 0; i < length; i++) {
            char str = mBaseString.charAt(i);
            if (str == '$' && lastCharacter != '\\') {
                throw new RuntimeException("Found unescaped '$' in the string '" + mBaseString + "', did you forget to replace()?");
            }
            lastCharacter = str;
        }

        // convert all escaped $ characters back into regular $ characters
        lastCharacter = 0;
        for (int i = 0; i < mBaseString.length(); i++) {
            char str = mBaseString.charAt(i);
            if (str == '$' && lastCharacter == '\\') {
                // replace the \$ with just a regular $
                mBaseString.replace(i - 1, i + 1, "$");
                i--;
            }
            lastCharacter = str;
        }

        return mBaseString;
    }

    public static final class Replacement {
        public final String replace;
        public final CharSequence value;
        public final CharacterStyle[] spans;

        public Replacement(final String replace, final CharSequence value, final CharacterStyle[] spans) {
            this.replace = replace;
            this.value = value;
            this.spans = spans;
        }
    }

}
