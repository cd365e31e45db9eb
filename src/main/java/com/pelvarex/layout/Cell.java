/*
 * Holds one layout cell's constraints and its computed area. The constraint fields are boxed or
 * Value references, where null means unset. setDefaults fills a base set, clearValues empties
 * them, and merge copies only another cell's set values on top, so merging after setDefaults
 * replaces just the defaults the other cell overrides. setBounds and setAreaY record the area
 * given by a layout pass, which the getters read back.
 */
package com.pelvarex.layout;

public final class Cell {

    private Table table;
    Object userObject;
    Value minWidth;
    Value minHeight;
    Value prefWidth;
    Value prefHeight;
    Value maxWidth;
    Value maxHeight;
    Value spaceTop;
    Value spaceLeft;
    Value spaceBottom;
    Value spaceRight;
    Value padTop;
    Value padLeft;
    Value padBottom;
    Value padRight;

    /**
     * Boxed so that null can mean unset, which merge skips.
     */
    Float growX;
    Float growY;
    Integer align;
    Integer colspan;
    Integer rowspan;
    Boolean expand;
    Integer uniform;
    Boolean fillX;
    Boolean fillY;
    float areaX;
    float areaY;
    float areaWidth;
    float areaHeight;
    int column;
    int row;
    int layoutIndex = -1;
    float padTopValue;
    float padLeftValue;
    float padBottomValue;
    float padRightValue;
    boolean wrap;

    public final Cell setSpace(float all) {
        if (all < 0.0f) throw new IllegalArgumentException("space cannot be < 0.");
        // One FixedValue instance is shared by all four sides, and a negative argument throws
        // before any side changes.
        spaceTop = spaceLeft = spaceBottom = spaceRight = new FixedValue(all);
        return this;
    }

    public final Cell spanOne() {
        colspan = 1;
        rowspan = 1;
        return this;
    }

    /**
     * Sets growX and growY to 1; fillX and fillY are not touched.
     */
    public final Cell fill() {
        growX = 1f;
        growY = 1f;
        return this;
    }

    public final boolean isExpand() {
        // A null expand counts as false instead of failing on unboxing.
        return expand != null && expand;
    }
    
    /**
     * Clears only the table link, the user object, the wrap flag and layoutIndex; constraint
     * values stay until setDefaults or clearValues.
     */
    public final void reset() {
        table = null;
        userObject = null;

        wrap = false;
        layoutIndex = -1;
    }

    final void setDefaults() {
        minWidth = Value.minWidth;
        minHeight = Value.minHeight;
        prefWidth = Value.prefWidth;
        prefHeight = Value.prefHeight;
        maxWidth = Value.maxWidth;
        maxHeight = Value.maxHeight;
        spaceTop = Value.zero;
        spaceLeft = Value.zero;
        spaceBottom = Value.zero;
        spaceRight = Value.zero;
        padTop = Value.zero;
        padLeft = Value.zero;
        padBottom = Value.zero;
        padRight = Value.zero;
        fillX = null;
        fillY = null;
        // align and uniform default to 1, while fillX and fillY are left unset.
        align = 1;
        expand = false;
        uniform = 1;
        growX = 0f;
        growY = 0f;
        colspan = 1;
        rowspan = 1;
    }

    public final void setTable(Table table) {
        this.table = table;
    }

    /**
     * setTable must be called first, since this reads the table's toolkit and passes the table,
     * this cell and a null widget to setWidget.
     */
    public final Cell finish() {
        table.toolkit.setWidget(table, this, null);
        return this;
    }

    public final float getAreaX() {
        return areaX;
    }

    public final float getAreaY() {
        return areaY;
    }

    public final float getAreaWidth() {
        return areaWidth;
    }

    public final float getAreaHeight() {
        return areaHeight;
    }

    public final Object getUserObject() {
        return userObject;
    }

    /**
     * Nulls every constraint, so the cell counts as having nothing set; the area, row, column and
     * table are kept.
     */
    public final void clearValues() {
        minWidth = null;
        minHeight = null;
        prefWidth = null;
        prefHeight = null;
        maxWidth = null;
        maxHeight = null;
        spaceTop = null;
        spaceLeft = null;
        spaceBottom = null;
        spaceRight = null;
        padTop = null;
        padLeft = null;
        padBottom = null;
        padRight = null;
        fillX = null;
        fillY = null;
        align = null;
        expand = null;
        uniform = null;
        growX = null;
        growY = null;
        colspan = null;
        rowspan = null;
    }

    /**
     * Changes only the y position. The height is left alone.
     */
    public final void setAreaY(float y) {
        areaY = y;
    }

    public final void setBounds(float x, float y, float width, float height) {
        areaX = x;
        areaY = y;
        areaWidth = width;
        areaHeight = height;
    }
    
    /**
     * A null cell changes nothing. For example, if this cell has padTop zero and the other has
     * padTop unset and padLeft set, only padLeft is replaced.
     */
    final void merge(Cell cell) {
        if (cell != null) {
            if (cell.minWidth != null) minWidth = cell.minWidth;
            if (cell.minHeight != null) minHeight = cell.minHeight;
            if (cell.prefWidth != null) prefWidth = cell.prefWidth;
            if (cell.prefHeight != null) prefHeight = cell.prefHeight;
            if (cell.maxWidth != null) maxWidth = cell.maxWidth;
            if (cell.maxHeight != null) maxHeight = cell.maxHeight;
            if (cell.spaceTop != null) spaceTop = cell.spaceTop;
            if (cell.spaceLeft != null) spaceLeft = cell.spaceLeft;
            if (cell.spaceBottom != null) spaceBottom = cell.spaceBottom;
            if (cell.spaceRight != null) spaceRight = cell.spaceRight;
            if (cell.padTop != null) padTop = cell.padTop;
            if (cell.padLeft != null) padLeft = cell.padLeft;
            if (cell.padBottom != null) padBottom = cell.padBottom;
            if (cell.padRight != null) padRight = cell.padRight;
            if (cell.fillX != null) fillX = cell.fillX;
            if (cell.fillY != null) fillY = cell.fillY;
            if (cell.align != null) align = cell.align;
            if (cell.expand != null) expand = cell.expand;
            if (cell.uniform != null) uniform = cell.uniform;
            if (cell.growX != null) growX = cell.growX;
            if (cell.growY != null) growY = cell.growY;
            if (cell.colspan != null) colspan = cell.colspan;
            if (cell.rowspan != null) rowspan = cell.rowspan;
        }
    }
}
