/*
 * Shows a user's avatar in one of three modes chosen by setUser: a circular photo loaded with
 * Picasso, the user's uppercase initials drawn on the canvas, or a tinted placeholder icon. Colors
 * and the two backgrounds come from styled attributes, and the dependencies are injected except in
 * the layout editor. The initials' font size is searched for in measureIdealFontSize, which runs
 * when initials are set and whenever the size changes; onDraw uses the text size and position it
 * leaves behind. userInitialsText acts as the switch: onDraw draws text only while it is non-null,
 * so the photo and no-info paths clear it.
 */
package com.galrotro.android.ui.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrotro.android.R;
import com.galrotro.android.ui.image.CircleTransform;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.utilities.DaggerUtils;
import com.galrotro.android.common.ResourcesHelper;
import com.galrotro.domain.common.model.user.UserAvatar;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.Locale;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.TypefaceUtils;

public class UserAvatarView extends FrameLayout {
    @BindView(R.id.user_image)
    ImageView userImage;
    @BindView(R.id.user_image_no_info)
    ImageView userImageNoInfo;
    @Inject Picasso picasso;
    @Inject Logger logger;
    @Inject ResourcesHelper resourcesHelper;

    /**
     * Solid color shown as the Picasso placeholder while a photo loads.
     */
    @ColorInt
    private int placeholderColor;
    /**
     * Used both to tint the no-info icon and as the initials' text color.
     */
    @ColorInt
    private int emptyTint;

    Drawable imageBackground;
    private Drawable noImageBackground;

    private TextPaint textPaint = new TextPaint();
    /**
     * Font size chosen by the last search; zero means no search has run yet, so the next one
     * starts at minInitialsSize and walks upward.
     */
    private float previouslyMeasuredInitialsSize = 0;
    /**
     * Half the view width, set in onSizeChanged; two-letter initials must fit within it, and a
     * single letter within half of it.
     */
    private int maxInitialsWidth;
    /**
     * Drawing position for the centered initials, computed at the end of measureIdealFontSize.
     */
    private int textX;
    private int textY;
    /**
     * Lower bound, step and upper bound of the font-size search, in pixels scaled by the display's
     * scaledDensity.
     */
    private int minInitialsSize;
    private int initialSizeIncrement;
    private int maxInitialsSize;

    @Nullable // when no initials
    String userInitialsText;

    public UserAvatarView(Context context) {
        this(context, null);
    }

    public UserAvatarView(Context context, AttributeSet attrs) {
        this(context, attrs, 2130772031);
    }

    public UserAvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public UserAvatarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Inflates the child layout before binding, because ButterKnife finds the two image views
        // by id among these children.
        inflate(context, 2130903452, this);
        ButterKnife.bind(this);
        // Skipped in the layout editor, so picasso stays null there.
        if (!isInEditMode()) {
            DaggerUtils.getViewComponent(context).inject(this);
        }

