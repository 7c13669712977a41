/*
 * Holds the attribute ids a PaymentCardView reads from XML, plus constants giving each attribute's
 * position in that array, for indexing a TypedArray obtained with it.
 */
package com.galrotro.android.view.paymentcard;

import com.galrotro.android.R;

public abstract class R$styleable {
    public static final int[] PaymentCardView = {
            R.attr.pcv_amexCardIcon,
            R.attr.pcv_discoverCardIcon,
            R.attr.pcv_isShowingPostalCodeInput,
            R.attr.pcv_mastercardCardIcon,
            R.attr.pcv_noCardIcon,
            R.attr.pcv_postalCodeType,
            R.attr.pcv_textInputLayoutStyle,
            R.attr.pcv_visaCardIcon,
    };
    /**
     * Each constant must equal its attribute's index in the array above. For example, index 5
     * reads pcv_postalCodeType, so reordering the array without renumbering misreads attributes.
     */
    public static final int PaymentCardView_pcv_amexCardIcon = 0;
    public static final int PaymentCardView_pcv_discoverCardIcon = 1;
    public static final int PaymentCardView_pcv_isShowingPostalCodeInput = 2;
    public static final int PaymentCardView_pcv_mastercardCardIcon = 3;
    public static final int PaymentCardView_pcv_noCardIcon = 4;
    public static final int PaymentCardView_pcv_postalCodeType = 5;
    public static final int PaymentCardView_pcv_textInputLayoutStyle = 6;
    public static final int PaymentCardView_pcv_visaCardIcon = 7;
}
