package com.galrotro.android.view.paymentcard;

public abstract class R$styleable {
    /**
     * Positions in this array are the indices used to read attributes, so keep the order.
     */
    public static final int[] PaymentCardView = {
            2130969686,
            2130969687,
            2130969688,
            2130969689,
            2130969690,
            2130969691,
            2130969692,
            2130969693,
    };
}
