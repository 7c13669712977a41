/*
 * Draws an image view's picture and background with rounded corners, each of the four corners
 * switchable on or off. The radii and a corner mask come from the RoundedView styleable
 * attributes, falling back to the CardView default radius. A bitmap is painted through a
 * BitmapShader whose matrix center-crops it into the padded bounds, and a solid color through the
 * paint's color. Both are filled into one Path, which is rebuilt whenever size, padding or the
 * drawable changes; other drawables are drawn by ImageView as usual. Color and gradient
 * backgrounds are replaced by, or mutated into, GradientDrawables carrying the same corner radii.
 */
package com.galrotro.android.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.cardview.R;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class RoundedCornerImageView extends AppCompatImageView {
    /**
     * Horizontal and vertical corner radii in pixels, shared by every corner whose flag is set.
     */
    private float radiusX, radiusY;
    private Paint paint;
    /**
     * Pixel size of the current bitmap; reset sets both to 0 when no bitmap is shown.
     */
    private int bitmapWidth, bitmapHeight;
    /**
     * Content rectangle inside the padding, in view coordinates; both the path and the bitmap
     * matrix are laid out in it.
     */
    private RectF bounds;
    /**
     * Shader for the current bitmap, or null when the drawable is not a bitmap; updateBitmapMatrix
     * does nothing while it is null.
     */
    private Shader shader;
    private Matrix matrix;
    private boolean roundTopLeft;
    private boolean roundTopRight;
    private boolean roundBottomLeft;
    private boolean roundBottomRight;

    /**
     * Outline filled in onDraw, used for both bitmap and color drawing and rebuilt by updatePath.
     */
    private Path path;

    public RoundedCornerImageView(Context context) {
        super(context);
        paint = new Paint();
        bounds = new RectF();
        matrix = new Matrix();
        path = new Path();
        // All four corners are rounded unless initialize reads a corner mask from the attributes.
        roundTopLeft = roundTopRight = roundBottomLeft = roundBottomRight = true;
        initialize(null, 0);
    }

    public RoundedCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        bounds = new RectF();
        matrix = new Matrix();
        path = new Path();
        roundTopLeft = roundTopRight = roundBottomLeft = roundBottomRight = true;
        initialize(attrs, 0);
    }

    public RoundedCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        bounds = new RectF();
        matrix = new Matrix();
        path = new Path();
        roundTopLeft = roundTopRight = roundBottomLeft = roundBottomRight = true;
        initialize(attrs, defStyleAttr);
    }

    private void initialize(@Nullable AttributeSet attributeSet, int defaultStyleAttribute) {
        paint.setAntiAlias(true);
        // Fallback radius when the layout gives none; getDimensionPixelSize rounds it to whole
        // pixels.
        float defaultRadius = getContext().getResources().getDimensionPixelSize(R.dimen.cardview_default_radius);
        float radius = defaultRadius;
        int corners = -1;
        if (attributeSet != null) {
            // A missing attribute yields the default passed in, so -1 marks an absent x radius, y
            // radius or corner mask.
            TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attributeSet, com.galrotro.android.R.styleable.RoundedView, defaultStyleAttribute, 0);
            radius = typedArray.getDimension(0, defaultRadius);
            radiusX = typedArray.getDimension(1, -1);
            radiusY = typedArray.getDimension(2, -1);
            corners = typedArray.getInt(3, -1);
            typedArray.recycle();
        }

        if (corners != -1) {
            // corner flags
            roundTopLeft = (corners & 0x1) == 0x1;
            roundTopRight = (corners & 0x2) == 0x2;
            roundBottomLeft = (corners & 0x4) == 0x4;
            roundBottomRight = (corners & 0x8) == 0x8;
        }

        // Both radii must be positive to be used; if either is missing, both take the single
        // radius, so an x radius of 12 with no y radius ends up as radius for both.
        if (radiusX <= 0 || radiusY <= 0) {
            radiusX = radius;
            radiusY = radius;
        }

        // Rounds whatever background is already set, now that the radii and flags are final.
        roundBackground();
        // setImageDrawable returns early for any drawable set while paint was null, so this
        // reapplies the current drawable now that paint exists.
        setImageDrawable(getDrawable());
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // paint is assigned only in the constructor body, so it is still null if the superclass
        // constructor sets a drawable; initialize repeats the call afterwards.
        if (paint == null) {
            return;
        }

        // A BitmapDrawable that holds no bitmap falls through to the final reset and is drawn by
        // ImageView.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            updateValues(bitmapDrawable.getBitmap());
            // Copied after updateValues because the reset inside it clears the paint's color
            // filter.
            paint.setColorFilter(bitmapDrawable.getPaint().getColorFilter());
        } else if (drawable instanceof ColorDrawable) {
            ColorDrawable colorDrawable = (ColorDrawable) drawable;
            reset();
            paint.setColor(colorDrawable.getColor());
            // Drawable.getColorFilter exists only from API 21, so on older versions the color is
            // drawn unfiltered.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                paint.setColorFilter(colorDrawable.getColorFilter());
            }
            updatePath();
        } else if (drawable instanceof GradientDrawable) {
            GradientDrawable gradientDrawable = (GradientDrawable) drawable;
            reset();
            // The gradient is drawn by ImageView using its own corner radii, not through the path.
            syncGradientDrawableRadii(gradientDrawable);
        } else {
            reset();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new size moves the padded bounds, so the matrix and path are recomputed.
        updateBounds();
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
        updateBounds();
    }

    @Override
    public void setBackgroundResource(@DrawableRes int resid) {
        super.setBackgroundResource(resid);
        roundBackground();
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        super.setBackgroundDrawable(background);
        roundBackground();
    }

    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        roundBackground();
    }

    @Override
    public void setBackground(Drawable background) {
        super.setBackground(background);
        roundBackground();
    }

    private void roundBackground() {
        Drawable backgroundDrawable = getBackground();
        GradientDrawable gradientDrawable = null;

        if (backgroundDrawable instanceof ColorDrawable) {
            int color = ((ColorDrawable) backgroundDrawable).getColor();
            // A solid color is rebuilt as a two-stop gradient of that same color, because
            // ColorDrawable cannot carry corner radii.
            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[] {color, color});
        } else if (backgroundDrawable instanceof GradientDrawable) {
            // mutate gives this view its own drawable state, so setting radii does not change
            // other drawables that share the same constant state.
            gradientDrawable = (GradientDrawable) backgroundDrawable.mutate();
        }

        if (gradientDrawable != null) {
            syncGradientDrawableRadii(gradientDrawable);
            // call super so that our version doesn't mess with it
            super.setBackgroundDrawable(gradientDrawable);
        }
    }

    private void updateBounds() {
        bounds.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());

        // Only a bitmap needs its center-crop matrix redone for the new bounds.
        if (getDrawable() instanceof BitmapDrawable) {
            updateBitmapMatrix();
        }

        updatePath();
    }

    /**
     * CLAMP repeats edge pixels outside the bitmap, but the center-crop scale leaves no part of
     * the bounds uncovered.
     */
    private void updateValues(@NonNull Bitmap bitmap) {
        reset();

        bitmapWidth = bitmap.getWidth();
        bitmapHeight = bitmap.getHeight();
        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        updateBitmapMatrix();
        updatePath();
    }

    private void updateBitmapMatrix() {
        if (shader != null) {
            float x = bounds.left;
            float y = bounds.top;
            float scale;

            // Comparing cross products avoids division: the bitmap side that is relatively shorter
            // fills the bounds and the other side overflows equally at both ends. A 200x100 bitmap
            // in 100x100 bounds gives 20000 > 10000, so scale is 1 and x shifts by -50, cutting 50
            // pixels off each side.
            if (bitmapWidth * bounds.height() > bounds.width() * bitmapHeight) {
                scale = bounds.height() / bitmapHeight;
                x += (bounds.width() - bitmapWidth * scale) * 0.5f;
            } else {
                scale = bounds.width() / bitmapWidth;
                y += (bounds.height() - bitmapHeight * scale) * 0.5f;
            }

            // Scale first and translate after, so the offset is in view pixels rather than bitmap
            // pixels.
            matrix.reset();
            matrix.setScale(scale, scale);
            matrix.postTranslate(x, y);

            shader.setLocalMatrix(matrix);
            paint.setShader(shader);
        }
    }

    /**
     * Traces the outline clockwise from the top edge. Each rounded corner is a line to where its
     * curve starts, followed by a quadratic curve whose control point is the square corner and
     * which ends radiusX or radiusY along the next edge.
     */
    private void updatePath() {
        float left = bounds.left;
        float top = bounds.top;
        float right = bounds.right;
        float bottom = bounds.bottom;

        path.reset();
        path.moveTo(0, 0);
        if (roundTopLeft) {
            // With a rounded top-left corner, the start point sits radiusX to the right of the
            // corner so that the closing curve can end there.
            path.moveTo(left + radiusX, top);
        } else {
            path.moveTo(left, top);
        }
        if (roundTopRight) {
            path.lineTo(right - radiusX, top);
            path.rQuadTo(radiusX, 0, radiusX, radiusY);
        } else {
            path.lineTo(right, top);
        }
        if (roundBottomRight) {
            path.lineTo(right, bottom - radiusY);
            path.rQuadTo(0, radiusY, -radiusX, radiusY);
        } else {
            path.lineTo(right, bottom);
        }
        if (roundBottomLeft) {
            path.lineTo(left + radiusX, bottom);
            path.rQuadTo(-radiusX, 0, -radiusX, -radiusY);
        } else {
            path.lineTo(left, bottom);
        }
        // Returns to the start point chosen by the top-left branch above.
        if (roundTopLeft) {
            path.lineTo(left, top + radiusY);
            path.rQuadTo(0, -radiusY, radiusX, -radiusY);
        } else {
            path.lineTo(left, top);
        }
        path.close();
    }

    /**
     * Clears the bitmap state and the paint's filter and shader; the paint color is left
     * unchanged.
     */
    private void reset() {
        shader = null;
        bitmapHeight = bitmapWidth = 0;
        paint.setColorFilter(null);
        paint.setShader(null);
    }

    private void syncGradientDrawableRadii(GradientDrawable gradientDrawable) {
        // GradientDrawable reads x,y pairs in the order top-left, top-right, bottom-right,
        // bottom-left; entries for unrounded corners stay 0, which gives a square corner.
        float[] radii = new float[8];
        if (roundTopLeft) {
            radii[0] = radiusX;
            radii[1] = radiusY;
        }
        if (roundTopRight) {
            radii[2] = radiusX;
            radii[3] = radiusY;
        }
        if (roundBottomRight) {
            radii[4] = radiusX;
            radii[5] = radiusY;
        }
        if (roundBottomLeft) {
            radii[6] = radiusX;
            radii[7] = radiusY;
        }

        gradientDrawable.setCornerRadii(radii);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // updateValues requires a non-null bitmap, so a null one is left to the drawable handling.
        if (bm != null) {
            updateValues(bm);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final Drawable drawable = getDrawable();

        // Only drawables that set up the paint are filled into the path; any other drawable,
        // including a BitmapDrawable without a bitmap, is drawn unclipped by ImageView.
        if ((drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) || drawable instanceof ColorDrawable) {
            canvas.drawPath(path, paint);
        } else {
            super.onDraw(canvas);
        }
    }
}
