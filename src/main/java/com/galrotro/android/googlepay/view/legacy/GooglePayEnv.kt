/*
 * Closed set of Google Pay environments; GooglePayProd is the only case.
 */
package com.galrotro.android.googlepay.view.legacy

public sealed class GooglePayEnv {
    public object GooglePayProd : com.galrotro.android.googlepay.view.legacy.GooglePayEnv()
}
