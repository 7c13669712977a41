/*
 * Has no members; the Picasso factory keeps an instance of it as its module.
 */
package com.galrotro.android.image;

public final class PicassoModule {
}
