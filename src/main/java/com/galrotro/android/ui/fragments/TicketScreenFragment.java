/*
 * Abstract base for a full-screen ticket panel that slides up over the fragment tagged
 * "TicketGroupFragment" and can be dragged down to dismiss. getArguments packs the ticket group
 * and a colour, createInitialState reads them into a subclass State, and onBeforeCreateView stores
 * that state. onCreateCustomView inflates the root, adds the subclass's inner view, measures drag
 * thresholds and posts the entry slide. The fragment underneath is shown during slides and drags
 * and hidden once this panel covers it again. Animated exits, whether from a drag, a logout or a
 * fatal error dialog, go through animateExitInternal, which slides the panel off and navigates
 * back if the fragment is still resumed.
 */
package com.galrotro.android.ui.fragments;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.CallSuper;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.ViewConfigurationCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import com.galrotro.android.R;
import com.galrotro.android.auth.AuthController;
import com.galrotro.android.error.ApiErrorReceiver;
import com.galrotro.android.ui.activities.BaseFragmentActivity;
import com.galrotro.android.ui.animation.MultipleAnimator;
import com.galrotro.android.ui.dialogs.GalroTroAlertDialogBuilder;
import com.galrotro.android.ui.dialogs.PositiveButtonStyle;
import com.galrotro.android.ui.view.InterceptingFrameLayout;
import com.galrotro.android.utilities.DaggerUtils;
import com.galrotro.android.common.ResourcesHelper;
import com.galrotro.api.util.ApiUtils;
import com.galrotro.domain.common.model.error.ApiError;
import com.galrotro.api.model.tickets.TicketGroup;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;

public abstract class TicketScreenFragment<SubState extends TicketScreenFragment.State, Injector> extends TopFragment<SubState, Injector> {
  /**
   * These keys are shared by getArguments, which writes them, and createInitialState, which reads
   * them.
   */
  private static final String EXTRA_TICKET_GROUP = "EXTRA_TICKET_GROUP";
  private static final String EXTRA_COLOR_BACKGROUND_DARK = "EXTRA_COLOR_BACKGROUND_DARK";
  /**
   * Every show and hide of the fragment underneath looks it up by this tag.
   */
  private static final String TAG_TICKET_GROUP_FRAGMENT = "TicketGroupFragment";

  AuthController authController;

  /*
   * Primary state
   */
  protected SubState state;

  /*
   * Other
   */
  Interpolator interpolator = new FastOutSlowInInterpolator();
  ViewGroup layoutContainer;
  protected ResourcesHelper resourcesHelper;
  /**
   * Drag distance in pixels beyond which a release exits. It starts from a dimension and is capped
   * at a quarter of the container height after layout.
   */
  float swipeDistance;
  boolean isExiting;

  /**
   * Set once a drag passes swipeThreshold, and cleared along with hasBegunSwipe when the container
   * springs back.
   */
  boolean hasPassedThreshold;
  boolean hasBegunSwipe;
  private boolean hasSwipedToExit;
  private float heightAppBar;
  private int heightStatusBar;
  /**
   * The paging touch slop in pixels. Drags shorter than this do not move the container.
   */
  private float swipeThreshold;

  private InterceptingFrameLayout layoutRoot;
  private View viewStatusBar;

  @Override
  public final void onBeforeCreateView(FragmentCreationState fragmentCreationState) {
    // fragmentState is the restored state, or the one createInitialState made.
    this.state = fragmentState;
  }

  /**
   * Keys must match the reads in createInitialState.
   */
  protected static Bundle getArguments(@NonNull TicketGroup ticketGroup, @ColorInt int colorBackgroundDark) {
    Bundle args = new Bundle();
    args.putParcelable(EXTRA_TICKET_GROUP, ticketGroup);
    args.putInt(EXTRA_COLOR_BACKGROUND_DARK, colorBackgroundDark);
    return args;
  }

  @Override
  @CallSuper
  public final void onCreate() {
    // Must be ready before onCreateCustomView, which reads the status bar and action bar heights
    // from it.
    resourcesHelper = DaggerUtils.getMainComponent(getContext()).newViewComponent().resourcesHelper();
  }

