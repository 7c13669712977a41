/*
 * Declares a public class with no body and only the default no-argument constructor.
 */
package com.galrotro.java.tracker

class OnUserRegisterDismissActionEffectService
