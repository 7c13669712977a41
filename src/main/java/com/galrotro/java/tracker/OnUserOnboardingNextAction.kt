/*
 * Declares an empty marker interface with no members, usable only as a type.
 */
package com.galrotro.java.tracker

interface OnUserOnboardingNextAction
