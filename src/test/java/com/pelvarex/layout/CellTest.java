/*
 * Checks the layout Cell: its defaults, the chained setters for space, span and fill, its area
 * bounds, merging set values from other cells, and clearing. A cell is tied to a Table whose
 * Toolkit stores the widget as the cell's user object. finish works through that table and reset
 * drops it, so calling finish after reset throws.
 */
package com.pelvarex.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class CellTest {

    private static Cell withDefaults() {
        Cell cell = new Cell();
        cell.setDefaults();
        return cell;
    }

    /**
     * Uses assertSame because all four sides must hold the one shared Value object, not equal
     * copies.
     */
    private static void assertSpace(Cell cell, Value space) {
        assertSame(space, cell.spaceTop);
        assertSame(space, cell.spaceLeft);
        assertSame(space, cell.spaceBottom);
        assertSame(space, cell.spaceRight);
    }

    @Test
    public void aCellIsLaidOutAndFinishedThroughItsTable() {
        Toolkit toolkit = new Toolkit();
        Table table = new Table(toolkit);
        Cell cell = withDefaults();
        cell.setTable(table);
        toolkit.setWidget(table, cell, "label");
        assertSame(Value.prefWidth, cell.prefWidth);
        assertEquals(0, ((FixedValue) cell.padTop).value, 0);
        assertFalse(cell.isExpand());
        assertEquals(Integer.valueOf(1), cell.colspan);
        assertEquals(Integer.valueOf(1), cell.rowspan);

        // As checked below, spanOne sets both spans to 1 and fill sets growY to 1.
        cell.setSpace(4).spanOne().fill();
        cell.setBounds(1, 2, 30, 40);
        // setAreaY after setBounds replaces only y, turning 2 into 5, while x, width and height
        // stay.
        cell.setAreaY(5);
        assertEquals(4, ((FixedValue) cell.spaceTop).value, 0);
        assertEquals(Integer.valueOf(1), cell.colspan);
        assertEquals(Integer.valueOf(1), cell.rowspan);
        assertEquals(1f, cell.growY, 0);
        assertEquals(1, cell.getAreaX(), 0);
        assertEquals(5, cell.getAreaY(), 0);
        assertEquals(30, cell.getAreaWidth(), 0);
        assertEquals(40, cell.getAreaHeight(), 0);
        assertEquals("label", cell.getUserObject());

        // finish leaves the user object null.
        cell.finish();
        assertNull(cell.getUserObject());
    }

    @Test
    public void spaceIsOneSharedValueAndNeverNegative() {
        Cell cell = new Cell().setSpace(3);
        Value space = cell.spaceTop;
        assertSpace(cell, space);
        // A negative space is refused, and the Value set earlier stays on every side.
        assertThrows(IllegalArgumentException.class, () -> cell.setSpace(-0.5f));
        assertSpace(cell, space);
    }

    @Test
    public void mergeTakesTheSetValuesAndTheLastWins() {
        Cell cell = withDefaults();
        Cell first = new Cell().setSpace(2).spanOne();
        Cell second = new Cell().setSpace(5);
        // Each merge overrides only the values set in the merged cell, and null is ignored. second
        // sets no span, so first's colspan survives, and fields set by neither keep their
        // defaults.
        cell.merge(first);
        cell.merge(second);
        cell.merge(null);
        assertSpace(cell, second.spaceTop);
        assertSame(first.colspan, cell.colspan);
        assertSame(Value.prefWidth, cell.prefWidth);
        assertSame(Value.zero, cell.padLeft);

        Cell cleared = withDefaults().setSpace(9).fill();
        // After clearValues the cell contributes nothing to a merge, so the space stays second's
        // and growX keeps its default 0 instead of fill's value.
        cleared.clearValues();
        cell.merge(cleared);
        assertSpace(cell, second.spaceTop);
        assertEquals(0f, cell.growX, 0);
    }

    @Test
    public void resetDropsTheTableAndWidgetAndKeepsTheSizes() {
        Table table = new Table(new Toolkit());
        Cell cell = withDefaults();
        cell.setTable(table);
        new Toolkit().setWidget(table, cell, "label");
        cell.setBounds(0, 0, 30, 40);
        cell.reset();
        assertNull(cell.getUserObject());
        // reset drops the table, so finish has nothing to work through and throws, while the sizes
        // and area set earlier survive.
        assertThrows(NullPointerException.class, cell::finish);
        assertSame(Value.minHeight, cell.minHeight);
        assertEquals(30, cell.getAreaWidth(), 0);
    }
}
