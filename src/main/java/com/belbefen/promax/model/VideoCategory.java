/*
 * Holds a category with three Gson-mapped fields plus a local int categoryId, a locked state and
 * an int of flags. Only locked and flags can change after construction, through their setters; the
 * other values stay fixed.
 */
package com.belbefen.promax.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoCategory {
    private int categoryId;
    @Expose
    @SerializedName("category_id")
    private String categoryName;
    @Expose
    @SerializedName("category_name")
    private String parentId;
    @Expose
    @SerializedName("parent_id")
    private Integer parentNum;
    private boolean locked;
    private int flags;

    /* Constructor for all parameters */
    public VideoCategory(int categoryId, String categoryName, String parentId, Integer parentNum, boolean locked, int flags) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.parentId = parentId;
        this.parentNum = parentNum;
        this.locked = locked;
        this.flags = flags;
    }

    /* Constructor for 5 parameters */
    public VideoCategory(String categoryName, String parentId, Integer parentNum, boolean locked, int flags) {
        this.categoryName = categoryName;
        this.parentId = parentId;
        this.parentNum = parentNum;
        this.locked = locked;
        this.flags = flags;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public String getParentId() {
        return parentId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public int getFlags() {
        return flags;
    }

    public Integer getParentNum() {
        return parentNum;
    }

    public boolean isLocked() {
        return locked;
    }
}
