/*
 * Holds the single attribute id array for the verification-code input view.
 */
package com.galrotro.android.phoneverification;

public abstract class R$styleable {
    public static final int[] SgVerificationCodeInputView = { 2130969774 };
}
