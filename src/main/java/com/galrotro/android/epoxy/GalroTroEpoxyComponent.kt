/*
 * Declares a member-less interface that is generic over an Android View subtype.
 */
package com.galrotro.android.epoxy

import android.view.View

interface GalroTroEpoxyComponent<V : View>
