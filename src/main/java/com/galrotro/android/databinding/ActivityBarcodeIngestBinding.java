/*
 * Holds typed references to the views of activity_barcode_ingest, so callers don't repeat id
 * lookups. The usual entry is inflate, which inflates the layout detached, adds it to the parent
 * if asked, and passes the root to bind. bind can also run on a view inflated elsewhere. It looks
 * up twenty-one child views in a fixed order, and the first id it cannot find ends the search and
 * is named in a NullPointerException. A binding returned by bind therefore never holds a null
 * field.
 */
package com.galrotro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;
import com.google.android.material.appbar.AppBarLayout;
import com.galrotro.android.ui.view.MaskedImageView;
import com.galrotro.android.ui.widgets.BrandToolbar;
import com.galrotro.android.ui.widgets.GalroTroAutoCompleteTextView;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroEditText;
import com.galrotro.android.ui.widgets.GalroTroTextInputLayout;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Gives direct references to the barcode-ingest screen's views. The CoordinatorLayout root handed
 * to the constructor is returned by getRoot.
 */
public final class ActivityBarcodeIngestBinding implements ViewBinding {
  /**
   * The root handed to the constructor. It is private, so callers reach it only through getRoot.
   */
  private final CoordinatorLayout rootView;

  public final GalroTroButton addGames;

  public final AppBarLayout appBarLayout;

  public final GalroTroTextView caution;

  public final GalroTroButton changeGames;

  public final GalroTroTextView next;

  public final ConstraintLayout nextContainer;

  public final GalroTroTextView numGamesSelected;

  /**
   * quantity and section are both GalroTroAutoCompleteTextViews, while row is a plain
   * GalroTroEditText.
   */
  public final GalroTroAutoCompleteTextView quantity;

  public final GalroTroTextInputLayout quantityContainer;

  public final GalroTroEditText row;

  public final GalroTroTextInputLayout rowContainer;

  public final GalroTroAutoCompleteTextView section;

  public final GalroTroTextInputLayout sectionContainer;

  public final LinearLayout sectionRowContainer;

  /**
   * Three separators share the plain View type, so only the field name tells them apart.
   */
  public final View separator;

  public final View separator2;

  public final View separator3;

  public final GalroTroTextView teamHomeVenue;

  public final MaskedImageView teamImage;

  public final GalroTroTextView teamName;

  public final BrandToolbar toolbar;

