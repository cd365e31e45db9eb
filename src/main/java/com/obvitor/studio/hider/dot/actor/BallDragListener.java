/*
 * Turns touches on the ball's actor into drag offsets that DragBall.act adds to the physics body
 * each frame, at 100 virtual pixels per physics unit. Every handler does nothing once the ball is
 * stopped. On release, the drag is cleared and the actor's touch area is moved back over the body.
 */
package com.obvitor.studio.hider.dot.actor;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obvitor.studio.hider.dot.screen.DotGame;

final class BallDragListener extends ClickListener {

    final DragBall ball;

    BallDragListener(DragBall dragBall) {
        this.ball = dragBall;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Returning false while stopped declines the touch, so no drag or touch-up events follow
        // for it.
        if (ball.stopped) {
            return false;
        }
        // Only the first touch since reset records a start time, because -1 marks "not touched
        // yet".
        if (ball.touchStart == -1) {
            ball.touchStart = System.currentTimeMillis();
        }
        ball.lastTouchX = x;
        ball.lastTouchY = y;
        return true;
    }

    @Override
    public final void touchDragged(InputEvent event, float x, float y, int pointer) {
        super.touchDragged(event, x, y, pointer);
        if (ball.stopped) {
            return;
        }
        // The actor does not move during a drag, so these local coordinates track the finger
        // directly. The difference from the last event is divided by 100 to get physics units, so
        // a 50-pixel move gives 0.5.
        ball.dragX = (x - ball.lastTouchX) / 100f;
        ball.dragY = (y - ball.lastTouchY) / 100f;
        ball.lastTouchX = x;
        ball.lastTouchY = y;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
        if (ball.stopped) {
            return;
        }
        // Without this, act would keep adding the last drag offset every frame after release.
        ball.dragX = ball.dragY = 0f;
        // Move the touch area onto the body
        Vector2 position = ball.body.getPosition();
        // Converts the body centre, in physics units from the screen centre, to the actor's
        // lower-left corner in virtual pixels.
        ball.setPosition(DotGame.virtualWidth / 2f - DragBall.radius + position.x * 100f,
                DotGame.virtualHeight / 2f - DragBall.radius + position.y * 100f);
    }

}
