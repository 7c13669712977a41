package com.galrotro.android.ui.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.galrotro.android.R;
import com.galrotro.android.utilities.DrawableUtil;

/**
 * ProgressBar whose indeterminate drawable is tinted when the GalroTroProgressBar styleable
 * attribute at index 0 is set.
 */
public class GalroTroProgressBar extends ProgressBar {

    public GalroTroProgressBar(Context context) {
        super(context);
        // With a null attribute set and zero style values, only the theme supplies
        // GalroTroProgressBar attributes.
        initialize(null, 0, 0);
    }

    public GalroTroProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(attrs, 0, 0);
    }

    public GalroTroProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(attrs, defStyleAttr, 0);
    }

    @TargetApi(21)
    public GalroTroProgressBar(Context context, AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Reads the GalroTroProgressBar styleable. The default indeterminate drawable stays when
     * either the attribute or the drawable is missing.
     */
    private void initialize(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        Drawable progressDrawable = getIndeterminateDrawable();

        Resources.Theme theme = getContext().getTheme();
        TypedArray tintedTypedArray = theme
                .obtainStyledAttributes(attrs, R.styleable.GalroTroProgressBar, defStyleAttr,
                        defStyleRes);

        // Only the presence of a value at index 0 matters here. The value itself is never read.
        boolean hasIndeterminateTint = tintedTypedArray.hasValue(0);
        tintedTypedArray.recycle();

        // only tint when the attribute is set and there is a drawable
        if (hasIndeterminateTint && progressDrawable != null) {
            progressDrawable = DrawableUtil
                    .wrapAndTintDrawable(getContext(), progressDrawable, 2131623966);
            // The wrapped result replaces the indeterminate drawable.
            setIndeterminateDrawable(progressDrawable);
        }
    }
}
