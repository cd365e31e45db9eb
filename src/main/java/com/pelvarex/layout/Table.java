package com.pelvarex.layout;

/**
 * A table of cells. Its toolkit puts widgets into the cells.
 */
public class Table {

    final Toolkit toolkit;

    public Table(Toolkit toolkit) {
        this.toolkit = toolkit;
    }
}
