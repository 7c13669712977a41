package com.galrotro.android.ui.databinding;

import com.galrotro.android.ui.view.AddressView;
import com.galrotro.android.ui.widgets.GalroTroEditText;
import com.galrotro.android.ui.widgets.GalroTroTextInputLayout;

/**
 * Pairs each address edit text with its Wrap input layout.
 */
public final class SgViewAddressBinding {
    public final GalroTroEditText address1;
    public final GalroTroTextInputLayout address1Wrap;
    public final GalroTroEditText address2;
    public final GalroTroTextInputLayout address2Wrap;
    public final GalroTroEditText city;
    public final GalroTroTextInputLayout cityWrap;
    public final GalroTroEditText country;
    public final GalroTroTextInputLayout countryWrap;
    public final GalroTroEditText postalCode;
    public final GalroTroTextInputLayout postalCodeWrap;
    public final GalroTroEditText state;
    public final GalroTroTextInputLayout stateWrap;
    
    /**
     * Fields and their Wrap layouts come in alternating order. Swapping two arguments of the same
     * type still compiles but binds the wrong views, so the order must match the field list.
     */
    public SgViewAddressBinding(final AddressView addressView, final GalroTroEditText address1, final GalroTroTextInputLayout address1Wrap, final GalroTroEditText address2, final GalroTroTextInputLayout address2Wrap, final GalroTroEditText city, final GalroTroTextInputLayout cityWrap, final GalroTroEditText country, final GalroTroTextInputLayout countryWrap, final GalroTroEditText postalCode, final GalroTroTextInputLayout postalCodeWrap, final GalroTroEditText state, final GalroTroTextInputLayout stateWrap) {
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
}
