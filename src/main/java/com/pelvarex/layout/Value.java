package com.pelvarex.layout;

/**
 * A size or spacing of a cell. The named sizes stand for the widget's own minimum, preferred and
 * maximum sizes.
 */
public abstract class Value {

    public static final Value minWidth = new Value() {};
    public static final Value minHeight = new Value() {};
    public static final Value prefWidth = new Value() {};
    public static final Value prefHeight = new Value() {};
    public static final Value maxWidth = new Value() {};
    public static final Value maxHeight = new Value() {};
    public static final Value zero = new FixedValue(0);
}
