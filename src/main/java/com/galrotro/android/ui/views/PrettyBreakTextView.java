/*
 * TextView that, once laid out, replaces its text with a version that breaks the line before each
 * occurrence of a target string, when the text is too wide for one line. setText first shows the
 * text as given, then posts a job that upper-cases it if all caps is on, measures it against the
 * padded width and rebuilds it.
 */
package com.galrotro.android.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.galrotro.android.ui.widgets.GalroTroTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Used for break the text on the desired words
 */
public class PrettyBreakTextView extends GalroTroTextView {
    private String target;

    private List<Integer> indexesTarget = new ArrayList<>();

    private static final String TAG = PrettyBreakTextView.class.getSimpleName();
    private boolean allCaps;

    public PrettyBreakTextView(Context context) {
        super(context);
    }

    public PrettyBreakTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PrettyBreakTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override public void setAllCaps(boolean allCaps) {
        super.setAllCaps(allCaps);
        // Tracked here because the posted job upper-cases the text before searching, so in this
        // mode only an upper-case target can match.
        this.allCaps = allCaps;
    }

    @Override public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        if (isInEditMode()) {
            return;
        }
        // The work waits for the next animation frame, so getWidth reflects layout; each setText
        // call queues its own job.
        postOnAnimation(() -> {
            String textToSet = text == null ? "" : text.toString();
            if (allCaps) {
                textToSet = textToSet.toUpperCase();
            }

            // Line breaks are added only when a target is set and the text does not fit on one
            // line inside the padding.
            if (target != null && getPaint().measureText(textToSet) > getWidth() - getPaddingLeft() - getPaddingRight()) {
                indexesTarget.clear();
                // Example: for text "A - B - C" and target " - ", the matches are at indexes 1 and
                // 5, which gives "A\n - B\n - C".
                int indexForTarget = textToSet.indexOf(target);
                while (indexForTarget >= 0) {
                    indexesTarget.add(indexForTarget);
                    // The search resumes one character after the previous match, so overlapping
                    // matches are recorded too.
                    indexForTarget = textToSet.indexOf(target, indexForTarget + 1);
                }

                StringBuilder builder = new StringBuilder();
                int lastIndex = 0;
                for (int i = 0; i < indexesTarget.size(); ++i) {
                    int currentIndex = indexesTarget.get(i);
                    builder.append(textToSet.substring(lastIndex, currentIndex));
                    // No break is added at index 0, so text that starts with the target does not
                    // begin with an empty line.
                    if (currentIndex > 0) {
                        builder.append("\n");
                    }
                    lastIndex = currentIndex;
                }
                builder.append(textToSet.substring(lastIndex, textToSet.length()));
                // trim removes whitespace left at either end of the rebuilt text.
                textToSet = builder.toString().trim();
            }

            // Calling super bypasses this override, which would otherwise post another job and
            // re-run the whole process on every pass.
            super.setText(textToSet, type);
        });
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
