/*
 * Splash screen that starts asset loading, shows a centered logo on white, and moves to the menu
 * once loading is finished and more than one second has passed. show builds the stage and logo
 * texture, render advances the load each frame, and hide frees both.
 */
package com.obvitor.studio.hider.dot.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.obvitor.studio.hider.dot.asset.Assets;

public final class SplashScreen implements Screen {
    private TextureRegion logoRegion;
    private DotGame   game;
    private Stage stage;
    private float elapsed;

    public SplashScreen(DotGame dotGame) {
        this.game = dotGame;
    }

    @Override
    public final void render(float deltaTime) {
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // This accumulates real frame time from the first render after show.
        elapsed += deltaTime;
        stage.act();
        stage.draw();
        // Assets.updateLoading is called every frame so loading keeps going, and the time check
        // keeps the logo up for at least one second even when loading finishes sooner.
        if (Assets.updateLoading() && elapsed > 1) {
            this.game.showMenu();
        }
    }

    @Override
    public final void show() {
        // Loading starts here, and render drives it to completion.
        Assets.load();
        logoRegion = new TextureRegion(new Texture(Gdx.files.internal("data/logo.png")));
        // Linear filtering smooths the logo when it is drawn at a size other than its texture
        // size.
        logoRegion.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        stage = new Stage(new ExtendViewport(DotGame.virtualWidth, DotGame.virtualHeight));
        Image image = new Image(logoRegion);
        // The logo takes four fifths of the width, and its height keeps the 445:700 ratio. A width
        // of 720 gives 576 by about 366.2.
        float imageWidth = DotGame.virtualWidth * 4 / 5;
        float imageHeight = 445 * imageWidth / 700;
        image.setSize(imageWidth, imageHeight);
        // The logo is centered. With 720x1280, it sits at x = 72 and y ≈ 456.9.
        image.setPosition((DotGame.virtualWidth - imageWidth) / 2, (DotGame.virtualHeight - imageHeight) / 2);
        stage.addActor(image);
    }

    @Override
    public final void resize(int width, int height) {
    }

    @Override
    public final void hide() {
        // show builds a new stage and logo each time, so both are released when the splash goes.
        stage.dispose();
        logoRegion.getTexture().dispose();
    }

    @Override
    public final void pause() {
    }

    @Override
    public final void resume() {
    }

    @Override
    public final void dispose() {
    }

}
