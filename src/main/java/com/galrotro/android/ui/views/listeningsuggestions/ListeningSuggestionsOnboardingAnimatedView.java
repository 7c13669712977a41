/*
 * Draws a looping onboarding animation: a character head rocks side to side while a music note
 * drifts up and sideways and fades out. Every constructor inflates the layout, binds the two image
 * views and then posts the animation setup. The setup runs after layout, so it can read real sizes
 * and positions. The resulting AnimatorSet is kept in a field so attach and detach can resume and
 * pause it, and it is null until the posted setup has run.
 */
package com.galrotro.android.ui.views.listeningsuggestions;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrotro.android.R;
import com.galrotro.android.utilities.ViewUtils;

public class ListeningSuggestionsOnboardingAnimatedView extends RelativeLayout {

    @BindView(R.id.onboarding_animated_character_head)
    ImageView characterHead;

    @BindView(R.id.onboarding_animated_music_note)
    ImageView musicNote;

    AnimatorSet animatorSet;


    public ListeningSuggestionsOnboardingAnimatedView(Context context) {
        super(context);
        initialize();
    }

    public ListeningSuggestionsOnboardingAnimatedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public ListeningSuggestionsOnboardingAnimatedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    private void initialize() {

        // The layout must be inflated into this view before binding, or ButterKnife finds no child
        // views to assign.
        inflate(getContext(), R.layout.ui_listening_suggestions_animated_onboarding, this);
        ButterKnife.bind(this);

        // In the layout editor preview the animation is skipped, so only the static layout is
        // drawn.
        if (isInEditMode()) {
            return;
        }

        // Posting defers setup until after the first layout pass, so getWidth, getHeight, getX and
        // getY return laid-out values instead of zero.
        post(new Runnable() {
            @Override
            public void run() {
                // This local set shadows the field and is published to the field only once it is
                // fully built.
                AnimatorSet animatorSet = new AnimatorSet();

                Animator[] animators = new Animator[3];

                /**
                 * Character head rocking side to side
                 */
                characterHead.setPivotX(characterHead.getWidth() / 2f);
                // The pivot is the bottom centre of the head, so it tilts about its base. A
                // 100x200 px head pivots at (50, 200).
                characterHead.setPivotY(characterHead.getHeight() * 1f);
                // The head swings between -3 and 3 degrees, 300 ms each way with REVERSE, so one
                // full back-and-forth takes 600 ms and repeats forever.
                ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(characterHead, View.ROTATION, -3, 3);
                objectAnimator1.setDuration(300);
                objectAnimator1.setRepeatMode(ValueAnimator.REVERSE);
                objectAnimator1.setRepeatCount(ValueAnimator.INFINITE);
                objectAnimator1.setInterpolator(new AccelerateDecelerateInterpolator());
                animators[0] = objectAnimator1;

                /**
                 * Music note floating up and disappearing
                 */

                Keyframe keyframe1 = Keyframe.ofFloat((0.7f), 1f);
                Keyframe keyframe2 = Keyframe.ofFloat((1f), 0f);
                // This interpolator shapes only the segment ending at this keyframe, so the fade
                // to zero speeds up towards the end of each 1200 ms cycle.
                keyframe2.setInterpolator(new AccelerateInterpolator());

                PropertyValuesHolder propertyValuesHolder1 = PropertyValuesHolder.ofKeyframe(View.ALPHA, keyframe1, keyframe2);
                ObjectAnimator objectAnimator2alpha = ObjectAnimator.ofPropertyValuesHolder(musicNote, propertyValuesHolder1);
                objectAnimator2alpha.setDuration(1200);
                objectAnimator2alpha.setRepeatMode(ValueAnimator.RESTART);
                objectAnimator2alpha.setRepeatCount(ValueAnimator.INFINITE);
                animators[1] = objectAnimator2alpha;

                // The note rises by a quarter of the head height, so a 200 px head gives a 50 px
                // climb from its laid-out Y.
                PropertyValuesHolder valuesHolderY = PropertyValuesHolder.ofFloat(View.Y, musicNote.getY(), musicNote.getY() - (characterHead.getHeight() / 4f));

                float amountX = 5;
                float startX = musicNote.getX();
                Keyframe keyframe3 = Keyframe.ofFloat(.0f, startX);
                // At 70% of the cycle the note sits 5 dp left of its start, and it returns by the
                // end. Each RESTART then snaps it back to the start.
                Keyframe keyframe4 = Keyframe.ofFloat((0.7f), startX - ViewUtils.dpToPx(getContext(), amountX));
                Keyframe keyframe5 = Keyframe.ofFloat((1f), startX);

                PropertyValuesHolder valuesHolderX = PropertyValuesHolder.ofKeyframe(View.X, keyframe3, keyframe4, keyframe5);

                ObjectAnimator objectAnimatorMusicNote = ObjectAnimator.ofPropertyValuesHolder(musicNote, valuesHolderX, valuesHolderY);
                objectAnimatorMusicNote.setDuration(1200);
                objectAnimatorMusicNote.setRepeatMode(ValueAnimator.RESTART);
                objectAnimatorMusicNote.setRepeatCount(ValueAnimator.INFINITE);
                // This interpolator covers both the X keyframes and the Y rise of this animator.
                objectAnimatorMusicNote.setInterpolator(new DecelerateInterpolator());

                animators[2] = objectAnimatorMusicNote;

                animatorSet.playTogether(animators);

                // It is stored before start so the attach and detach hooks can reach the running
                // set.
                ListeningSuggestionsOnboardingAnimatedView.this.animatorSet = animatorSet;

                animatorSet.start();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The null check covers attach or detach events that arrive before the posted setup has
        // created the set.
        if (animatorSet != null) {
            animatorSet.resume();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animatorSet != null) {
            animatorSet.pause();
        }
    }
}
