/*
 * A box-shaped dynamic physics body that starts flush in one screen corner and is drawn with a
 * corner-specific icon at the body's position. launch activates the body and sets its velocity,
 * stop deactivates it, and reset moves it back to its start. Its filter collides with the walls
 * (0x0002) and the ball (0x0004). Its fixture carries this actor as user data.
 */
package com.obvitor.studio.hider.dot.actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.obvitor.studio.hider.dot.asset.Assets;
import com.obvitor.studio.hider.dot.screen.DotGame;

public final class CornerShooter extends Actor {

    private float startX;
    private float startY;

    private Body body;

    private TextureRegion texture;
    private float drawX;
    private float drawY;
    private float width;
    private float height;

    private Corner corner;

    public CornerShooter(World world, Corner corner, float w, float h) {
        this.width = w;
        this.height = h;
        this.corner = corner;
        switch (corner) {
            case TOP_LEFT:
                // Centre of a w-by-h box touching the corner, in physics units from the screen
                // centre. For example, a virtual width of 480 and w of 80 gives -(400)/2/100 = -2.
                startX = -(DotGame.virtualWidth - w) / 2 / 100f;
                startY = (DotGame.virtualHeight - h) / 2 / 100f;
                texture = Assets.killer1Icon;
                break;
            case TOP_RIGHT:
                startX = (DotGame.virtualWidth - w) / 2 / 100f;
                startY = (DotGame.virtualHeight - h) / 2 / 100f;
                texture = Assets.killer2Icon;
                break;
            case BOTTOM_LEFT:
                startX = -(DotGame.virtualWidth - w) / 2 / 100f;
                startY = -(DotGame.virtualHeight - h) / 2 / 100f;
                texture = Assets.killer3Icon;
                break;
            case BOTTOM_RIGHT:
                startX = (DotGame.virtualWidth - w) / 2 / 100f;
                startY = -(DotGame.virtualHeight - h) / 2 / 100f;
                texture = Assets.killer4Icon;
                break;
            default:
                break;
        }
        BodyDef bodyDef = new BodyDef();
        bodyDef.position.x = startX;
        bodyDef.position.y = startY;
        bodyDef.type = BodyDef.BodyType.DynamicBody;
        bodyDef.fixedRotation = true; // Do not rotate
        body = world.createBody(bodyDef);

        PolygonShape shape = new PolygonShape();
        // setAsBox takes half-extents, so halving w and h gives a box of the full w by h pixels.
        shape.setAsBox(w / 2 / 100f, h / 2 / 100f);
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = shape;
        fixtureDef.friction = 0f;
        // With zero friction and no restitution of its own, the walls' restitution of 1 supplies
        // the bounce.
        fixtureDef.restitution = 0f;
        fixtureDef.filter.categoryBits = 0x0008;
        fixtureDef.filter.maskBits = 0x0002 | 0x0004;

        Fixture fix = body.createFixture(fixtureDef);
        // The actor is attached to the fixture rather than the body, so code handling a contact
        // reads it from the Fixture.
        fix.setUserData(this);
        shape.dispose();
    }

    public final void reset() {
        // Only the position changes here, and velocity and the active flag are left as they were.
        body.setTransform(startX, startY, 0);
    }

    public final void launch(float speed) {
        body.setActive(true);
        switch (corner) {
            case TOP_LEFT:
                // All four cases set the same velocity, 5 × speed on each axis. So speed 0.4 gives
                // (2, 2) physics units per second, up and to the right, whatever the corner.
                body.setLinearVelocity(speed * 5, speed * 5);
                break;
            case TOP_RIGHT:
                body.setLinearVelocity(speed * 5, speed * 5);
                break;
            case BOTTOM_LEFT:
                body.setLinearVelocity(speed * 5, speed * 5);
                break;
            case BOTTOM_RIGHT:
                body.setLinearVelocity(speed * 5, speed * 5);
                break;
            default:
                break;
        }
    }

    @Override
    public final void act(float delta) {
        super.act(delta); 
    }

    public final void stop() {
        // An inactive body takes no part in simulation or collisions until launch reactivates it.
        body.setActive(false);
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        Vector2 position = body.getPosition();
        // Converts the body centre back to virtual pixels, then offsets by half the size to get
        // the lower-left draw corner.
        drawX = position.x * 100f - width / 2 + DotGame.virtualWidth / 2f;
        drawY = position.y * 100f - height / 2 + DotGame.virtualHeight / 2f;
        batch.draw(texture, drawX, drawY, width, height);
    }

}
