/*
 * Picasso transformation that greys out an image, overlays a colour fade on its left and right
 * edges, then scales the opacity of the whole result. transform() draws onto a new bitmap in a
 * fixed order: grey content, left fade, right fade, alpha mask. Each later layer sits over the
 * earlier ones. Colour resources are resolved through the stored Context on each call, and key()
 * folds all five settings into the cache key.
 */
package com.galrotro.android.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.ColorRes;
import android.support.annotation.FloatRange;
import android.support.v4.content.ContextCompat;

import com.squareup.picasso.Transformation;

public final class FadeEdgesPicassoTransform implements Transformation {

  private final int innerColorRes;
  private final int outerColorRes;
  private final float contentAlpha;
  private final float leftGradientWidth;
  private final float rightGradientWidth;

  private Context context;

  private FadeEdgesPicassoTransform() {
    throw new AssertionError("no new instances");
  }

  private FadeEdgesPicassoTransform(Context context,
      @FloatRange(from = 0.0, to = 1.0) float contentAlpha,
      @FloatRange(from = 0.0, to = 1.0) float leftGradientWidth,
      @FloatRange(from = 0.0, to = 1.0) float rightGradientWidth,
      @ColorRes int outerColorRes,
      @ColorRes int innerColorRes
  ) {
    this.context = context;

    this.contentAlpha = contentAlpha;
    this.leftGradientWidth = leftGradientWidth;
    this.rightGradientWidth = rightGradientWidth;
    this.outerColorRes = outerColorRes;
    this.innerColorRes = innerColorRes;
  }

  @Override
  public final Bitmap transform(Bitmap _source) {
    final int w = _source.getWidth();
    final int h = _source.getHeight();

    // ARGB_8888 keeps a full alpha channel, which the DST_IN step at the end needs to scale
    // opacity.
    Bitmap transformedBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(transformedBitmap);

    // Draw the content desaturated
    Paint paintThroughColorFilter = new Paint();
    ColorMatrix matrix = new ColorMatrix();
    // Saturation 0 collapses every pixel to its grey value.
    matrix.setSaturation(0);
    paintThroughColorFilter.setColorFilter(new ColorMatrixColorFilter(matrix));
    canvas.drawBitmap(_source, 0, 0, paintThroughColorFilter);

    // Create left gradient
    Paint paintLeftGradient = new Paint();
    // A fraction of the width, measured from the left edge; 0.35 on a 1000 px image ends the fade
    // at x = 350.
    final float leftGradientEnd = w * leftGradientWidth;
    paintLeftGradient.setShader(new LinearGradient(
        0,
        0,
        leftGradientEnd,
        0,
        ContextCompat.getColor(context, outerColorRes),
        ContextCompat.getColor(context, innerColorRes),
        Shader.TileMode.MIRROR));

    // Apply left gradient
    RectF rectLeftGradient = new RectF(0, 0, leftGradientEnd, h);
    // Uses the default blend, so with the default transparent inner colour the fade runs from
    // solid outer colour at x = 0 to untouched grey content at its end; the rectangle matches the
    // gradient span, so MIRROR tiling never shows.
    canvas.drawRect(rectLeftGradient, paintLeftGradient);

    // Create right gradient
    Paint paintRightGradient = new Paint();
    // Also a fraction of the width, measured from the right edge. At 0.35 on 1000 px the right fade
    // spans x = 650 to 1000.
    final float rightGradientStart = w * (1.0f - rightGradientWidth);
    // The colours run in reverse order to the left fade, so both image edges get the outer colour.
    paintRightGradient.setShader(new LinearGradient(
        rightGradientStart,
        0,
        w,
        0,
        ContextCompat.getColor(context, innerColorRes),
        ContextCompat.getColor(context, outerColorRes),
        Shader.TileMode.MIRROR));

    // Apply right gradient
    RectF rectRightGradient = new RectF(rightGradientStart, 0, w, h);
    // Drawn after the left fade, so if the two widths sum past 1 the right fade wins the overlap:
    // 0.6 and 0.6 on 1000 px overlap from x = 400 to 600.
    canvas.drawRect(rectRightGradient, paintRightGradient);

    // Truncates to a 0 to 255 alpha byte: 0.5 gives 127. Values outside the range wrap instead, so
    // 1.5 gives 382 & 0xff = 126.
    int contentAlphaInt = ((int) (contentAlpha * 255.0f)) & 0xff;
    // DST_IN keeps what is drawn and multiplies its alpha by this colour's alpha, so every pixel,
    // fades included, ends at contentAlpha of its opacity.
    canvas.drawColor(contentAlphaInt << 24, PorterDuff.Mode.DST_IN);

    // Picasso expects the input to be recycled when a transformation returns a different bitmap.
    _source.recycle();
    return transformedBitmap;
  }

  @Override
  public final String key() {
    // The leading text makes each + append digits rather than add numbers.
    return "fadeEdges"
        + innerColorRes + String.valueOf(outerColorRes)
        + contentAlpha
        + leftGradientWidth
        + rightGradientWidth;
  }

  /**
   * Defaults give fully opaque content with a white-to-transparent fade over 35% of the width on
   * each side.
   */
  public static final class Builder {

    public final Context context;

    public float contentAlpha = 1.0f;
    public int innerColorRes = android.R.color.transparent;
    public int outerColorRes = android.R.color.white;
    public float leftGradientWidth = 0.35f;
    public float rightGradientWidth = 0.35f;

    public Builder(Context context) {
      this.context = context;
    }
  }
}
