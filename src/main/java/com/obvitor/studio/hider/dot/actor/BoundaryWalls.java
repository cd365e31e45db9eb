/*
 * Builds a static physics rectangle one pixel outside each screen edge, and the corner shooters
 * bounce off it. The actor draws nothing of its own. Four edge fixtures share one body and one
 * reused EdgeShape. Their filter collides only with category 0x0008, the shooters, with full
 * restitution and no friction, so a bounce keeps its speed.
 */
package com.obvitor.studio.hider.dot.actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.obvitor.studio.hider.dot.screen.DotGame;

public final class BoundaryWalls extends Actor {

    public BoundaryWalls(World world) {
        // Adding 2 pixels puts each wall 1 pixel beyond the screen edge, and dividing by 100
        // converts to physics units.
        float width = (DotGame.virtualWidth + 2) / 100f;
        float height = (DotGame.virtualHeight + 2) / 100f;

        BodyDef chainBodyDef = new BodyDef();
        // The body origin is the rectangle's lower-left corner, so edges built from 0 to width and
        // height centre the box on the physics origin.
        chainBodyDef.position.set(-width / 2, -height / 2);
        chainBodyDef.type = BodyDef.BodyType.StaticBody;
        EdgeShape edgeShape = new EdgeShape();

        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = edgeShape;
        fixtureDef.filter.categoryBits = 0x0002;
        fixtureDef.filter.maskBits = 0x0008;
        fixtureDef.restitution = 1f;
        fixtureDef.friction = 0f;

        // Bottom
        edgeShape.set(new Vector2(0, 0), new Vector2(width, 0));
        Body body = world.createBody(chainBodyDef);
        body.createFixture(fixtureDef);

        // Right
        edgeShape.set(new Vector2(width, 0), new Vector2(width, height));
        body.createFixture(fixtureDef);

        // Top
        edgeShape.set(new Vector2(width, height), new Vector2(0, height));
        body.createFixture(fixtureDef);

        // Left
        edgeShape.set(new Vector2(0, height), new Vector2(0, 0));
        body.createFixture(fixtureDef);
        // Each createFixture call has already taken the shape's current geometry, so one dispose
        // after the last edge is enough.
        edgeShape.dispose();

        body.setUserData(this);
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }

}
