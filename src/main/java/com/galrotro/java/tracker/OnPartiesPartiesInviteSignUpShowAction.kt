/*
 * Memberless marker interface; implementing it adds no methods to a class.
 */
package com.galrotro.java.tracker

interface OnPartiesPartiesInviteSignUpShowAction
