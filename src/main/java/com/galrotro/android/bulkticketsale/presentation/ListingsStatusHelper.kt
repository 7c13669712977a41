/*
 * Declares ListingsStatusHelper, an empty class with no members or behavior.
 */
package com.galrotro.android.bulkticketsale.presentation

class ListingsStatusHelper
