/*
 * The player's dot: a static sensor circle that act moves by the offsets BallDragListener writes,
 * clamped so the dot stays fully on screen, while elapsed counts survival time. finish freezes the
 * dot, deactivates the body and starts a death spin that calls onReady once after about two
 * seconds. reset returns it to the centre and clears that state. The listener shares the
 * package-private fields body, dragX, dragY, lastTouchX, lastTouchY, stopped and touchStart.
 */
package com.obvitor.studio.hider.dot.actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.obvitor.studio.hider.dot.asset.Assets;
import com.obvitor.studio.hider.dot.asset.Listener;
import com.obvitor.studio.hider.dot.screen.DotGame;

public final class DragBall extends Actor {

    /**
     * Dot radius in virtual pixels, one 24th of the screen height.
     */
    public static final float radius = DotGame.virtualHeight / 24f;
    /**
     * Clamp limits for the body centre, in physics units.
     */
    private float minX;
    private float maxX;
    private float minY;
    private float maxY;

    Body body;

    /**
     * Offset added to the body position on each act, in physics units. It stays applied every
     * frame until the next drag event replaces it or a touch-up clears it.
     */
    float dragX;
    float dragY;

    float lastTouchX;
    float lastTouchY;

    /**
     * True from finish until reset, blocking drag input, timing and movement.
     */
    boolean stopped;

    /**
     * Time of the first touch, -1 until the ball has been touched
     */
    long touchStart;
    private Listener callback;

    /**
     * Time survived so far
     */
    private float elapsed;

    private boolean spinning;
    private float angle;
    private float drawX;
    private float drawY;
    private float spinTime;

    public DragBall(World world) {
        BodyDef bodyDef = new BodyDef();
        // A static body is moved only by setTransform. Its sensor fixture reports overlaps without
        // any physical response.
        bodyDef.type = BodyDef.BodyType.StaticBody;
        body = world.createBody(bodyDef);

        // Keep the ball fully inside the screen
        minX = -(DotGame.virtualWidth / 2f - radius) / 100f;
        maxX = -minX;
        maxY = (DotGame.virtualHeight / 2f - radius) / 100f;
        minY = -maxY;

        CircleShape shape = new CircleShape();
        shape.setRadius(radius / 100f);
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = shape;
        fixtureDef.isSensor = true;
        fixtureDef.restitution = 0f;

        // Collides only with the corner shooters
        fixtureDef.filter.categoryBits = 0x0004;
        fixtureDef.filter.maskBits = 0x0008;

        Fixture fixture = body.createFixture(fixtureDef);
        fixture.setUserData(this);
        shape.dispose();

        // Actor bounds catch the touches; start them at the center of the screen
        setPosition(DotGame.virtualWidth / 2f - radius, DotGame.virtualHeight / 2f - radius);
        setSize(radius * 2, radius * 2);

        // Drag
        addCaptureListener(new BallDragListener(this));

        // reset sets the remaining state: touchStart to -1, the timers to zero and the body to
        // active.
        reset();
    }

    public final void reset() {
        // Set location again
        body.setTransform(0, 0, 0);
        // Move the touch area onto the body
        Vector2 position = body.getPosition();
        setPosition(DotGame.virtualWidth / 2f - radius + position.x * 100f,
                DotGame.virtualHeight / 2f - radius + position.y * 100f);
        stopped = false;
        spinning = false;
        touchStart = -1;
        elapsed = 0;
        spinTime = 0;

        // Undoes the deactivation done by finish.
        body.setActive(true);
    }

    public final void setCallback(Listener listener) {
        callback = listener;
    }

    @Override
    public final void act(float delta) {
        // Survival time stops counting once finish has run.
        if (!stopped) {
            elapsed += delta;
        }

        // Death spin turns 10 degrees per frame. onReady fires once, on the first frame after
        // spinTime passes 2 seconds.
        if (spinning) {
            angle = (angle + 10) % 360;
            if (spinTime > 2) {
                if (callback != null) {
                    callback.onReady();
                }
                spinning = false;
            }
            spinTime += delta;
        }

        if (!stopped) {
            Vector2 position = body.getPosition();
            // Each axis is clamped on its own, so the dot can slide along an edge. For example, x
            // = 1.9 plus a drag of 0.3 with maxX = 2 ends at 2.
            float x = position.x + dragX;
            float y = position.y + dragY;
            if (x < minX) {
                x = minX;
            }
            if (x > maxX) {
                x = maxX;
            }
            if (y > maxY) {
                y = maxY;
            }
            if (y < minY) {
                y = minY;
            }
            // An angle of 0 keeps the body unrotated, since only the drawn sprite spins.
            body.setTransform(x, y, 0);
        }

        super.act(delta);
    }

    public final float getElapsed() {
        return elapsed;
    }

    /**
     * Clearing the drag here matters because reset does not clear it, and a stale offset would
     * move the ball on the first frame after reset.
     */
    public final float finish() {
        dragX = dragY = 0f;
        stopped = true;
        spinning = true;
        angle = 0;
        // Once inactive, the sensor stops overlapping the shooters, so no further contacts arrive
        // after death.
        body.setActive(false);
        return elapsed;
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        Vector2 position = body.getPosition();
        // Drawing uses the body position, not the actor position, because the actor only moves on
        // touch-up and reset.
        drawX = position.x * 100f - radius + DotGame.virtualWidth / 2f;
        drawY = position.y * 100f - radius + DotGame.virtualHeight / 2f;
        if (spinning) {
            // Rotates around (radius, radius), the sprite center.
            batch.draw(Assets.dotDieIcon, drawX, drawY,
                    radius, radius, radius * 2, 2 * radius,
                    1f, 1f, angle);
        } else {
            batch.draw(Assets.dotIcon, drawX, drawY, radius * 2, radius * 2);
        }
    }

}
