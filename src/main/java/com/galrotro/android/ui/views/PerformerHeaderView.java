/*
 * Shows a header image for an event, performer or query, and can cross-fade through a list of
 * image URLs using two stacked image views. Construction inflates the layout, binds the first
 * image view, looks up the second by id, and injects dependencies outside edit mode. Every setData
 * path ends in setImage, which records whether a URL was given. Slideshow progress lives in a
 * Parcelable PerformerViewState saved with the view. beginPhotoAnimation shows the first URL and
 * schedules animateNextImage, which keeps re-posting itself while there is more than one URL,
 * until the view detaches.
 */
package com.galrotro.android.ui.views;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.ColorInt;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrotro.android.navigation.omnisearch.SearchController;
import com.galrotro.android.utilities.DaggerUtils;
import com.galrotro.android.common.ResourcesHelper;
import com.galrotro.android.utilities.ViewUtils;
import com.galrotro.api.model.Event;
import com.galrotro.domain.common.model.performer.Performer;
import com.galrotro.api.model.Query;
import com.galrotro.maps.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class PerformerHeaderView
        extends FrameLayout {
    @BindView(R.id.imageView) PerformerHeaderImageView imageView;
    /**
     * The two views take turns being in front; state.imageViewIndex picks the visible one, and the
     * modulo in animateNextImage depends on this length of two.
     */
    public PerformerHeaderImageView[] imageViews = new PerformerHeaderImageView[2];

    @Inject Picasso picasso;
    @Inject SearchController searchController;
    @Inject ResourcesHelper resourcesHelper;

    /**
     * Saved in onSaveInstanceState and replaced by the restored instance in
     * onRestoreInstanceState.
     */
    public PerformerViewState state = new PerformerViewState();
    /**
     * A single Runnable instance is kept so that removeCallbacks in onDetachedFromWindow cancels
     * exactly the callback that was posted.
     */
    Runnable animateNextRunnable = this::animateNextImage;

    public PerformerHeaderView(Context context) {
        this(context, null);
    }

    public PerformerHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public PerformerHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    private void initialize(Context context) {
        inflate(context, R.layout.performer_header_view, this);

        ButterKnife.bind(this);

        setBackgroundColor(ContextCompat.getColor(context, R.color.white));

        // imageView is assigned by ButterKnife.bind above, so binding must come first or slot 0
        // would be null.
        imageViews[0] = imageView;
        imageViews[1] = findViewById(R.id.imageView1);

        // In layout previews injection is skipped, so picasso, searchController and
        // resourcesHelper stay null.
        if (isInEditMode())
            return;

        DaggerUtils.getViewComponent(context).inject(this);
    }

    public void setData(Event event) {
        final String image = event.getPrimaryPerformer().getExploreImage();
        setData(image);
    }

    /**
     * The query is ignored; the image is cleared and hasImage becomes false.
     */
    public void setData(Query query) {
        setImage(null);
    }

    public void setData(Performer performer) {
        final String image = performer.getExploreImage();
        setData(image);
    }

    public void setData(String image) {
        setImage(image);
    }

    private void setImage(String imageUrl) {
        // hasImage is false for a null or empty URL; onRestoreInstanceState reads it to decide
        // whether to restart the slideshow.
        state.hasImage = !TextUtils.isEmpty(imageUrl);
        imageView.setImageUrl(imageUrl);
    }

    static Observable eventImage(Event event) {
        return Observable.just(event.getImage());
    }

    static Boolean isNotEmpty(String s) {
        return !TextUtils.isEmpty(s);
    }

    /**
     * Parcelable holder for the slideshow list, position and flags, so they survive a save and
     * restore of the view.
     */
    public static class PerformerViewState
            implements Parcelable {
        public List<String> imageUrls = new ArrayList<>();

        /**
         * Index into imageUrls of the photo currently shown.
         */
        public int photoIndex;

        /**
         * Which of the two image views is currently in front.
         */
        public int imageViewIndex;

        /**
         * Keeps beginPhotoAnimation from starting a second chain of delayed posts.
         */
        public boolean hasBegunPhotoAnimation;

        public boolean hasImage;

        public boolean useQueryStyleImages;

        public PerformerViewState() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeStringList(this.imageUrls);
            dest.writeInt(this.photoIndex);
            dest.writeInt(this.imageViewIndex);
            dest.writeByte(this.hasBegunPhotoAnimation ? (byte) 1 : (byte) 0);
            dest.writeByte(this.hasImage ? (byte) 1 : (byte) 0);
            dest.writeByte(this.useQueryStyleImages ? (byte) 1 : (byte) 0);
        }

        protected PerformerViewState(Parcel in) {
            this.imageUrls = in.createStringArrayList();
            this.photoIndex = in.readInt();
            this.imageViewIndex = in.readInt();
            this.hasBegunPhotoAnimation = in.readByte() != 0;
            this.hasImage = in.readByte() != 0;
            this.useQueryStyleImages = in.readByte() != 0;
        }

        public static final Creator<PerformerViewState> CREATOR = new Creator<PerformerViewState>() {
            @Override
            public PerformerViewState createFromParcel(Parcel source) {
                return new PerformerViewState(source);
            }

            @Override
            public PerformerViewState[] newArray(int size) {
                return new PerformerViewState[size];
            }
        };
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        return ViewUtils.saveState(super.onSaveInstanceState(), state);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The incoming state must be a Bundle that holds the superclass state under "parent" and
        // this view's state under "child", or the casts fail.
        super.onRestoreInstanceState(((Bundle) state).getParcelable("parent"));
        this.state = (PerformerViewState) ((Bundle) state).getParcelable("child");

        // The parceled flag may be true although this view has no post pending, so it is cleared
        // to let beginPhotoAnimation run again.
        this.state.hasBegunPhotoAnimation = false;

        // The slideshow restarts only when no single image was set; with an empty URL list
        // beginPhotoAnimation returns at once.
        if (!this.state.hasImage)
            beginPhotoAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels any pending slideshow step so that nothing runs after detach.
        removeCallbacks(animateNextRunnable);
    }

    public void setQueryStyleImages(boolean useQueryStyleImages) {
        this.state.useQueryStyleImages = useQueryStyleImages;
    }

    /**
     * Forwards only to the first image view, not to the second one in imageViews.
     */
    public final void onHeroAnimationUpdate(float heigth, int width, int offset) {
        imageView.onHeroAnimationUpdate(heigth, width, offset);
    }

    public final void useHeroAnimation(boolean useHeroAnimation) {
        for (PerformerHeaderImageView imageView : imageViews) {
            imageView.state.heroAnimationUsed = useHeroAnimation;
        }
    }

    public final void beginPhotoAnimation() {
        // Returns early if the slideshow is already running or no URLs have been collected.
        if (this.state.hasBegunPhotoAnimation || this.state.imageUrls.isEmpty()) {
            return;
        }
        this.state.hasBegunPhotoAnimation = true;
        // Loads the first URL into the current front view; the callback schedules the first switch
        // after 3000 ms, but only when there is another URL to switch to.
        imageViews[this.state.imageViewIndex].setImageUrl(this.state.imageUrls.get(0), () -> {
            if (state.imageUrls.size() > 1) {
                state.photoIndex = 0;
                postOnAnimationDelayed(animateNextRunnable, 3000);
            }
        });
    }

    final void animateNextImage() {
        // Guards the modulo below against a division by zero on an empty list.
        if (this.state.imageUrls.isEmpty()) {
            return;
        }

        // Example: with imageViewIndex 1 of 2 views the next view is 0, and with photoIndex 2 of 3
        // URLs the next photo wraps to 0.
        final int nextImageViewIndex = (this.state.imageViewIndex + 1) % imageViews.length;
        final int nextImageIndex = (this.state.photoIndex + 1) % this.state.imageUrls.size();

        imageViews[nextImageViewIndex]
                .setImageUrl(this.state.imageUrls.get(nextImageIndex), () -> {
                    if (this.state.imageUrls.size() > 1) {
                        // The old front view zooms to 1.25x and fades out over 1000 ms while the
                        // next view fades in from fully transparent.
                        imageViews[this.state.imageViewIndex]
                                .animate()
                                .scaleX(1.25f)
                                .scaleY(1.25f)
                                .alpha(0f)
                                .setDuration(1000);

                        imageViews[nextImageViewIndex].setAlpha(0f);
                        imageViews[nextImageViewIndex].animate().alpha(1f);

                        // The indexes change only inside this callback, so getStatusBarColor keeps
                        // reading the old front view until setImageUrl invokes it.
                        this.state.imageViewIndex = nextImageViewIndex;
                        this.state.photoIndex = nextImageIndex;

                        // Later switches wait 5000 ms, longer than the first 3000 ms delay in
                        // beginPhotoAnimation.
                        postOnAnimationDelayed(animateNextRunnable, 5000);
                    }
                });
    }

    @ColorInt public int getStatusBarColor() {
        // The colour comes from whichever view is currently in front.
        return imageViews[this.state.imageViewIndex].getDominantMutedColor();
    }
}
