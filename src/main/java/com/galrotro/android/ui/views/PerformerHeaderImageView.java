/*
 * Shows a performer image in a header, and while a hero animation runs it can fade in a top
 * gradient and re-crop the image. On creation it inflates its layout, binds child views and,
 * outside edit mode, injects its helpers and reads the action bar size into State along with a
 * default background color. setImageUrl loads the image through Picasso once the image view is
 * laid out. With omni search enabled, the success callback tints the gradients from a Palette and,
 * unless a hero animation is still running, applies the final frame of onHeroAnimationUpdate.
 * State is written to and read from a Bundle so these values survive recreation.
 */
package com.galrotro.android.ui.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.ColorInt;
import android.support.annotation.FloatRange;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.graphics.Palette;
import android.support.v7.graphics.Target;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrotro.android.R;
import com.galrotro.android.navigation.omnisearch.SearchController;
import com.galrotro.android.utilities.DaggerUtils;
import com.galrotro.android.common.ResourcesHelper;
import com.galrotro.android.utilities.ViewUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class PerformerHeaderImageView extends FrameLayout {

    @Inject ResourcesHelper resourcesHelper;
    @Inject SearchController searchController;

    @BindView(R.id.performer_image) ImageView performerImage;
    @BindView(R.id.performer_overlay) View performerOverlay;
    @BindView(R.id.top_gradient) View omniSearchTopGradient;
    @BindView(R.id.top_overlay_linear_gradient) View omniSearchPerformerImageTopOverlayGradient;
    @Inject Picasso picasso;

    /**
     * onRestoreInstanceState replaces this with a new object, so a reference taken before restore
     * goes stale.
     */
    public State state = new State();

    public PerformerHeaderImageView(Context context) {
        super(context);
        initialize(context);
    }

    public PerformerHeaderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public PerformerHeaderImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    /**
     * All three constructors end here. In edit mode, injection and the action bar size are
     * skipped, so resourcesHelper, searchController and picasso stay null and actionBarSize stays
     * 0.
     */
    private void initialize(final Context context) {
        inflate(context, R.layout.view_performer_header_image, this);
        ButterKnife.bind(this);
        if (!isInEditMode()) {
            DaggerUtils.getViewComponent(getContext()).inject(this);
        }

        if (!isInEditMode()) {
            state.actionBarSize = resourcesHelper.getActionBarSize(getContext());
        }
        // Holds 30dp converted to pixels. This is the full height of the lower overlay gradient
        // when the progress value is 1.
        state.maxTopCropOverlayHeightDp = ViewUtils.dpToPx(getContext(), 30F);
        state.dominantMutedColor = ContextCompat.getColor(getContext(), R.color.main_gray_offwhite);
        setBackgroundColor(state.dominantMutedColor);
    }

    /**
     * Drives the header from one progress value between 0 and 1. With omni search enabled, the top
     * gradient grows to actionBarSize times the value and the image is pushed down by the same
     * amount. The height left below it is used to scale the image so it covers the area. With omni
     * search disabled nothing changes, and heroAnimationFinished is not touched either.
     */
    public final void onHeroAnimationUpdate(final @FloatRange(from = 0, to = 1) float interpolatedValue, final int performerHeaderWidth, final int performerHeaderHeight) {

        if (searchController.isOmniSearchEnabled()) {
            // For example, with actionBarSize 168 and value 0.5, the gradient height and the
            // image's top margin both become 84 px, and the overlay below gets half of
            // maxTopCropOverlayHeightDp.
            final int topOverlayHeight = (int) (state.actionBarSize * interpolatedValue);
            omniSearchTopGradient.getLayoutParams().height = topOverlayHeight;
            omniSearchTopGradient.setAlpha(interpolatedValue);

            final MarginLayoutParams omniSearchPerformerImageTopOverlayGradientLayoutParams = (ViewGroup.MarginLayoutParams) omniSearchPerformerImageTopOverlayGradient.getLayoutParams();
            omniSearchPerformerImageTopOverlayGradientLayoutParams.topMargin = topOverlayHeight;
            omniSearchPerformerImageTopOverlayGradientLayoutParams.height = (int) (state.maxTopCropOverlayHeightDp * interpolatedValue);
            omniSearchPerformerImageTopOverlayGradient.setAlpha(interpolatedValue);

            // The main overlay fades out as the gradients fade in.
            performerOverlay.setAlpha(1F - interpolatedValue);

            ((ViewGroup.MarginLayoutParams) performerImage.getLayoutParams()).topMargin = topOverlayHeight;
            final int heightAfterOverlay = performerHeaderHeight - topOverlayHeight;

            final Drawable drawable = performerImage.getDrawable();
            // The matrix math needs the drawable's intrinsic size and a laid-out view. Before
            // layout, or before any image arrives, only the margins and alphas change.
            if (performerImage.isLaidOut() && drawable != null) {
                final int intrinsicWidth = drawable.getIntrinsicWidth();
                final int intrinsicHeight = drawable.getIntrinsicHeight();
                // The centering offset applies in full up to 0.75 and then shrinks toward zero. At
                // 0.9 only 0.1 of it remains, and at 1 the image is aligned to the top-left
                // instead of centered.
                final float toCropAlpha = interpolatedValue > 0.75F ? (1F - interpolatedValue) : 1F;
                float postScale;
                float dx = 0;
                float dy = 0;
                final int availableWidth = performerHeaderWidth - performerImage.getPaddingLeft() - performerImage.getPaddingRight();
                final int availableHeight = heightAfterOverlay - performerImage.getPaddingTop() - performerImage.getPaddingBottom();
                // Compares aspect ratios by cross-multiplying instead of dividing. An image wider
                // than the area is scaled to the available height and shifted horizontally;
                // otherwise it is scaled to the width and shifted vertically. Example: a 1000x500
                // image in a 400x300 area gives 300000 > 200000, so the scale is 0.6, the scaled
                // width is 600, and dx = (400 - 600) * 0.5 = -100 before the alpha factor.
                if (intrinsicWidth * availableHeight > availableWidth * intrinsicHeight) {
                    postScale = (float) availableHeight / (float) intrinsicHeight;
                    dx = ((availableWidth - (intrinsicWidth * postScale)) * 0.5f) * toCropAlpha;
                } else {
                    postScale = (float) availableWidth / (float) intrinsicWidth;
                    dy = ((availableHeight - (intrinsicHeight * postScale)) * 0.5f) * toCropAlpha;
                }
                // The scale is set first and the translation is added after it, so the offset is
                // in view pixels, not image pixels.
                final Matrix matrix = new Matrix();
                matrix.setScale(postScale, postScale);
                matrix.postTranslate(Math.round(dx), Math.round(dy));
                // The image view only uses a custom image matrix when its scale type is MATRIX.
                performerImage.setScaleType(ImageView.ScaleType.MATRIX);
                performerImage.setImageMatrix(matrix);
            }

            // hero animation is finished
            state.heroAnimationFinished = interpolatedValue == 1F;
        }
    }

    public void setImageUrl(String imageUrl) {
        setImageUrl(imageUrl, null);
    }

    @ColorInt public int getDominantMutedColor() {
        return state.dominantMutedColor;
    }

    /**
     * A null or empty URL skips loading: the image view gets the off-white background and the
     * overlay is hidden. Otherwise loading waits until the image view is laid out. On success,
     * omniSearchCallback runs first when omni search is enabled, then the caller's runnable. A
     * failed load only shows the error placeholder.
     */
    public final void setImageUrl(String imageUrl, @Nullable Runnable imageLoadedSuccessRunnable) {
        if (!TextUtils.isEmpty(imageUrl)) {
            if (searchController.isOmniSearchEnabled()) {
                omniSearchTopGradient.setVisibility(View.VISIBLE);
                omniSearchPerformerImageTopOverlayGradient.setVisibility(View.VISIBLE);
            }

            // Deferring the load means that by the time the success callback runs, the image view
            // has been laid out. onHeroAnimationUpdate can then read its width and height and pass
            // its isLaidOut check.
            ViewUtils.runWhenLaidOut(performerImage, () -> {
                picasso.load(imageUrl)
                        .placeholder(R.drawable.ic_placeholder_medium)
                        .error(R.drawable.ic_placeholder_medium)
                        .into(performerImage, new Callback() {
                            @Override public void onSuccess() {
                                if (searchController.isOmniSearchEnabled()) {
                                    omniSearchCallback.onSuccess();
                                }
                                if (imageLoadedSuccessRunnable != null) {
                                    imageLoadedSuccessRunnable.run();
                                }
                            }

                            @Override public void onError(Exception e) { }
                        });
            });
        } else {
            performerImage.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.main_gray_offwhite));
            performerOverlay.setVisibility(GONE);
        }
    }

    /**
     * Expects a Bundle holding the parent state under "parent" and this view's State under
     * "child". A Parcelable that is not a Bundle fails the cast.
     */
    @Override protected void onRestoreInstanceState(final Parcelable state) {
        super.onRestoreInstanceState(((Bundle) state).getParcelable("parent"));
        this.state = ((Bundle) state).getParcelable("child");
    }

    @Override protected Parcelable onSaveInstanceState() {
        return ViewUtils.saveState(super.onSaveInstanceState(), state);
    }

    /**
     * Holds the values that must survive recreation. Fields are written and read in the same order
     * (int, float, a byte for each boolean, int), so changing one side without the other corrupts
     * the restore.
     */
    static class State implements Parcelable {

        public int actionBarSize;
        public float maxTopCropOverlayHeightDp;
        /**
         * In this class it is read only by omniSearchCallback, where, together with
         * heroAnimationFinished, it decides whether a loaded image jumps to the final hero frame.
         */
        public boolean heroAnimationUsed;
        public boolean heroAnimationFinished;
        @ColorInt public int dominantMutedColor;

        public State() {}

        protected State(final Parcel in) {
            this.actionBarSize = in.readInt();
            this.maxTopCropOverlayHeightDp = in.readFloat();
            this.heroAnimationUsed = in.readByte() != 0;
            this.heroAnimationFinished = in.readByte() != 0;
            this.dominantMutedColor = in.readInt();
        }

        @Override public int describeContents() {
            return 0;
        }

        @Override public void writeToParcel(final Parcel dest, final int flags) {
            dest.writeInt(this.actionBarSize);
            dest.writeFloat(this.maxTopCropOverlayHeightDp);
            dest.writeByte((byte) (this.heroAnimationUsed ? 1 : 0));
            dest.writeByte((byte) (this.heroAnimationFinished ? 1 : 0));
            dest.writeInt(this.dominantMutedColor);
        }

        public static final Parcelable.Creator<State> CREATOR = new Parcelable.Creator<State>() {
            @Override public State createFromParcel(final Parcel source) {
                return new State(source);
            }

            @Override public State[] newArray(final int size) {
                return new State[size];
            }
        };
    }

    private Palette.PaletteAsyncListener omniSearchPaletteListener = palette -> {
        onPaletteGenerated(palette);
    };

    /**
     * Runs only when omni search is enabled. Palette generation is asynchronous and reports to
     * onPaletteGenerated through the listener; drawables that are not bitmaps skip color
     * extraction. The final hero frame is applied only when no hero animation is in use or it has
     * already finished, so a running animation keeps control of the crop.
     */
    Callback omniSearchCallback = new Callback() {
        @Override public void onSuccess() {
            final Drawable drawable = performerImage.getDrawable();
            if (drawable instanceof BitmapDrawable) {
                final Bitmap bitmap = BitmapDrawable.class.cast(drawable).getBitmap();
                new Palette.Builder(bitmap).generate(omniSearchPaletteListener);
            }

            if(!state.heroAnimationUsed || state.heroAnimationFinished) {
                onHeroAnimationUpdate(1F, performerImage.getWidth(), performerImage.getHeight());
            }
        }

        @Override public void onError(Exception e) {}
    };


    /**
     * Takes the dark muted swatch, or off-white when the helper finds none, and builds two
     * gradients. The top one runs from a darkened version of that color down to the color itself;
     * the lower one runs from the color to transparent.
     */
    void onPaletteGenerated(Palette palette) {
        if(getContext() != null) {
            final int emptyColor = ContextCompat.getColor(getContext(), R.color.main_gray_offwhite);
            final int dominantDarkMutedColor = ViewUtils.getDominantPaletteColor(palette, Target.DARK_MUTED, emptyColor);

            float[] mutedScratchHsl = new float[3];
            Color.colorToHSV(dominantDarkMutedColor, mutedScratchHsl);
            // For example, a swatch with value 0.3 drops to 0.05 with hue and saturation kept,
            // while a darker swatch is left unchanged.
            mutedScratchHsl[2] = Math.min(mutedScratchHsl[2], 0.05f); // Clamp Value to 0.05f

            // Stored in State, so getDominantMutedColor returns it and it survives save and
            // restore.
            state.dominantMutedColor = Color.HSVToColor(mutedScratchHsl);

            omniSearchTopGradient.setBackground(
                    new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                            state.dominantMutedColor, dominantDarkMutedColor
                    }));

            omniSearchPerformerImageTopOverlayGradient.setBackground(
                    new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                            dominantDarkMutedColor, Color.TRANSPARENT
                    }));
        }
    }
}
