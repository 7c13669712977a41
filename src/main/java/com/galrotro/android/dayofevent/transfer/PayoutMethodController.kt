/*
 * Declares an empty controller class that has no members or behavior yet.
 */
package com.galrotro.android.dayofevent.transfer

class PayoutMethodController