        final TypedArray userAvatarView = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.UserAvatarView, defStyleAttr, defStyleRes);
        placeholderColor = userAvatarView.getColor(3, -1);
        emptyTint = userAvatarView.getColor(2, ContextCompat.getColor(context, 2131624201));
        imageBackground = userAvatarView.getDrawable(0);
        noImageBackground = userAvatarView.getDrawable(1);
        userAvatarView.recycle();

        // tint the no-info placeholder icon
        userImageNoInfo.getDrawable().mutate().setColorFilter(emptyTint, PorterDuff.Mode.SRC_IN);

        // Example: with a scaledDensity of 2 the search runs from 16px to 400px in 2px steps; the
        // step is at least 1 so the search loop always moves.
        float rawDensity = getResources().getDisplayMetrics().scaledDensity;
        minInitialsSize = (int) (8 * rawDensity);
        initialSizeIncrement = Math.max(1, (int) (1 * rawDensity));
        maxInitialsSize = (int) (200 * rawDensity);


        // Outside the editor only; in the editor the paint keeps its default color and typeface.
        if (!isInEditMode()) {
            textPaint.setColor(emptyTint);
            textPaint.setAntiAlias(true);
            textPaint.setDither(true);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTypeface(TypefaceUtils.load(context.getAssets(), context.getString(2131296764)));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Makes the view square along a MATCH_PARENT side: if only the height is MATCH_PARENT the
        // height spec is passed for both sides, likewise for the width, and otherwise both specs
        // pass through unchanged. It reads getLayoutParams, so layout params must be set before
        // measuring.
        int widthParam = getLayoutParams().width;
        int heightParam = getLayoutParams().height;
        if (heightParam == ViewGroup.LayoutParams.MATCH_PARENT && widthParam != ViewGroup.LayoutParams.MATCH_PARENT) {
            super.onMeasure(heightMeasureSpec, heightMeasureSpec);
        } else if (widthParam == ViewGroup.LayoutParams.MATCH_PARENT && heightParam != ViewGroup.LayoutParams.MATCH_PARENT) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Picks the mode in priority order: a non-null photo string wins, then a non-empty first name
     * gives one or two initials, otherwise the no-info icon. Example: first name "anna" and last
     * name "berg" give "ab", which setInitials uppercases to "AB"; an empty last name gives just
     * "A".
     */
    public void setUser(@NonNull UserAvatar user) {
        final Uri imageUri = user.getDefaultPhoto() != null ? Uri.parse(user.getDefaultPhoto()) : null;
        if (imageUri != null) {
            setPhoto(imageUri);
        } else {
            String firstName = user.getFirstName();
            if (!TextUtils.isEmpty(firstName)) {
                String lastName = user.getLastName();
                String firstInitial = firstName.substring(0, 1);
                if (!TextUtils.isEmpty(lastName)) {
                    String lastInitial = lastName.substring(0, 1);
                    setInitials(firstInitial + lastInitial);
                } else {
                    setInitials(firstInitial);
                }
            } else {
                setNoInfo();
            }
        }
    }

    /**
     * Clears the initials so onDraw draws nothing, resets padding and tint on the image view, and
     * shows the placeholder color until Picasso delivers the circle-cropped photo.
     */
    private void setPhoto(Uri photo) {
        userInitialsText = null;
        userImageNoInfo.setVisibility(View.GONE);

        setBackground(imageBackground);

        userImage.setVisibility(View.VISIBLE);
        userImage.setPadding(0, 0, 0, 0);
        userImage.setColorFilter(null);
        picasso.load(photo).placeholder(new ColorDrawable(placeholderColor)).transform(new CircleTransform()).into(userImage, new Callback() { @Override
        public void onSuccess() {

        }

            @Override
            public void onError(Exception e) {
                // A failed load falls back to the same look as setNoInfo; userInitialsText was
                // already cleared above.
                userImageNoInfo.setVisibility(View.VISIBLE);
                UserAvatarView.this.setBackground(UserAvatarView.this.noImageBackground);
                userImage.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Hides both image views and drops the old bitmap so only the drawn text shows, then re-runs
     * the font search for the new text and requests a redraw.
     */
    private void setInitials(String intials) {
        userInitialsText = !TextUtils.isEmpty(intials) ? intials.toUpperCase(Locale.US) : intials;

        userImage.setVisibility(View.GONE);
        userImage.setImageBitmap(null);
        userImageNoInfo.setVisibility(View.GONE);

        setBackground(imageBackground);

        measureIdealFontSize();
        invalidate();
    }

    public final void setNoInfo() {
        // Clearing the text stops onDraw from drawing initials over the icon.
        userInitialsText = null;
        userImage.setVisibility(View.GONE);
        userImageNoInfo.setVisibility(View.VISIBLE);

        setBackground(noImageBackground);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: a 200px-wide view allows initials up to 100px wide and pads the no-info icon by
        // 50px on every side.
        maxInitialsWidth = w / 2;
        int usersImageNoInfoPadding = maxInitialsWidth / 2;
        userImageNoInfo.setPadding(usersImageNoInfoPadding, usersImageNoInfoPadding, usersImageNoInfoPadding, usersImageNoInfoPadding);

        measureIdealFontSize();
        invalidate();
    }

    /**
     * Searches for the font size at which the initials' bounds just fit, starting from the last
     * chosen size rather than from scratch. If that size fits it walks up one step at a time until
     * a size no longer fits, then sets the paint one step back; if it doesn't fit it walks down
     * until a size fits and keeps that one. The walk also ends at maxInitialsSize or at zero,
     * leaving the last tried size on the paint. Does nothing while there are no initials.
     */
    private void measureIdealFontSize() {
        if (!TextUtils.isEmpty(userInitialsText)) {
            int initialWidth = maxInitialsWidth;
            boolean acceptedSize, rejectedSize;
            int sizeIncrementMultiplier = 1;
            if (userInitialsText.length() == 1) {
                initialWidth = initialWidth / 2; // a single letter gets half the width
            }

            Rect newTextBounds = new Rect();
            Rect oldTextBounds = new Rect();

            // figure out what direction to slide the window of min->max
            if (previouslyMeasuredInitialsSize == 0) { //first time
                previouslyMeasuredInitialsSize = minInitialsSize;
                acceptedSize = true;
                rejectedSize = false;
            } else { //not the first time, start from what we previously measured
                acceptedSize = isSizeValid(previouslyMeasuredInitialsSize, userInitialsText, initialWidth, newTextBounds);
                rejectedSize = !acceptedSize;
                if (acceptedSize) { //if previous size is accepted, then move UP the window
                    sizeIncrementMultiplier = 1;
                } else { //if it was rejected, then move DOWN the window
                    sizeIncrementMultiplier = -1;
                }
            }

            //as we loop, make sure the size does not drop below 0, or else we get stuck in a loop
            //also stop at the max size
            for (float adjustedFontSize = previouslyMeasuredInitialsSize; adjustedFontSize <= maxInitialsSize && adjustedFontSize > 0; adjustedFontSize += (initialSizeIncrement * sizeIncrementMultiplier)) {
                // remember outcome from previous loop
                boolean previousAccepted = acceptedSize;
                boolean previousRejected = rejectedSize;

                // test against new size
                acceptedSize = isSizeValid(adjustedFontSize, userInitialsText, initialWidth, newTextBounds);
                rejectedSize = !acceptedSize;

                if (!previousAccepted && previousRejected) { // previous size was too big
                    if (acceptedSize) { // now it fits, so pick it
                        previouslyMeasuredInitialsSize = adjustedFontSize;
                        break;
                    }
                } else if (previousAccepted && !previousRejected) { // previous size fit
                    if (rejectedSize) { // now it's too big, so use the previous size
                        newTextBounds = oldTextBounds; // reuse the previous bounds
                        // Example: with a 2px step, if 40 fits and 42 doesn't, the paint gets 42 -
                        // 2 = 40 while 42 is stored as the next search's start, which then walks
                        // down to 40.
                        textPaint.setTextSize(adjustedFontSize - initialSizeIncrement * sizeIncrementMultiplier);
                        previouslyMeasuredInitialsSize = adjustedFontSize;
                        break;
                    }
                }

                // Copies the bounds so the step-back branch can reuse those of the size it falls
                // back to.
                oldTextBounds = new Rect(newTextBounds);
                previouslyMeasuredInitialsSize = adjustedFontSize;
            }

            // The paint aligns text to its center, so textX is the middle; the baseline sits half
            // the text height below the middle. Example: height 200 and bounds height 40 give
            // textY 120.
            textX = getWidth() / 2;
            textY = (getHeight() + newTextBounds.height()) / 2;
        }
    }

    /**
     * Sets the paint's size and fills newTextBounds as side effects, so after a call the paint
     * holds sizeToTry.
     */
    private boolean isSizeValid(float sizeToTry, String userInitials, int initialWidth, Rect newTextBounds) {
        textPaint.setTextSize(sizeToTry);
        textPaint.getTextBounds(userInitials, 0, userInitials.length(), newTextBounds);
        return newTextBounds.width() <= initialWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Null in photo and no-info modes, so text is drawn only in initials mode.
        if (userInitialsText != null) {
            canvas.drawText(userInitialsText, textX, textY, textPaint);
        }
    }
}
