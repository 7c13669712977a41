package com.galrotro.barcode.dagger

/**
 * Has no body, so it declares no bindings or members.
 */
class BarcodeModule
