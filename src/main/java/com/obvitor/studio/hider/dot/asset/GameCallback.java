package com.obvitor.studio.hider.dot.asset;

/**
 * Carries the game's events to its host: 1 a round ended, 2 share, 3 play started.
 */
public interface GameCallback {
    void sendEvent(int event);
}
