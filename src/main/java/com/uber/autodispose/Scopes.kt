/*
 * Declares an empty public class with no members or behavior.
 */
package com.uber.autodispose

public class Scopes