  @Override
  public SubState createInitialState() {
    int colorDarkGray = ContextCompat.getColor(getContext(), 2131624028);
    // If the argument is missing, getInt falls back to dark gray, and a stored 0 is also treated
    // as unset on the next line.
    int colorBackgroundDark = getArguments().getInt(EXTRA_COLOR_BACKGROUND_DARK, colorDarkGray);

    // Sets the field as well as returning the state, so both refer to the same object.
    state = getNewState();
    state.colorBackgroundDark = colorBackgroundDark != 0 ? colorBackgroundDark : colorDarkGray;
    state.ticketGroup = getArguments().getParcelable(EXTRA_TICKET_GROUP);
    return state;
  }

  @NonNull
  protected abstract SubState getNewState();

  protected final SubState getInstanceState() {
    return state;
  }

  @Override
  public final View onCreateCustomView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The root is an InterceptingFrameLayout so handleDispatchTouch can see every touch before the
    // children handle it.
    layoutRoot = (InterceptingFrameLayout) inflater.inflate(2130903204, container, false);
    layoutContainer = (ViewGroup) layoutRoot.findViewById(R.id.layoutContainer);
    viewStatusBar = layoutContainer.findViewById(R.id.viewStatusBar);
    layoutContainer.addView(onCreateInnerView(inflater, layoutRoot));

    swipeThreshold = ViewConfigurationCompat.getScaledPagingTouchSlop(ViewConfiguration.get(getContext()));
    swipeDistance = getResources().getDimension(2131362050);
    heightStatusBar = resourcesHelper.getStatusBarHeight();
    // The status bar spacer is sized to the real status bar height and tinted with the state
    // colour.
    viewStatusBar.getLayoutParams().height = heightStatusBar;
    viewStatusBar.setBackgroundColor(state.colorBackgroundDark);
    heightAppBar = resourcesHelper.getActionBarSize(getContext());

