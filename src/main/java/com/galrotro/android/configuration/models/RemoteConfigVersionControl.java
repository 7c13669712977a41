/*
 * A model class that declares no fields, constructors or methods.
 */
package com.galrotro.android.configuration.models;

public class RemoteConfigVersionControl {
}
