/*
 * Holds the game's art, sounds and font in static fields and fills them from a libGDX AssetManager
 * in two stages. load makes a fresh manager and queues every path. updateLoading must then be
 * called repeatedly: each call advances the manager one step, and only once the queue is done does
 * it copy the loaded objects into the public fields. The font field also serves as the filled-once
 * marker, which is why load clears it. playSound reads the shared mute flag that mute and unmute
 * set.
 */
package com.obvitor.studio.hider.dot.asset;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * The game's art, sounds and font. Each texture is data/NAME.png and each sound data/NAME.wav,
 * named after its field.
 */
public final class Assets {
    public static TextureRegion whiteBgIcon;
    public static TextureRegion boardIcon;
    public static TextureRegion dotIcon;
    public static TextureRegion dotDieIcon;
    public static TextureRegion killer1Icon;
    public static TextureRegion killer2Icon;
    public static TextureRegion killer3Icon;
    public static TextureRegion killer4Icon;
    public static TextureRegion normalModeIcon;
    public static TextureRegion hardModeIcon;
    public static TextureRegion godModeIcon;
    public static TextureRegion newRecordIcon;
    public static TextureRegion shareIcon;
    public static TextureRegion voiceOpenIcon;
    public static TextureRegion voiceMuteIcon;
    public static TextureRegion helpIcon;
    public static TextureRegion helpTipsIcon;

    public static BitmapFont font;

    public static Sound btnSound;
    public static Sound overSound;
    public static Sound newRecordSound;
    public static Sound showRecordSound;

    /**
     * Each name must match a field assigned in updateLoading, because both build the same
     * data/NAME path. A name left out here is never queued, so fetching it from the manager later
     * fails.
     */
    private static final String[] textures = {"whiteBgIcon", "boardIcon", "dotIcon", "dotDieIcon",
            "killer1Icon", "killer2Icon", "killer3Icon", "killer4Icon", "normalModeIcon",
            "hardModeIcon", "godModeIcon", "newRecordIcon", "shareIcon", "voiceOpenIcon",
            "voiceMuteIcon", "helpIcon", "helpTipsIcon"};
    private static final String[] sounds = {"btnSound", "overSound", "newRecordSound", "showRecordSound"};
    private static final String fontFile = "data/font.fnt";

    /**
     * Replaced by each call to load; region and sound read from whichever manager is current.
     */
    private static AssetManager manager;
    private static boolean muted;

    /**
     * Queues everything; updateLoading does the loading.
     */
    public static void load() {
        manager = new AssetManager();
        // Clearing font marks the fields as unfilled, so the next completed updateLoading fills
        // them again from the new manager.
        font = null;
        for (String name : textures) {
            manager.load("data/" + name + ".png", Texture.class);
        }
        for (String name : sounds) {
            manager.load("data/" + name + ".wav", Sound.class);
        }
        manager.load(fontFile, BitmapFont.class);
    }

    /**
     * Loads a step. Returns true, with every field filled, once all is loaded. The fields are filled
     * once; the splash keeps calling this until its second has passed.
     */
    public static boolean updateLoading() {
        // update returns false while queued assets are still loading, so callers have to keep
        // polling.
        if (!manager.update()) {
            return false;
        }
        // font is assigned in the same pass as every other field, so a non-null font means the
        // whole set was filled on an earlier call.
        if (font != null) {
            return true;
        }
        whiteBgIcon = region("whiteBgIcon");
        boardIcon = region("boardIcon");
        dotIcon = region("dotIcon");
        dotDieIcon = region("dotDieIcon");
        killer1Icon = region("killer1Icon");
        killer2Icon = region("killer2Icon");
        killer3Icon = region("killer3Icon");
        killer4Icon = region("killer4Icon");
        normalModeIcon = region("normalModeIcon");
        hardModeIcon = region("hardModeIcon");
        godModeIcon = region("godModeIcon");
        newRecordIcon = region("newRecordIcon");
        shareIcon = region("shareIcon");
        voiceOpenIcon = region("voiceOpenIcon");
        voiceMuteIcon = region("voiceMuteIcon");
        helpIcon = region("helpIcon");
        helpTipsIcon = region("helpTipsIcon");
        font = manager.get(fontFile, BitmapFont.class);
        btnSound = sound("btnSound");
        overSound = sound("overSound");
        newRecordSound = sound("newRecordSound");
        showRecordSound = sound("showRecordSound");
        return true;
    }

    private static TextureRegion region(String name) {
        // Each region covers its whole texture.
        return new TextureRegion(manager.get("data/" + name + ".png", Texture.class));
    }

    private static Sound sound(String name) {
        return manager.get("data/" + name + ".wav", Sound.class);
    }

    /**
     * Plays the sound unless the game is muted.
     */
    public static void playSound(Sound sound) {
        // The flag only gates playback started here; mute does not stop a sound that is already
        // playing.
        if (!muted) {
            sound.play();
        }
    }

    public static void mute() {
        muted = true;
    }

    public static void unmute() {
        muted = false;
    }

    public static boolean isMuted() {
        return muted;
    }
}
