/*
 * Builds a libGDX world that tests can drive and observe without a display. A headless application
 * provides Gdx.app and preferences, and proxies for GL, input and audio record the clear colour,
 * the current input processor and each played sound by file name. The constructor clears the saved
 * record and the mute flag, then calls restart, which builds and creates a DotGame whose events go
 * into the events list. Tests then advance the game with render or renderUntil, reach the menu
 * with toMenu, and send touches through tap or input.
 */
package com.obvitor.studio.hider.dot.screen;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.obvitor.studio.hider.dot.asset.Assets;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;

/**
 * Runs DotGame on libGDX's headless backend with a stand-in GL, a 720x1280 screen at 60 frames a
 * second, and input, sounds and text that the test can see. The test thread renders the frames.
 */
final class HeadlessGame {
    static {
        // The static block runs once per JVM, so every harness shares one headless app and its
        // preferences, which is why the constructor clears them.
        new HeadlessApplication(new ApplicationAdapter() {});
    }

    final List<Integer> events = new ArrayList<>();
    final List<String> sounds = new ArrayList<>();
    final List<String> texts = new ArrayList<>();
    /**
     * Arguments of the latest glClearColor call, as boxed floats.
     */
    Object[] clearColor;
    DotGame game;
    private InputProcessor processor;

    HeadlessGame() {
        Preferences prefs = Gdx.app.getPreferences("dont_pileup");
        prefs.clear();
        prefs.flush();
        Assets.unmute();
        // Assigned to both Gdx.gl and Gdx.gl20, so code that reads either one sees the same proxy.
        Gdx.gl = Gdx.gl20 = stub(GL20.class, (proxy, method, args) -> {
            if (method.getName().equals("glClearColor")) clearColor = args;
            for (Object arg : args == null ? new Object[0] : args) {
                // Writes 1 at the position of any IntBuffer argument, so GL queries that report
                // through a buffer, such as a compile status, read 1.
                if (arg instanceof IntBuffer) {
                    ((IntBuffer) arg).put(((IntBuffer) arg).position(), 1);
                }
            }
            // Every other GL return value comes from answer, so generated ids come back as 1.
            return answer(method.getReturnType());
        });
        Gdx.graphics = new MockGraphics() {
            @Override public int getWidth() { return 720; }
            @Override public int getHeight() { return 1280; }
            @Override public float getDeltaTime() { return 1 / 60f; }
        };
        Gdx.input = stub(Input.class, (proxy, method, args) -> {
            // Remembers the processor the game installs and hands it back on getInputProcessor.
            if (method.getName().equals("setInputProcessor")) processor = (InputProcessor) args[0];
            return method.getName().equals("getInputProcessor") ? processor : answer(method.getReturnType());
        });
        Gdx.audio = stub(Audio.class, (proxy, method, args) -> {
            // Each newSound call gets its own proxy, which records its file's base name on every
            // play; that is how the Assets field names end up in sounds.
            String name = ((FileHandle) args[0]).nameWithoutExtension();
            return stub(Sound.class, (sound, call, callArgs) -> {
                if (call.getName().equals("play")) sounds.add(name);
                return answer(call.getReturnType());
            });
        });
        restart();
    }

    /** A new DotGame, as at the program's start; the preferences stay. */
    void restart() {
        // Cleared so that toMenu waits for the new game's menu instead of matching the old one.
        processor = null;
        // events::add records each GameCallback event in the order sent.
        game = new DotGame(events::add);
        game.create();
    }

    /** Renders until the menu takes input, then records the text that the font draws. */
    MenuScreen toMenu() throws InterruptedException {
        renderUntil(() -> processor instanceof MenuScreen, 5000);
        texts.clear();
        // Swaps in a font that shares the loaded data and regions but also logs each drawn string.
        // The swap stays in place for the rest of the test, and texts was cleared first, so only
        // text drawn from now on is kept.
        Assets.font = new BitmapFont(Assets.font.getData(), Assets.font.getRegions(), false) {
            @Override
            public GlyphLayout draw(Batch batch, CharSequence str, float x, float y) {
                texts.add(str.toString());
                return super.draw(batch, str, x, y);
            }
        };
        return (MenuScreen) processor;
    }

    void render(int frames) {
        for (int i = 0; i < frames; i++) {
            game.render();
        }
    }

    /** Sleeps a millisecond a frame, so that the asset loader's thread gets on. */
    void renderUntil(BooleanSupplier done, int maxFrames) throws InterruptedException {
        // The condition is checked before each frame, so one that is already true renders nothing.
        for (int i = 0; i < maxFrames && !done.getAsBoolean(); i++) {
            game.render();
            Thread.sleep(1);
        }
        // Fails the test if maxFrames ran out before the condition held.
        assertTrue("not reached in " + maxFrames + " frames", done.getAsBoolean());
    }

    /** A touch at screen pixels, y down. */
    void tap(int x, int y) {
        // A down and an up at the same spot with no drag between them, using pointer 0 and button
        // 0.
        processor.touchDown(x, y, 0, 0);
        processor.touchUp(x, y, 0, 0);
    }

    InputProcessor input() {
        return processor;
    }

    private static Object answer(Class<?> type) {
        // Returning 1 for int and long makes counts, ids and statuses look valid; other types get
        // 0, false, an empty string or null.
        if (type == int.class) return 1;
        if (type == long.class) return 1L;
        if (type == float.class) return 0f;
        if (type == boolean.class) return false;
        return type == String.class ? "" : null;
    }

    @SuppressWarnings("unchecked")
    private static <T> T stub(Class<T> type, InvocationHandler handler) {
        return (T) Proxy.newProxyInstance(HeadlessGame.class.getClassLoader(), new Class<?>[] {type}, handler);
    }
}
