/*
 * The four screen corners, used to pick a shooter's start place and texture.
 */
package com.obvitor.studio.hider.dot.actor;

public enum Corner { TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT }
