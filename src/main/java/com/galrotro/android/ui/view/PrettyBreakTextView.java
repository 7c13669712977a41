package com.galrotro.android.ui.view;

import android.widget.TextView;

import com.galrotro.android.ui.widgets.GalroTroTextView;

public class PrettyBreakTextView extends GalroTroTextView {
    /* protected constructor */
    protected PrettyBreakTextView() {
        super(null, null);
    }

    public void setTarget(final String target) {
    }

    @Override
    public final void setText(final CharSequence charSequence, final TextView.BufferType type) {
        super.setText(charSequence, type);
        // Layout previews skip the deferred measuring pass.
        if (this.isInEditMode()) {
            return;
        }
        // Measuring waits for the next animation frame so getWidth reflects finished layout.
        this.postOnAnimation((Runnable)(() -> {
            String text = charSequence.toString();
            // Mirrors setAllCaps so the measured text matches the drawn glyphs.
            if (this.allCaps) {
                text = text.toUpperCase();
            }
            float lineWidth = getPaint().measureText(text);
            final int width = this.getWidth() - this.getPaddingLeft() - this.getPaddingRight();
            if (lineWidth > width) {
                throw null;
            }
            // Calls super so the posted update does not re-enter this override and post again.
            super.setText((CharSequence)text, type);
        }));
    }

    public boolean allCaps;

    @Override
    public void setAllCaps(final boolean allCaps) {
        super.setAllCaps(allCaps);
        this.allCaps = allCaps;
    }
}
