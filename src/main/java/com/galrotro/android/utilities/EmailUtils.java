/*
 * Holds one pattern: some text, an @, then some text. For example, "a@b" matches and "@b" does
 * not.
 */
package com.galrotro.android.utilities;

import java.util.regex.Pattern;

public final class EmailUtils {
    public static final Pattern PATTERN_EMAIL = Pattern.compile(".+@.+");

}
