/*
 * Connects a UserEditFragment to its profile editing layout. The constructor looks up the photo,
 * the text fields, the verification controls, the progress views and the save button. It attaches
 * debounced click listeners to four of them, and each listener passes the clicked view to the
 * fragment's handler. unbind clears every bound field, detaches those four listeners using its own
 * saved references, then clears target, so it can succeed only once per binding.
 */
package com.galrotro.android.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrotro.android.R;
import com.galrotro.android.ui.views.ContentLoadingFrameLayout;
import com.galrotro.android.ui.views.omnisearch.OmniSearchView;
import com.galrotro.android.ui.widgets.GalroTroButton;

public class UserEditFragment_ViewBinding<T extends UserEditFragment> implements Unbinder {
  /**
   * Null only after unbind, which relies on that to reject a second call.
   */
  protected T target;

  /**
   * These four fields keep the views that got listeners, since unbind nulls the fragment's copies
   * before detaching the listeners.
   */
  private View userPhotoView;

  private View phoneVerifyButtonView;

  private View emailVerifyButtonView;

  private View buttonSaveView;

  @UiThread
  public UserEditFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The only optional lookup: findOptionalViewAsType leaves omniSearchView null when the layout
    // has no view with the toolbar id, so the fragment must handle null here. Every other view is
    // required and throws if absent.
    target.omniSearchView = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'omniSearchView'", OmniSearchView.class);
    view = Utils.findRequiredView(source, R.id.user_photo, "field 'userPhoto' and method 'onPhotoClick'");
    target.userPhoto = Utils.castView(view, R.id.user_photo, "field 'userPhoto'", ImageView.class);
    userPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        // These handlers receive the clicked view as p0, unlike the no-argument handlers of the
        // other bindings.
        target.onPhotoClick(
          p0
        );
      }
    });
    target.addPhotoIcon = Utils.findRequiredView(source, R.id.add_photo, "field 'addPhotoIcon'");
    target.progressImage = Utils.findRequiredViewAsType(source, R.id.progress_image, "field 'progressImage'", ProgressBar.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.phone_verify_button, "field 'phoneVerifyButton' and method 'onVerifyPhoneClick'");
    // Stored as a plain View without a cast, so any view type in the layout is accepted for this
    // button.
    target.phoneVerifyButton = view;
    phoneVerifyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onVerifyPhoneClick(
          p0
        );
      }
    });
    view = Utils.findRequiredView(source, R.id.email_verify_button, "field 'emailVerifyButton' and method 'onVerifyEmailClick'");
    target.emailVerifyButton = view;
    emailVerifyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onVerifyEmailClick(
          p0
        );
      }
    });
    target.emailVerifyLoading = Utils.findRequiredView(source, R.id.email_verify_loading, "field 'emailVerifyLoading'");
    target.verificationNotice = Utils.findRequiredViewAsType(source, R.id.verification_notice, "field 'verificationNotice'", TextView.class);
    target.firstName = Utils.findRequiredViewAsType(source, R.id.first_name, "field 'firstName'", EditText.class);
    target.lastName = Utils.findRequiredViewAsType(source, R.id.last_name, "field 'lastName'", EditText.class);
    // Like addPhotoIcon and emailVerifyLoading, this is bound untyped, which skips the type check
    // that findRequiredViewAsType makes.
    target.nonInputFocusTarget = Utils.findRequiredView(source, R.id.non_input_focus_target, "field 'nonInputFocusTarget'");
    view = Utils.findRequiredView(source, R.id.my_account_save_button, "field 'buttonSave' and method 'onSaveClick'");
    target.buttonSave = Utils.castView(view, R.id.my_account_save_button, "field 'buttonSave'", GalroTroButton.class);
    buttonSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onSaveClick(
          p0
        );
      }
    });
    target.layoutProgressView = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgressView'", ContentLoadingFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a repeated call because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.omniSearchView = null;
    target.userPhoto = null;
    target.addPhotoIcon = null;
    target.progressImage = null;
    target.username = null;
    target.email = null;
    target.phone = null;
    target.phoneVerifyButton = null;
    target.emailVerifyButton = null;
    target.emailVerifyLoading = null;
    target.verificationNotice = null;
    target.firstName = null;
    target.lastName = null;
    target.nonInputFocusTarget = null;
    target.buttonSave = null;
    target.layoutProgressView = null;

    // Removing the listeners drops the closures that captured target, so the views no longer
    // reference the fragment.
    userPhotoView.setOnClickListener(null);
    userPhotoView = null;
    phoneVerifyButtonView.setOnClickListener(null);
    phoneVerifyButtonView = null;
    emailVerifyButtonView.setOnClickListener(null);
    emailVerifyButtonView = null;
    buttonSaveView.setOnClickListener(null);
    buttonSaveView = null;

    // Set last so that the null check above detects the cleared state.
    this.target = null;
  }
}
