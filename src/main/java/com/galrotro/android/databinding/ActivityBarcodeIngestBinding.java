package com.galrotro.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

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
 * to the constructor is not stored, so no field reaches it.
 */
public final class ActivityBarcodeIngestBinding {
  public final GalroTroButton addGames;

  public final AppBarLayout appBarLayout;

  public final GalroTroTextView caution;

  public final GalroTroButton changeGames;

  public final GalroTroTextView next;

  public final ConstraintLayout nextContainer;

  public final GalroTroTextView numGamesSelected;

  /**
   * quantity and section are auto-complete inputs, while row is a plain edit text. Each of the
   * three has its own input layout field.
   */
  public final GalroTroAutoCompleteTextView quantity;

  public final GalroTroTextInputLayout quantityContainer;

  public final GalroTroEditText row;

  public final GalroTroTextInputLayout rowContainer;

  public final GalroTroAutoCompleteTextView section;

  public final GalroTroTextInputLayout sectionContainer;

  public final LinearLayout sectionRowContainer;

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
}
