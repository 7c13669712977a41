/*
 * Holds the number and styled description shown by one instruction step.
 */
package com.galrotro.android.ui.views.model;

import android.text.SpannableStringBuilder;

public final class SpotifyInstructionItem {
    public SpannableStringBuilder itemDescription;
    public int itemNumber;
}
