/*
 * Shows one of two texts in a selectable circular button and, when the chosen text changes,
 * animates the button's size between the two texts' measured sizes. setData picks the text from
 * the triple's flag and stores it in text. On a change it builds a chain of two ValueAnimators
 * held in the same animator field, so a later setData can cancel whichever stage is running. Every
 * end and cancel path restores wrap-content sizing, puts the chosen text back, and requests focus
 * when the view is selected.
 */
package com.galrotro.android.ui.views;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.galrotro.android.R;
import com.galrotro.android.ui.animation.NoopAnimatorListener;

import kotlin.Triple;

public class TicketQuantityCircleView extends FrameLayout {

  public Button circleText;
  public ValueAnimator animator;
  /**
   * Last text chosen by setData; it is null until the first call, which sets the text without
   * animating.
   */
  public CharSequence text;

  public TicketQuantityCircleView(Context context) {
    super(context);
    inflate(context, R.layout.view_ticket_quantity_circle, this);

    circleText = findViewById(R.id.circle_text);

    setBackgroundResource(R.drawable.ticket_quantity_circle_background);
  }

  public void setData(Triple<CharSequence, CharSequence, Boolean> data) {
    CharSequence quantity = data.getFirst();
    CharSequence anytime = data.getSecond();
    boolean isAnytime = data.getThird();

    // When the flag is true the second value is shown and the first is measured as the other size;
    // otherwise the roles swap.
    CharSequence textToDisplay = isAnytime ? anytime : quantity;
    CharSequence textToAnimateTo = isAnytime ? quantity : anytime;

    setSelected(isAnytime);

    if (text == null) {
      text = textToDisplay;
      circleText.setText(textToDisplay);
    } else if (!textToDisplay.equals(text)) {

      if (animator != null) {
        animator.cancel();
      }

      // Measure both texts so the button size can be animated between them
      text = textToDisplay;
      circleText.setText(textToDisplay);
      // Mode 0 is UNSPECIFIED, so each measure gives the text's natural size with no parent limit.
      circleText.measure(MeasureSpec.makeMeasureSpec(0, 0), MeasureSpec.makeMeasureSpec(0, 0));
      int newWidth = circleText.getMeasuredWidth();
      int newHeight = circleText.getMeasuredHeight();

      // The other text stays on the button through both animation stages; textToDisplay is only
      // put back by the end or cancel listeners.
      circleText.setText(textToAnimateTo);
      circleText.measure(MeasureSpec.makeMeasureSpec(0, 0), MeasureSpec.makeMeasureSpec(0, 0));
      int oldWidth = circleText.getMeasuredWidth();
      int oldHeight = circleText.getMeasuredHeight();

      // This 150 ms first stage has no update listener, so it only delays the resize; cancelling
      // it sets cancelled so its end callback does not start the second stage.
      animator = ValueAnimator.ofFloat(1, 0);
      animator.setDuration(150);
      animator.addListener(new NoopAnimatorListener() {
        private boolean cancelled = false;

        @Override
        public void onAnimationEnd(Animator animation) {
          if (cancelled) {
            return;
          }
          animator = ValueAnimator.ofFloat(0, 1);
          animator.setDuration(75);
          animator.addUpdateListener((valueAnimator) -> {
            float value = (float) valueAnimator.getAnimatedValue();

            // Linear interpolation from the other text's size to the new one; for example,
            // oldWidth 100, newWidth 40 and value 0.5 give 70.
            float heightToSet = (value * (newHeight - oldHeight)) + oldHeight;
            float widthToSet = (value * (newWidth - oldWidth)) + oldWidth;

            // Sizes of zero or below are not written into the layout params.
            if (heightToSet <= 0 || widthToSet <= 0) {
              return;
            }

            circleText.getLayoutParams().height = (int) heightToSet;
            circleText.getLayoutParams().width = (int) widthToSet;
            circleText.requestLayout();
          });
          animator.addListener(new NoopAnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animation) {
              circleText.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
              circleText.getLayoutParams().width = LayoutParams.WRAP_CONTENT;
              circleText.setText(textToDisplay);
              circleText.requestLayout();
              if (isSelected()) {
                // Posting defers the focus request to a later turn of the main thread, after this
                // callback and its layout request.
                post(TicketQuantityCircleView.this::requestFocus);
              }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
              circleText.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
              circleText.getLayoutParams().width = LayoutParams.WRAP_CONTENT;
              circleText.setText(textToDisplay);
              circleText.requestLayout();
              if (isSelected()) {
                post(() -> requestFocus());
              }
            }
          });
          animator.start();
        }

        @Override
        public void onAnimationCancel(Animator animation) {
          cancelled = true;
          circleText.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
          circleText.getLayoutParams().width = LayoutParams.WRAP_CONTENT;
          circleText.setText(textToDisplay);
          circleText.requestLayout();
          if (isSelected()) {
            post(TicketQuantityCircleView.this::requestFocus);
          }
        }
      });
      animator.start();
    }

  }

  public void setListener(View.OnClickListener listener) {
    setOnClickListener(listener);
  }
}
