package com.obvitor.studio.hider.dot.actor;

import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * Owns the four shooters. The array order follows the Corner order.
 */
public final class ShooterGroup {

    private CornerShooter[] shooters = new CornerShooter[4];

    public ShooterGroup(World world, Stage stage) {
        // Sizes are multiples of the ball diameter, giving each corner a differently shaped box.
        float s = DragBall.unit * 2;
        shooters[0] = new CornerShooter(world, Corner.TOP_LEFT, s, s);
        shooters[1] = new CornerShooter(world, Corner.TOP_RIGHT, s * 2, s / 2);
        shooters[2] = new CornerShooter(world, Corner.BOTTOM_LEFT, s, s * 2);
        shooters[3] = new CornerShooter(world, Corner.BOTTOM_RIGHT, s / 2, s / 2);

        // The stage is what makes them act and draw.
        for (CornerShooter ss : shooters) {
            stage.addActor(ss);
        }
    }

    public final void stopAll() {
        for (CornerShooter s : shooters) {
            s.stop();
        }
    }

    public final void launchAll(float speed) {
        for (CornerShooter s : shooters) {
            s.launch(speed);
        }
    }

    public final void resetAll() {
        for (CornerShooter shooter : shooters) {
            shooter.reset();
        }
    }

}
