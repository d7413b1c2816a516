/*
 * Declares a type with no methods, so implementing it adds no obligations.
 */
package com.belbefen.promax.database.series;

public interface SeriesSource {
}
