// Stand-in for the Google Places SDK (com.google.android.libraries.places), which no registry here serves: only what the app calls.
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

public final class AutocompletePrediction {
    private final String placeId;
    private final String fullText;
    private final int[] matchedRange;

    /** matchedRange holds start/end pairs of the text the query matched. */
    public AutocompletePrediction(String placeId, String fullText, int[] matchedRange) {
        this.placeId = placeId;
        this.fullText = fullText;
        this.matchedRange = matchedRange;
    }

    public String getPlaceId() {
        return placeId;
    }

    /** The full text, with matchStyle set on the matched parts; no spans when matchStyle is null. */
    public SpannableString getFullText(CharacterStyle matchStyle) {
        SpannableString text = new SpannableString(fullText);
        if (matchStyle != null && matchedRange != null) {
            for (int i = 0; i + 1 < matchedRange.length; i += 2) {
                text.setSpan(CharacterStyle.wrap(matchStyle), matchedRange[i], matchedRange[i + 1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return text;
    }
}
