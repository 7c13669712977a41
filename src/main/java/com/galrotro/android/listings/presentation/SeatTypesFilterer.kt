/*
 * Declares a class with no constructor parameters, properties or methods.
 */
package com.galrotro.android.listings.presentation

class SeatTypesFilterer