  /**
   * After rootView, parameters follow the field names alphabetically. Several share a type: three
   * separators, four GalroTroTextViews and two auto-complete inputs. Swapping any of them compiles
   * but binds the wrong view.
   */
  public ActivityBarcodeIngestBinding(CoordinatorLayout rootView, GalroTroButton addGames,
      AppBarLayout appBarLayout, GalroTroTextView caution, GalroTroButton changeGames,
      GalroTroTextView next, ConstraintLayout nextContainer, GalroTroTextView numGamesSelected,
      GalroTroAutoCompleteTextView quantity, GalroTroTextInputLayout quantityContainer,
      GalroTroEditText row, GalroTroTextInputLayout rowContainer, GalroTroAutoCompleteTextView
      section, GalroTroTextInputLayout sectionContainer, LinearLayout sectionRowContainer, View
      separator, View separator2, View separator3, GalroTroTextView teamHomeVenue, MaskedImageView
      teamImage, GalroTroTextView teamName, BrandToolbar toolbar) {
    this.rootView = rootView;
    this.addGames = addGames;
    this.appBarLayout = appBarLayout;
    this.caution = caution;
    this.changeGames = changeGames;
    this.next = next;
    this.nextContainer = nextContainer;
    this.numGamesSelected = numGamesSelected;
    this.quantity = quantity;
    this.quantityContainer = quantityContainer;
    this.row = row;
    this.rowContainer = rowContainer;
    this.section = section;
    this.sectionContainer = sectionContainer;
    this.sectionRowContainer = sectionRowContainer;
    this.separator = separator;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.teamHomeVenue = teamHomeVenue;
    this.teamImage = teamImage;
    this.teamName = teamName;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBarcodeIngestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBarcodeIngestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent, and bind needs that root. The parent is still passed so the inflater can build
    // layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_barcode_ingest, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException. bind runs only after the view is added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBarcodeIngestBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block, so after a break it still holds the last id tried,
    // which is the missing one.
    int id;
    // Each lookup breaks out of this block on null, and the return at its end is the only way to
    // get a binding.
    missingId: {
      // The id is stored before each lookup, so a break always reports the view that was not
      // found. For example, with no add_games view, id stays R.id.add_games and the message names
      // it.
      id = R.id.add_games;
      GalroTroButton addGames = ViewBindings.findChildViewById(rootView, id);
      if (addGames == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.caution;
      GalroTroTextView caution = ViewBindings.findChildViewById(rootView, id);
      if (caution == null) {
        break missingId;
      }

      id = R.id.change_games;
      GalroTroButton changeGames = ViewBindings.findChildViewById(rootView, id);
      if (changeGames == null) {
        break missingId;
      }

      id = R.id.next;
      GalroTroTextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.next_container;
      ConstraintLayout nextContainer = ViewBindings.findChildViewById(rootView, id);
      if (nextContainer == null) {
        break missingId;
      }

      id = R.id.num_games_selected;
      GalroTroTextView numGamesSelected = ViewBindings.findChildViewById(rootView, id);
      if (numGamesSelected == null) {
        break missingId;
      }

      id = R.id.quantity;
      GalroTroAutoCompleteTextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.quantity_container;
      GalroTroTextInputLayout quantityContainer = ViewBindings.findChildViewById(rootView, id);
      if (quantityContainer == null) {
        break missingId;
      }

      id = R.id.row;
      GalroTroEditText row = ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }

      id = R.id.row_container;
      GalroTroTextInputLayout rowContainer = ViewBindings.findChildViewById(rootView, id);
      if (rowContainer == null) {
        break missingId;
      }

      id = R.id.section;
      GalroTroAutoCompleteTextView section = ViewBindings.findChildViewById(rootView, id);
      if (section == null) {
        break missingId;
      }

      id = R.id.section_container;
      GalroTroTextInputLayout sectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (sectionContainer == null) {
        break missingId;
      }

      id = R.id.section_row_container;
      LinearLayout sectionRowContainer = ViewBindings.findChildViewById(rootView, id);
      if (sectionRowContainer == null) {
        break missingId;
      }

      // The three separators are checked like every other view, and a layout lacking any one of
      // them fails bind.
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.separator3;
      View separator3 = ViewBindings.findChildViewById(rootView, id);
      if (separator3 == null) {
        break missingId;
      }

      id = R.id.team_home_venue;
      GalroTroTextView teamHomeVenue = ViewBindings.findChildViewById(rootView, id);
      if (teamHomeVenue == null) {
        break missingId;
      }

      id = R.id.team_image;
      MaskedImageView teamImage = ViewBindings.findChildViewById(rootView, id);
      if (teamImage == null) {
        break missingId;
      }

      id = R.id.team_name;
      GalroTroTextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BrandToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting rootView to CoordinatorLayout throws ClassCastException if the layout's root has
      // another type, and that failure does not produce the missing-id message. The arguments
      // follow the constructor's order.
      return new ActivityBarcodeIngestBinding((CoordinatorLayout) rootView, addGames, appBarLayout, caution, changeGames, next, nextContainer, numGamesSelected, quantity, quantityContainer, row, rowContainer, section, sectionContainer, sectionRowContainer, separator, separator2, separator3, teamHomeVenue, teamImage, teamName, toolbar);
    }
    // Reached only through a break. getResourceName turns the stored id into its full
    // package:type/entry name, and it throws Resources.NotFoundException if the id has no
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
