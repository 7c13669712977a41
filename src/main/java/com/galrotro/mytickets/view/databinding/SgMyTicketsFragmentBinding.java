/*
 * Binds the inflated sg_my_tickets_fragment layout to typed fields. inflate inflates the layout
 * and passes the root to bind. bind looks up every required child by id and throws as soon as one
 * is absent, so a binding object never holds a null view.
 */
package com.galrotro.mytickets.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrotro.android.R;
import com.galrotro.android.compose.view.core.SgComposeView;
import com.galrotro.android.ui.widgets.RateLimitedSwipeRefreshLayout;
import com.galrotro.msv2.MultiStateViewV2;

/**
 * View binding for sg_my_tickets_fragment: the compose toolbar, the multi-state container whose
 * content state is the pull-to-refresh list, and the success/error toast host.
 */
public final class SgMyTicketsFragmentBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; the five child fields below are all non-null once the
   * binding is built.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SgComposeView list;

  @NonNull
  public final MultiStateViewV2 multiStateView;

  @NonNull
  public final SgComposeView successErrorToast;

  @NonNull
  public final RateLimitedSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final SgComposeView toolbar;

  /**
   * The constructor is private, so instances come only from bind.
   */
  private SgMyTicketsFragmentBinding(@NonNull LinearLayout rootView, @NonNull SgComposeView list,
      @NonNull MultiStateViewV2 multiStateView, @NonNull SgComposeView successErrorToast,
      @NonNull RateLimitedSwipeRefreshLayout swipeRefresh, @NonNull SgComposeView toolbar) {
    this.rootView = rootView;
    this.list = list;
    this.multiStateView = multiStateView;
    this.successErrorToast = successErrorToast;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching and then adds the root itself when attachToParent is true, so
   * parent must be non-null in that case. The binding always wraps the inflated root, not parent.
   */
  @NonNull
  public static SgMyTicketsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sg_my_tickets_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgMyTicketsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the first missing view in the order
    // list, multiStateView, successErrorToast, swipeRefresh, toolbar.
    missingId: {
      id = R.id.list;
      SgComposeView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.multiStateView;
      MultiStateViewV2 multiStateView = ViewBindings.findChildViewById(rootView, id);
      if (multiStateView == null) {
        break missingId;
      }

      id = R.id.successErrorToast;
      SgComposeView successErrorToast = ViewBindings.findChildViewById(rootView, id);
      if (successErrorToast == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      RateLimitedSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SgComposeView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new SgMyTicketsFragmentBinding((LinearLayout) rootView, list, multiStateView,
          successErrorToast, swipeRefresh, toolbar);
    }
    // getResourceName gives the full package:type/name form, so the message points at the exact
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
