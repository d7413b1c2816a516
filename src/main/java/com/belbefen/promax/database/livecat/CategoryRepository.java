/*
 * Declares no methods; CategoryRepositoryImpl implements it.
 */
package com.belbefen.promax.database.livecat;

public interface CategoryRepository {
}
