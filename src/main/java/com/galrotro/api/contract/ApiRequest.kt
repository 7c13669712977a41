/*
 * Declares an empty class with a covariant type parameter T, so ApiRequest<Child> is usable as
 * ApiRequest<Parent>.
 */
package com.galrotro.api.contract

class ApiRequest<out T>
