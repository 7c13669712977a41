/*
 * Declares RxUtils as a class with no members.
 */
package com.galrotro.android.listings.presentation

public class RxUtils
