/*
 * Text view that rebalances text too wide for one line. After each setText it waits one animation
 * frame and measures the text as a single line against the content width. If the text is wider,
 * the space nearest the middle becomes a newline and the text is set again. Text without a space
 * is left as it is.
 */
package com.galrotro.android.ui.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.widget.TextView;

import com.galrotro.android.ui.widgets.GalroTroTextView;

public class PrettyBreakTextView extends GalroTroTextView {
    /* protected constructor */
    protected PrettyBreakTextView() {
        super(null, null);
    }

    public PrettyBreakTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTarget(final String target) {
    }

    @Override
    public final void setText(final CharSequence charSequence, final TextView.BufferType type) {
        super.setText(charSequence, type);
        if (this.isInEditMode()) {
            return;
        }
        // Posted so the width is read on a later frame, not during setText, when the view may not
        // be laid out yet.
        this.postOnAnimation((Runnable)(() -> {
            // A null text is already shown as empty by the call above.
            if (charSequence == null) {
                return;
            }
            String text = charSequence.toString();
            // Uppercasing changes glyph widths, so the measurement must use the casing that is
            // actually shown.
            if (this.allCaps) {
                text = text.toUpperCase();
            }
            float lineWidth = getPaint().measureText(text);
            final int width = this.getWidth() - this.getPaddingLeft() - this.getPaddingRight();
            if (lineWidth > width) {
                final int breakAt = findBreak(charSequence);
                if (breakAt < 0) {
                    return;
                }
                final SpannableStringBuilder broken = new SpannableStringBuilder(charSequence);
                broken.replace(breakAt, breakAt + 1, "\n");
                // Calls the parent setText, so this override does not post another pass.
                super.setText(broken, type);
            }
        }));
    }

    /**
     * Example: "ab cd ef" has middle 4 and spaces at 2 and 5; the distances are 2 and 1, so it
     * returns 5. Ties keep the earlier space, and -1 means there is no space.
     */
    private static int findBreak(final CharSequence text) {
        final int middle = text.length() / 2;
        int best = -1;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == ' ' && (best < 0 || Math.abs(i - middle) < Math.abs(best - middle))) {
                best = i;
            }
        }
        return best;
    }

    /**
     * Mirrors the last setAllCaps value for the width check above.
     */
    public boolean allCaps;

    @Override
    public void setAllCaps(final boolean allCaps) {
        super.setAllCaps(allCaps);
        this.allCaps = allCaps;
    }
}
