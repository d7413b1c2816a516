/*
 * Stateless zip function that packs six lists, in fixed argument order, into one content result; a
 * single shared instance serves every call.
 */
package com.belbefen.promax.activities;

import com.belbefen.promax.api.ContentResult;

import io.reactivex.functions.Function6;

import java.util.List;

// Combines the six loaded lists into one result.
public final class HomeDataCombiner implements Function6 {
    public static final HomeDataCombiner INSTANCE = new HomeDataCombiner();

    private HomeDataCombiner() {
    }

    @Override
    public final Object apply(Object videoItems, Object videoCategories, Object movies, Object vodCategories, Object seriesItems, Object seriesCategories) {
        // Each argument is cast to a raw List, so a non-list value fails here with a
        // ClassCastException.
        return new ContentResult((List) videoItems, (List) videoCategories, (List) movies, (List) vodCategories, (List) seriesItems, (List) seriesCategories);
    }
}
