/*
 * Declares an empty class that holds no state and has no members.
 */
package com.galrotro.barcode

class ZXingEncoder
