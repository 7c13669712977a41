package com.evreren.msdk;

/**
 * Outcome of the captcha dialog: a() when it is cancelled, a(token) when it is solved.
 */
public interface b {
    void a();

    void a(String token);
}
