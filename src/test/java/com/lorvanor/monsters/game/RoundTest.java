/*
 * Drives rounds by editing the game screen's private parts between frames. The virus's drop list
 * is replaced with one rectangle placed on the tractor or below the screen, and the next frame
 * shows the effect on score, hearts, sounds and background. Covers steering and its bounds,
 * scoring and heart loss with their sound volumes, faster drops and a new background at 15 points,
 * the round's end on the last heart, and leaving by back or escape.
 */
package com.lorvanor.monsters.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.view.KeyEvent;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;
import com.lorvanor.monsters.game.config.VolumeConfig;
import com.lorvanor.monsters.game.model.Heart;
import com.lorvanor.monsters.game.model.LevelBackground;
import com.lorvanor.monsters.game.model.Score;
import com.lorvanor.monsters.game.model.Tractor;
import com.lorvanor.monsters.game.model.Virus;
import com.lorvanor.monsters.game.screen.MainMenuScreen;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowSoundPool;

public class RoundTest extends GameHost {
    /**
     * The texture most recently drawn across the full 800-pixel width, taken as the level
     * background.
     */
    private Texture background;

    /** Draws through a batch that notes the background and refuses a freed texture. */
    @Before
    public void watchDraws() {
        // Replaces the game's batch after launch, so every later frame draws through this one. A
        // handle of 0 means the texture was disposed, and drawing it fails the test at once.
        game.batch = new SpriteBatch() {
            @Override
            public void draw(Texture texture, float x, float y, float width, float height) {
                assertNotEquals(0, texture.getTextureObjectHandle());
                if (width == 800) background = texture;
                super.draw(texture, x, y, width, height);
            }
        };
    }

    private <T> T part(String name) {
        return field(game.getScreen(), name);
    }

    /**
     * Returns the virus's own live array, so clearing or adding to it changes what the next frame
     * processes.
     */
    private Array<Rectangle> drops() {
        Virus virus = part("virus");
        return field(virus, "virusDrops");
    }

    /** Puts a lone virus at the given place for the next frame and returns it. */
    private Rectangle dropVirus(float x, float y) {
        Rectangle drop = new Rectangle(x, y, 64, 64);
        drops().clear();
        drops().add(drop);
        frame();
        return drop;
    }

    private Rectangle catchVirus() {
        // The virus is placed 10 pixels above the tractor's bottom edge, so the two 64-pixel boxes
        // overlap for a catch.
        Rectangle tractor = this.<Tractor>part("tractor").getRect();
        return dropVirus(tractor.x, tractor.y + 10);
    }

    private void missVirus() {
        // With y at -64 the virus's top sits at 0, fully below the screen, so the next frame
        // counts it as escaped.
        dropVirus(700, -64);
    }

    private float lastSoundVolume() {
        // Reads the SoundPool behind libGDX's audio and the shadow's record of its playbacks. The
        // left volume of the last entry is the volume the most recent sound was played at.
        SoundPool pool = field(launcher.getAudio(), "soundPool");
        List<ShadowSoundPool.Playback> played = field(shadowOf(pool), "playedSounds");
        return played.get(played.size() - 1).leftVolume;
    }

    @Test
    public void touchesAndArrowKeysSteerTheTractorWithinTheScreen() {
        touch(400);
        Rectangle tractor = this.<Tractor>part("tractor").getRect();
        float x = tractor.x;
        touch(100);
        assertTrue(tractor.x < x);
        x = tractor.x;
        touch(700);
        assertTrue(tractor.x > x);
        x = tractor.x;
        press(KeyEvent.KEYCODE_DPAD_LEFT);
        assertTrue(tractor.x < x);
        x = tractor.x;
        press(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertTrue(tractor.x > x);

        // Bounds are applied on the frame: -10 is pulled back to 0, and 790 to 800 - 64 = 736, the
        // last x that keeps the whole tractor on screen.
        tractor.x = -10;
        frame();
        assertEquals(0, tractor.x, 0);
        tractor.x = 790;
        frame();
        assertEquals(736, tractor.x, 0);
    }

    @Test
    public void aCaughtVirusScoresAndAMissedOneCostsOneHeart() {
        touch(400);
        Rectangle caught = catchVirus();
        assertEquals(1, (int) this.<Score>part("score").getScore());
        assertFalse(drops().contains(caught, true));
        assertEquals(VolumeConfig.VIRUS_DEATH, lastSoundVolume(), 0);

        missVirus();
        assertEquals(2, (int) db.getHearts());
        assertEquals(2, (int) this.<Heart>part("heart").getAmount());
        assertEquals(1, (int) this.<Score>part("score").getScore());
        assertEquals(VolumeConfig.VIRUS_ESCAPE, lastSoundVolume(), 0);
    }

    @Test
    public void every15PointsTheBackgroundMovesOnAndVirusesComeMoreOftenOnce() {
        // A stored 14 plus one catch gives 15, the first 15-point step.
        db.saveScore(14);
        touch(400);
        Virus virus = part("virus");
        long sequence = virus.getDropSequence();
        catchVirus();
        // These two extra frames still run at 15, so the single lowering by SEQUENCE_FACTOR proves
        // the step is applied once, not on every frame.
        frame();
        frame();
        assertEquals(sequence - Virus.SEQUENCE_FACTOR, (long) virus.getDropSequence());
        assertSame(field(part("bg"), "adv1"), background);

        // Rounds started at 240 and at 300 both draw the night forest, so the background does not
        // move on past it.
        for (int score : new int[] {240, 300}) {
            press(KeyEvent.KEYCODE_BACK);
            db.saveScore(score);
            touch(400);
            frame();
            assertSame(this.<LevelBackground>part("bg").getNightForestImg(), background);
        }
    }

    @Test
    public void losingTheLastHeartEndsTheRoundAndRaisesOnlyAHigherBest() {
        // The round at 5 sets the best to 5. The round at 2 must leave that best alone, while both
        // rounds reset the score to 0 and the hearts to 3.
        for (int score : new int[] {5, 2}) {
            db.saveScore(score);
            touch(400);
            // The stored count and the on-screen count are both set to 1, so a single miss takes
            // the last heart.
            db.saveHearts(1);
            this.<Heart>part("heart").setAmount(1);
            missVirus();
            frame();
            assertTrue(game.getScreen() instanceof MainMenuScreen);
            assertEquals(5, (int) db.getBestScore());
            assertEquals(5, (int) field(game.getScreen(), "bestScore"));
            assertEquals(0, (int) db.getScore());
            assertEquals(3, (int) db.getHearts());
        }
    }

    @Test
    public void backOrEscapeLeavesTheRoundAndKeepsTheBest() {
        for (int key : new int[] {KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_ESCAPE}) {
            touch(400);
            catchVirus();
            // The heart texture is taken before leaving; a handle of 0 afterwards shows the
            // round's screen was disposed.
            Texture hearts = field(part("heart"), "img");
            press(key);
            assertEquals(0, hearts.getTextureObjectHandle());
            assertTrue(game.getScreen() instanceof MainMenuScreen);
            assertFalse(launcher.isFinishing());
            // Each pass catches exactly one virus, so the best is 1 after back and after escape.
            assertEquals(1, (int) db.getBestScore());
            assertEquals(1, (int) field(game.getScreen(), "bestScore"));
        }
    }
}
