package com.galrotro.api.model;

/**
 * A search query a performer screen can be opened for instead of a performer or an event. The
 * header shows no image for it.
 */
public class Query {
}
