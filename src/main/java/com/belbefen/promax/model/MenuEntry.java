/*
 * Plain value holder for a menu entry: title, position, visibility, lock state and an int of
 * flags, with no JSON mapping and no setters, so every value is fixed once built.
 */
package com.belbefen.promax.model;

public class MenuEntry {
    private int id;
    private String title;
    private int position;
    private boolean visible;
    private boolean locked;
    private int flags;

    public MenuEntry(int id, String title, int position, boolean visible, boolean locked, int flags) {
        this.id = id;
        this.title = title;
        this.position = position;
        this.visible = visible;
        this.locked = locked;
        this.flags = flags;
    }

    /**
     * Leaves id at its default of 0; use the six-argument constructor when the id is known.
     */
    public MenuEntry(String title, int position, boolean visible, boolean locked, int flags) {
        this.title = title;
        this.position = position;
        this.visible = visible;
        this.locked = locked;
        this.flags = flags;
    }

    public String getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }

    public int getPosition() {
        return position;
    }

    public int getFlags() {
        return flags;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isLocked() {
        return locked;
    }
}
