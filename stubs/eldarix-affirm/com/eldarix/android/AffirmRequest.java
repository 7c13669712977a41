// Stand-in for the vendor's pay-over-time SDK (com.eldarix.android): a request that runs when created.
package com.eldarix.android;

public interface AffirmRequest<T> {
    T create();
}
