package com.obvitor.studio.hider.dot.asset;

/**
 * Told when an animation has finished.
 */
public interface Callback {
    void onDone();
}
