/*
 * Gson model for the short EPG reply: a list of EpgListing entries, left null rather than empty
 * when the epg_listings key is missing.
 */
package com.belbefen.promax.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.belbefen.promax.model.epg.EpgListing;

import java.io.Serializable;
import java.util.List;

public class EpgResponse implements Serializable {

    @SerializedName("epg_listings")
    @Expose
    private List<EpgListing> epgListings = null;

    public List<EpgListing> getEpgListings() {
        return epgListings;
    }

}
