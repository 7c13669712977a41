/*
 * A class declared with no fields, parameters or methods.
 */
package com.galrotro.android.ui.navigable

class WebUriNavigableModule {
}
