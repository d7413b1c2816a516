/*
 * Marker type with no methods; the view model holds VideoRepositoryImpl directly to reach its
 * query methods.
 */
package com.belbefen.promax.database.live;

public interface VideoRepository {

}
