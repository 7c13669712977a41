// Stand-in for the vendor's pay-over-time SDK (com.eldarix.android): where a promotion is shown.
package com.eldarix.android.model;

public enum PromoPageType {
    BANNER,
}
