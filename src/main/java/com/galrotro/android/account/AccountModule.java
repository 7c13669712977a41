/*
 * Declares a Dagger module class that has no bindings or members of its own.
 */
package com.galrotro.android.account;

@dagger.Module
public class AccountModule {
}
