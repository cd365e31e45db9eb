/*
 * Box2D contact handler for the play screen. When the ball's fixture touches any fixture that is
 * not a boundary wall, it flags the hit on the owning PlayScreen, plays the over sound and reports
 * the round as over to the game.
 */
package com.obvitor.studio.hider.dot.screen;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.obvitor.studio.hider.dot.actor.BoundaryWalls;
import com.obvitor.studio.hider.dot.actor.DragBall;
import com.obvitor.studio.hider.dot.asset.Assets;

final class CollisionListener implements ContactListener {
    final PlayScreen owner;

    CollisionListener(PlayScreen playScreen) {
        this.owner = playScreen;
    }

    public final void beginContact(Contact contact) {
        Object userDataA = contact.getFixtureA().getUserData();
        Object userDataB = contact.getFixtureB().getUserData();
        // A contact with a wall is ignored even when the ball is the other fixture, so only ball
        // contacts with something else end the round. Each new ball contact runs this branch
        // again.
        if ((!(userDataA instanceof BoundaryWalls)) && (!(userDataB instanceof BoundaryWalls))) {
            if ((userDataA instanceof DragBall) || (userDataB instanceof DragBall)) {
                // Only a flag is set here; render stops the ball and shooters on the next frame.
                owner.ballHit = true;
                Assets.playSound(Assets.overSound);
                owner.game.roundOver();
            }
        }
    }

    /**
     * Separation, pre-solve and post-solve need no handling, because the round ends on the first
     * touch.
     */
    public final void endContact(Contact contact) {
    }

    public final void preSolve(Contact contact, Manifold oldManifold) {
    }

    public final void postSolve(Contact contact, ContactImpulse impulse) {
    }
}
