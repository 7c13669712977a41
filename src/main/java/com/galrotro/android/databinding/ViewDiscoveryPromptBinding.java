/*
 * Binds the discovery prompt card: it fills a DiscoveryPromptView from its layout and exposes six
 * children as public final fields: body and title texts, the card view, the close image, a
 * ForegroundConstraintLayout and a RoundedForegroundImageView illustration. inflate attaches the
 * layout to the given parent and binds that parent as the root. bind must find every child, or it
 * throws naming the first ID it failed to find. The fields never change after construction, so one
 * binding stays tied to one view tree.
 */
package com.galrotro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;
import com.galrotro.android.ui.view.ForegroundConstraintLayout;
import com.galrotro.android.ui.view.RoundedForegroundImageView;
import com.galrotro.android.ui.views.discovery.content.vertical.DiscoveryPromptView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ViewDiscoveryPromptBinding implements ViewBinding {
  @NonNull
  private final DiscoveryPromptView rootView;

  @NonNull
  public final GalroTroTextView body;

  @NonNull
  public final View card;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ForegroundConstraintLayout constraintLayout;

  @NonNull
  public final RoundedForegroundImageView illustration;

  @NonNull
  public final GalroTroTextView title;

  /**
   * The constructor stores the views as given and does no lookup or null check of its own, so a
   * caller who bypasses bind must supply views that really belong to rootView.
   */
  public ViewDiscoveryPromptBinding(@NonNull DiscoveryPromptView rootView,
      @NonNull GalroTroTextView body, @NonNull View card, @NonNull ImageView close,
      @NonNull ForegroundConstraintLayout constraintLayout,
      @NonNull RoundedForegroundImageView illustration, @NonNull GalroTroTextView title) {
    this.rootView = rootView;
    this.body = body;
    this.card = card;
    this.close = close;
    this.constraintLayout = constraintLayout;
    this.illustration = illustration;
    this.title = title;
  }

  @Override
  @NonNull
  public DiscoveryPromptView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiscoveryPromptBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast on a null parent, before the layout is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent means the layout's views land directly under parent, which is why bind
    // is then called on parent and casts it to DiscoveryPromptView.
    inflater.inflate(R.layout.view_discovery_prompt, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDiscoveryPromptBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order body, card, close, constraint_layout, illustration, title, and each
    // one sets id first; if body, card and close are found but constraint_layout is not, id stays
    // R.id.constraint_layout and the message names it.
    missingId: {
      id = R.id.body;
      GalroTroTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.card;
      View card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.constraint_layout;
      ForegroundConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.illustration;
      RoundedForegroundImageView illustration = ViewBindings.findChildViewById(rootView, id);
      if (illustration == null) {
        break missingId;
      }

      id = R.id.title;
      GalroTroTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast requires rootView to be a
      // DiscoveryPromptView, which holds when it came through inflate with such a parent.
      return new ViewDiscoveryPromptBinding((DiscoveryPromptView) rootView, body, card, close, constraintLayout, illustration, title);
    }
    // Converts the ID left in id into its resource name so the thrown message identifies the
    // missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
