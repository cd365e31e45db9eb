/*
 * Runs one reusable round. A zero-gravity Box2D world holds boundary walls, a shooter group and a
 * draggable ball, which are also added to one stage. DotGame.startPlay calls configure before each
 * show, and show resets the ball, shooters and wipe. The first tap the stage handles launches the
 * shooters at the set difficulty. The contact listener flags a ball hit during the physics step,
 * and render stops the ball and shooters on the next frame. The wipe's done callback sends the
 * difficulty and the ball's elapsed time back to the menu.
 */
package com.obvitor.studio.hider.dot.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.obvitor.studio.hider.dot.actor.BoundaryWalls;
import com.obvitor.studio.hider.dot.actor.DragBall;
import com.obvitor.studio.hider.dot.actor.ShooterGroup;
import com.obvitor.studio.hider.dot.actor.VerticalWipe;
import com.obvitor.studio.hider.dot.asset.Callback;
import com.obvitor.studio.hider.dot.asset.Listener;

public final class PlayScreen implements InputProcessor, Screen {
    private Color clearColor;
    /**
     * Written by CollisionListener during world.step and cleared by render after it stops the ball
     * and shooters.
     */
    boolean ballHit = false;
    /**
     * When true, the next tap the stage handles launches the shooters. show and the ball's ready
     * listener set it, and touchDown clears it.
     */
    public boolean awaitingLaunch;
    DotGame     game;
    DragBall     ball;
    /**
     * This is the level value 1, 1.4 or 1.8 passed to launchAll and later returned to the menu as
     * the level key.
     */
    float        difficulty;
    public static int        counter = 0;
    VerticalWipe wipe;
    /**
     * When true, render draws the Box2D debug view over the stage using the camera.
     */
    private boolean               debugDraw      = false;
    private World                 world;
    private Box2DDebugRenderer    debugRenderer;
    private OrthographicCamera    camera;
    private Stage                 stage;
    private BoundaryWalls         boundary;
    private ShooterGroup          shooters;
    private Callback   resultCallback = new ShowResultAction(this);
    private Listener   spinDoneCallback = new OnFirstTouchAction(this);
    private ContactListener contactListener = new CollisionListener(this);

    public PlayScreen(DotGame game) {
        this.game = game;
        Vector2 gravity = new Vector2(0, 0);
        // The second argument turns body sleeping off in Box2D, so every body is simulated each
        // step.
        world = new World(gravity, false);
        world.setContactListener(contactListener);
        debugRenderer = new Box2DDebugRenderer();
        // The camera is the virtual size divided by 100, so a 720x1280 view gives 7.2 by 12.8
        // world units for the debug renderer.
        camera = new OrthographicCamera(DotGame.virtualWidth / 100f, DotGame.virtualHeight / 100f);
        stage = new Stage(new ExtendViewport(DotGame.virtualWidth, DotGame.virtualHeight));
        boundary = new BoundaryWalls(world);
        stage.addActor(boundary);
        shooters = new ShooterGroup(world, stage);
        ball = new DragBall(world);
        // This ties the ball to OnFirstTouchAction, which re-arms the launch and shows the wipe.
        ball.setCallback(spinDoneCallback);
        stage.addActor(ball);
        wipe = new VerticalWipe();
        // When the wipe finishes, ShowResultAction passes the score to the menu.
        wipe.setListener(resultCallback);
        stage.addActor(wipe);
    }

    /**
     * This must run before the first render, because render reads clearColor's fields.
     */
    public final void configure(float difficulty, Color backgroundColor) {
        this.difficulty = difficulty;
        this.clearColor = backgroundColor;
    }

    @Override
    public final void render(float deltaTime) {
        // The contact callback only sets ballHit while world.step runs. The ball and shooters are
        // stopped here at the start of the next frame, outside the step.
        if (this.ballHit) {
            ball.finish();
            shooters.stopAll();
            this.ballHit = false;
        }
        Gdx.gl.glClearColor(clearColor.r, clearColor.g, clearColor.b, clearColor.a);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // The step uses the frame's delta with 5 velocity iterations and 1 position iteration, and
        // a ball contact in it sets ballHit for the next frame.
        world.step(Gdx.graphics.getDeltaTime(), 5, 1);
        stage.act();
        stage.draw();
        if (debugDraw) {
            debugRenderer.render(world, camera.combined);
        }
    }

    /**
     * This releases the world, the debug renderer and the stage, so the screen cannot be used
     * afterwards.
     */
    public final void dispose() {
        world.dispose();
        debugRenderer.dispose();
        stage.dispose();
    }

    public final void hide() {
        System.out.println("---------------------:" + 6);
    }

    /**
     * Key presses and releases are reported as handled, which stops them reaching any other
     * processor.
     */
    public final boolean keyDown(int keycode) {
        return true;
    }

    public final boolean keyTyped(char character) {
        return false;
    }

    public final boolean keyUp(int keycode) {
        return true;
    }

    public final boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    public final void pause() {
    }

    public final void resize(int width, int height) {
    }

    public final void resume() {
    }

    public final boolean scrolled(float amountX, float amountY) {
        return false;
    }

    /**
     * This instance is reused between rounds, so every show resets the flags, the wipe, the
     * shooters and the ball, and takes input.
     */
    public final void show() {
        ballHit = false;
        wipe.setVisible(false);
        shooters.resetAll();
        ball.reset();
        // Input is taken when each round begins. The menu gives input up in its hide.
        Gdx.input.setInputProcessor(this);
        awaitingLaunch = true;
    }

    public final boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // stage.touchDown runs first on every tap. The shooters launch only if the stage handled
        // the tap while a launch is pending, which is once per arming.
        if (stage.touchDown(screenX, screenY, pointer, button) && awaitingLaunch) {
            // The shooters' speed or count, as ShooterGroup defines it, follows the difficulty set
            // by configure.
            shooters.launchAll(this.difficulty);
            awaitingLaunch = false;
        }
        return true;
    }

    public final boolean touchDragged(int screenX, int screenY, int pointer) {
        return stage.touchDragged(screenX, screenY, pointer);
    }

    public final boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return stage.touchUp(screenX, screenY, pointer, button);
    }
}
