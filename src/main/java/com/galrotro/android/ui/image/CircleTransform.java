package com.galrotro.android.ui.image;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.sebchlan.picassocompat.TransformationCompat;
import com.squareup.picasso.Transformation;

/**
 * Crops the largest centered square out of the source and masks it to a circle, so the result is
 * always square.
 */
public class CircleTransform implements TransformationCompat, Transformation {

    @Override
    public Bitmap transform(final Bitmap source) {
        // Determine the minimum of the old bitmap's dimensions
        final int sourceSize = Math.min(source.getWidth(), source.getHeight());
        // Center the crop on the old bitmap
        final int x = (source.getWidth() - sourceSize) / 2;
        // For a 300x200 source, sourceSize is 200, x is 50 and y is 0.
        final int y = (source.getHeight() - sourceSize) / 2;

        // Match the configuration of the old bitmap
        final Bitmap.Config config =
                source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888;

        // Crop a square out of the old bitmap
        Bitmap squaredBitmap = Bitmap.createBitmap(source, x, y, sourceSize, sourceSize);

        // createBitmap may hand back the source itself when the crop covers all of it, and that
        // bitmap is still needed as the shader input.
        if (squaredBitmap != source) {
            source.recycle();
        }

        // Create a new bitmap which is the same size as the crop
        final Bitmap bitmap = Bitmap.createBitmap(sourceSize, sourceSize, config);

        final Canvas canvas = new Canvas(bitmap);
        final Paint paint = new Paint();
        final BitmapShader shader = new BitmapShader(squaredBitmap, Shader.TileMode.CLAMP,
                Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);

        final float radius = sourceSize / 2f;
        canvas.drawCircle(radius, radius, radius, paint);

        // The circle is already drawn into bitmap, so the square crop is no longer needed.
        squaredBitmap.recycle();

        return bitmap;
    }

    @Override
    public String key() {
        // Picasso uses this key to identify cached results, so it must differ from other
        // transformations' keys.
        return "circle";
    }
}
