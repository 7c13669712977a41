/*
 * Shared raw Func1 singleton that ignores its argument and always returns null, for mapping any
 * element to null.
 */
package com.galrotro.android.checkout;

import rx.functions.Func1;

public final class NullResultFunc1 implements Func1 {

  private static final NullResultFunc1 instance = new NullResultFunc1();

  private NullResultFunc1() {
  }

  public static Func1 getInstance() {
    return instance;
  }

  @Override
  public Object call(Object o) {
    return null;
  }

}
