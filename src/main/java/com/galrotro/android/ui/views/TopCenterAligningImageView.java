package com.galrotro.android.ui.views;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An {@link ImageView} that scales its image to fill the view, keeping it anchored at the top.
 */
public class TopCenterAligningImageView extends AppCompatImageView {
    public TopCenterAligningImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    public boolean setFrame(int left, int top, int right, int bottom) {
        Matrix matrix = getImageMatrix();
        float scale;
        float viewWidth = right - left;
        float viewHeight = bottom - top;
        Drawable drawable = getDrawable();
        if (drawable != null) {
            final int drawableWidth = drawable.getIntrinsicWidth();
            final int drawableHeight = drawable.getIntrinsicHeight();
            float scaleX = viewWidth / drawableWidth;
            float scaleY = viewHeight / drawableHeight;
            // The larger scale makes the image cover the view. For a 200x100 view and a 100x100
            // drawable, the scale is 2, giving a 200x200 image.
            scale = scaleY > scaleX ? scaleY : scaleX;
            // The pivot at 0,0 keeps the top edge fixed, so any vertical overflow is cut off at the
            // bottom; the translation centers the image horizontally.
            matrix.setScale(scale, scale, 0, 0);
            matrix.postTranslate((viewWidth - drawableWidth * scale) / 2, 0);
            setImageMatrix(matrix);
        }

        return super.setFrame(left, top, right, bottom);
    }
}
