/*
 * Owns four corner shooters, one per corner, each with a box size based on the dot's diameter. It
 * adds them to the stage and forwards stop, launch and reset to all of them in array order.
 */
package com.obvitor.studio.hider.dot.actor;

import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Stage;

public final class ShooterGroup {

    private CornerShooter[] shooters = new CornerShooter[4];

    public ShooterGroup(World world, Stage stage) {
        // Sizes, with d as the dot's diameter: top-left d×d, top-right 2d×d/2, bottom-left d×2d,
        // bottom-right d/2×d/2. So a radius of 40 gives 80×80, 160×40, 80×160 and 40×40.
        float diameter = DragBall.radius * 2;
        shooters[0] = new CornerShooter(world, Corner.TOP_LEFT, diameter, diameter);
        shooters[1] = new CornerShooter(world, Corner.TOP_RIGHT, diameter * 2, diameter / 2);
        shooters[2] = new CornerShooter(world, Corner.BOTTOM_LEFT, diameter, diameter * 2);
        shooters[3] = new CornerShooter(world, Corner.BOTTOM_RIGHT, diameter / 2, diameter / 2);

        for (CornerShooter shooter : shooters) {
            // Once on the stage, each shooter is acted on and drawn every frame.
            stage.addActor(shooter);
        }
    }

    public final void stopAll() {
        for (CornerShooter shooter : shooters) {
            shooter.stop();
        }
    }

    public final void launchAll(float speed) {
        for (CornerShooter shooter : shooters) {
            shooter.launch(speed);
        }
    }

    public final void resetAll() {
        for (CornerShooter shooter : shooters) {
            shooter.reset();
        }
    }

}
