/*
 * Binds the address form layout, rooted at an AddressView, to six fields: first and second address
 * lines, city, country, postal code and state. Each field is an edit text with a text input layout
 * wrapping it. inflate merges the layout into the given parent and binds that parent, so the
 * parent must be the AddressView. bind looks up all twelve views in a fixed order and throws
 * NullPointerException naming the first absent one, so it never returns a partial binding.
 */
package com.galrotro.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.ui.R;
import com.galrotro.android.ui.view.AddressView;
import com.galrotro.android.ui.widgets.GalroTroEditText;
import com.galrotro.android.ui.widgets.GalroTroTextInputLayout;

public final class SgViewAddressBinding implements ViewBinding {
  @NonNull
  private final AddressView rootView;

  /**
   * Each edit text is paired with its Wrap layout. The two are looked up separately, so either one
   * can be the view reported missing.
   */
  @NonNull
  public final GalroTroEditText address1;

  @NonNull
  public final GalroTroTextInputLayout address1Wrap;

  @NonNull
  public final GalroTroEditText address2;

  @NonNull
  public final GalroTroTextInputLayout address2Wrap;

  @NonNull
  public final GalroTroEditText city;

  @NonNull
  public final GalroTroTextInputLayout cityWrap;

  @NonNull
  public final GalroTroEditText country;

  @NonNull
  public final GalroTroTextInputLayout countryWrap;

  @NonNull
  public final GalroTroEditText postalCode;

  @NonNull
  public final GalroTroTextInputLayout postalCodeWrap;

  @NonNull
  public final GalroTroEditText state;

  @NonNull
  public final GalroTroTextInputLayout stateWrap;

  /**
   * Arguments follow the same order as the lookups in bind, with each edit text directly before
   * its wrapper.
   */
  public SgViewAddressBinding(@NonNull AddressView rootView, @NonNull GalroTroEditText address1, @NonNull GalroTroTextInputLayout address1Wrap, @NonNull GalroTroEditText address2, @NonNull GalroTroTextInputLayout address2Wrap, @NonNull GalroTroEditText city, @NonNull GalroTroTextInputLayout cityWrap, @NonNull GalroTroEditText country, @NonNull GalroTroTextInputLayout countryWrap, @NonNull GalroTroEditText postalCode, @NonNull GalroTroTextInputLayout postalCodeWrap, @NonNull GalroTroEditText state, @NonNull GalroTroTextInputLayout stateWrap) {
    this.rootView = rootView;
    this.address1 = address1;
    this.address1Wrap = address1Wrap;
    this.address2 = address2;
    this.address2Wrap = address2Wrap;
    this.city = city;
    this.cityWrap = cityWrap;
    this.country = country;
    this.countryWrap = countryWrap;
    this.postalCode = postalCode;
    this.postalCodeWrap = postalCodeWrap;
    this.state = state;
    this.stateWrap = stateWrap;
  }

  @Override
  @NonNull
  public AddressView getRoot() {
    return rootView;
  }

  @NonNull
  public static SgViewAddressBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent, before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's children are added to parent directly, so no separate root view is created and
    // parent is bound in its place.
    inflater.inflate(R.layout.sg_view_address, parent);
    return bind(parent);
  }

  @NonNull
  public static SgViewAddressBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go edit text, then wrapper, for each field. For example, if only city_wrap is
    // absent, address1 through city are found, id is R.id.city_wrap at the break, and the message
    // names city_wrap.
    missingId: {
      id = R.id.address1;
      GalroTroEditText address1 = ViewBindings.findChildViewById(rootView, id);
      if (address1 == null) {
        break missingId;
      }

      id = R.id.address1_wrap;
      GalroTroTextInputLayout address1Wrap = ViewBindings.findChildViewById(rootView, id);
      if (address1Wrap == null) {
        break missingId;
      }

      id = R.id.address2;
      GalroTroEditText address2 = ViewBindings.findChildViewById(rootView, id);
      if (address2 == null) {
        break missingId;
      }

      id = R.id.address2_wrap;
      GalroTroTextInputLayout address2Wrap = ViewBindings.findChildViewById(rootView, id);
      if (address2Wrap == null) {
        break missingId;
      }

      id = R.id.city;
      GalroTroEditText city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.city_wrap;
      GalroTroTextInputLayout cityWrap = ViewBindings.findChildViewById(rootView, id);
      if (cityWrap == null) {
        break missingId;
      }

      id = R.id.country;
      GalroTroEditText country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.country_wrap;
      GalroTroTextInputLayout countryWrap = ViewBindings.findChildViewById(rootView, id);
      if (countryWrap == null) {
        break missingId;
      }

      id = R.id.postal_code;
      GalroTroEditText postalCode = ViewBindings.findChildViewById(rootView, id);
      if (postalCode == null) {
        break missingId;
      }

      id = R.id.postal_code_wrap;
      GalroTroTextInputLayout postalCodeWrap = ViewBindings.findChildViewById(rootView, id);
      if (postalCodeWrap == null) {
        break missingId;
      }

      id = R.id.state;
      GalroTroEditText state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.state_wrap;
      GalroTroTextInputLayout stateWrap = ViewBindings.findChildViewById(rootView, id);
      if (stateWrap == null) {
        break missingId;
      }

      // The AddressView cast comes after all twelve lookups, so a wrong root type surfaces as
      // ClassCastException only when every child exists.
      return new SgViewAddressBinding((AddressView) rootView, address1, address1Wrap, address2, address2Wrap, city, cityWrap, country, countryWrap, postalCode, postalCodeWrap, state, stateWrap);
    }
    // id is the last value assigned before the break, so it names the view that ended the search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
