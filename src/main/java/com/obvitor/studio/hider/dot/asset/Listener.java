package com.obvitor.studio.hider.dot.asset;

/**
 * Told when the ball's death spin is over.
 */
public interface Listener {
    void onReady();
}