    // A gesture detector so we can see if this is a scroll gesture the fragment should respond to
    GestureDetectorCompat gestureDetector = new GestureDetectorCompat(getContext(), new GestureDetector.SimpleOnGestureListener() {
      @Override
      public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Measured from the down event rather than the last scroll step, so yDelta is the total
        // drag so far.
        float yDelta = e2.getY() - e1.getY();

        // Only respond to downward drags that start within the status bar and toolbar area
        if (e1.getY() < heightAppBar + heightStatusBar && yDelta > 0) {
          if (!hasBegunSwipe) {
            // show the fragment underneath so its content is visible while swiping
            if (isResumed()) {
              getFragmentManager()
                      .beginTransaction()
                      .show(getFragmentManager().findFragmentByTag(TAG_TICKET_GROUP_FRAGMENT))
                      .commitNow();
              hasBegunSwipe = true;
              onBeginSwipe();
            }
          }

          // see if we've crossed the touch slop
          if (yDelta > swipeThreshold || hasPassedThreshold) {
            layoutContainer.setTranslationY(yDelta);
            if (!hasPassedThreshold) {
              hasPassedThreshold = true;
            }

            // see if the user has crossed the rubber band swipe distance
            hasSwipedToExit = yDelta > swipeDistance;
          }
        }

        return super.onScroll(e1, e2, distanceX, distanceY);
      }
    });

    layoutRoot.setDispatchOnTouchListener((view, motionEvent) -> handleDispatchTouch(gestureDetector, motionEvent));

    // Posted so layout has run and getHeight is real. The container starts one full height below,
    // becomes visible and slides to 0.
    layoutRoot.post(() -> {
      layoutContainer.setTranslationY(layoutContainer.getHeight());
      layoutContainer.setVisibility(View.VISIBLE);
      // Integer quarter of the height. For example, a height of 1000 gives 250, which replaces a
      // 300px dimension value.
      swipeDistance = layoutContainer.getHeight() / 4 < swipeDistance ? layoutContainer.getHeight() / 4 : swipeDistance;

      MultipleAnimator animator = new MultipleAnimator(layoutContainer)
              .translationY(0);
      for (ViewPropertyAnimatorCompat propertyAnimator : animator.getViewPropertyAnimators()) {
        propertyAnimator.setInterpolator(interpolator);
      }
      animator.withEndAction(() -> {
        onEnterAnimationEnd();
        return Unit.INSTANCE;
      }).startAll();
    });

    return layoutRoot;
  }

  protected abstract View onCreateInnerView(LayoutInflater inflater, ViewGroup container);

  /**
   * On release or cancel, exits if the last drag passed swipeDistance and otherwise springs the
   * container back. Every event then goes to the gesture detector, and its result is returned.
   */
  final boolean handleDispatchTouch(@NonNull GestureDetectorCompat gestureDetector, MotionEvent event) {
    switch (MotionEventCompat.getActionMasked(event)) {
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        if (hasSwipedToExit) {
          hasSwipedToExit = false;
          animateExitInternal();
        } else {
          new MultipleAnimator(layoutContainer)
                  .translationY(0)
                  .withEndAction(() -> {
                    hasBegunSwipe = false;
                    hasPassedThreshold = false;
                    // Skips the hide if an exit began during the spring-back, since
                    // animateExitInternal has just shown that fragment.
                    if (isResumed() && !isExiting) {
                      getFragmentManager().beginTransaction().hide(getFragmentManager().findFragmentByTag(TAG_TICKET_GROUP_FRAGMENT)).commitNow();
                    }
                    return Unit.INSTANCE;
                  })
                  .startAll();
        }
        break;
    }

    return gestureDetector.onTouchEvent(event);
  }

  /**
   * Hides the covered fragment only once the panel fully covers it. If not resumed, neither the
   * hide nor the subclass hook runs.
   */
  final void onEnterAnimationEnd() {
    if (isResumed()) {
      getFragmentManager().beginTransaction().hide(getFragmentManager().findFragmentByTag(TAG_TICKET_GROUP_FRAGMENT)).commitNow();
      onAnimateEnterFinished();
    }
  }

  protected void onAnimateEnterFinished() {

  }

  protected void onBeginSwipe() {

  }

  protected final void handleUnauthorized() {
    authController.logoutAndPostUnauthorized();
    animateExitInternal();
  }

  public final boolean isFinished() {
    return finished;
  }

  /**
   * The returned receiver shows the error message in a dialog whose positive button dismisses it
   * and exits the screen, and resetError does nothing.
   */
  protected final ApiErrorReceiver getFatalReceiver() {
    return new ApiErrorReceiver() {
      @Override
      public final void showError(@NonNull ApiError error) {
        GalroTroAlertDialogBuilder builder = new GalroTroAlertDialogBuilder(getContext());
        builder.setContentText(ApiUtils.getDisplayMessage(error));
        builder.setPositiveButton(2131296303, PositiveButtonStyle.Blue.INSTANCE);
        builder.setPositiveClickListener((dialog, button) -> {
          dialog.dismiss();
          animateExitInternal();
        });
        AlertDialog dialog = builder.build();
        // build() gives null only when the positive button has no style, which it has here.
        if (dialog != null) {
          dialog.show();
        }
      }

      @Override
      public final void resetError() {
      }
    };
  }

  @Override
  @CallSuper
  public void animateExit() {
    // With no view or when not resumed, nothing is animated, so the fragment is only marked
    // finished.
    if (getView() == null || !isResumed()) {
      finished = true;
    } else {
      animateExitInternal();
    }
  }

  protected final void animateExitInternal() {
    // Set before the slide so a pending spring-back end action will not hide the fragment
    // underneath again.
    isExiting = true;

    getFragmentManager()
            .beginTransaction()
            .show(getFragmentManager().findFragmentByTag(TAG_TICKET_GROUP_FRAGMENT))
            .commitNow();

    // Moves layoutRoot rather than layoutContainer down by its own height, which slides the whole
    // panel off screen.
    new MultipleAnimator(layoutRoot)
            .translationY(layoutRoot.getHeight())
            .withEndAction(() -> {
              onExitAnimationEnd();
              return Unit.INSTANCE;
            }).startAll();
  }

  final void onExitAnimationEnd() {
    // Navigates back only while resumed, and otherwise leaves finished unchanged.
    if (isResumed()) {
      finished = true;
      ((BaseFragmentActivity<?, ?>) navigable).navigateBack();
    }
  }

  /**
   * writeToParcel and the Parcel constructor must keep the same order: ticketGroup first, then
   * colorBackgroundDark.
   */
  public abstract static class State implements Parcelable {
    public TicketGroup ticketGroup;
    public int colorBackgroundDark;

    public State() {
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeParcelable(ticketGroup, flags);
      dest.writeInt(colorBackgroundDark);
    }

    protected State(Parcel in) {
      ticketGroup = in.readParcelable(TicketGroup.class.getClassLoader());
      colorBackgroundDark = in.readInt();
    }
  }
}
