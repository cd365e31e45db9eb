package com.pelvarex.layout;

/**
 * Puts widgets into cells.
 */
public class Toolkit {

    /**
     * The widget becomes the cell's user object; null clears it.
     */
    public void setWidget(Table table, Cell cell, Object widget) {
        cell.userObject = widget;
    }
}
