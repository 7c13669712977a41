/*
 * Declares an empty class with no members.
 */
package com.galrotro.android.image

class ImageLoadingModule
