/*
 * Holds one category record that Gson fills from the JSON keys category_id, category_name and
 * parent_id, next to a local int id with no annotation.
 */
package com.belbefen.promax.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LiveCategory {
    private int id;
    @Expose
    @SerializedName("category_id")
    private String categoryId;
    @Expose
    @SerializedName("category_name")
    private String categoryName;
    /**
     * Boxed so a missing or null parent_id stays null rather than 0; callers that unbox it into an
     * int must check for null first.
     */
    @Expose
    @SerializedName("parent_id")
    private Integer parentId;

    public LiveCategory(int id, String categoryId, String categoryName, Integer parentId) {
        this.id = id;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.parentId = parentId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getId() {
        return id;
    }

    public Integer getParentId() {
        return parentId;
    }
}
