/*
 * Marker interface for the category repository; it declares no methods.
 */
package com.belbefen.promax.database.category;

public interface CategoryRepository {
}
