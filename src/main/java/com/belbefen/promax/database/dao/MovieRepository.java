/*
 * Marker interface for the movie repository; it declares no methods.
 */
package com.belbefen.promax.database.dao;

public interface MovieRepository {
}
