/*
 * Root type for contact method variants, each of which must be Parcelable.
 */
package com.galrotro.domain.common.identifier

import android.os.Parcelable

public sealed interface ContactMethod : Parcelable
