/*
 * Declares a type with no methods, so implementing it adds no obligations.
 */
package com.belbefen.promax.database.seriescat;

public interface SeriesCatSource {
}
