/*
 * Checks the menu against the stored scores, starting a round from it, and the ad toast shown on
 * that start. A relaunch after storing a score above the best makes that score the best, both on
 * screen and in storage. Escape on the menu finishes the activity.
 */
package com.lorvanor.monsters.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.KeyEvent;

import com.badlogic.gdx.audio.Music;
import com.lorvanor.monsters.game.config.VolumeConfig;
import com.lorvanor.monsters.game.screen.GameScreen;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MenuTest extends GameHost {
    @Test
    public void showsTheStoredBestAndPromotesAHigherStoredScore() {
        db.saveBestScore(7);
        db.saveScore(3);
        launch();
        assertEquals(7, (int) field(game.getScreen(), "bestScore"));

        // The score of 9 now beats the stored best of 7, so the menu shows 9 and writes it back as
        // the best.
        db.saveScore(9);
        launch();
        assertEquals(9, (int) field(game.getScreen(), "bestScore"));
        assertEquals(9, (int) db.getBestScore());
        Music music = field(game.getScreen(), "mainMusic");
        assertTrue(music.isPlaying() && music.isLooping());
        assertEquals(VolumeConfig.MAIN_MENU_MUSIC, music.getVolume(), 0);
    }

    @Test
    public void aTouchStartsARoundFreesTheMenuAndShowsTheReadyAdOrLoadsOne() {
        Music music = field(game.getScreen(), "mainMusic");
        touch(400);
        assertTrue(game.getScreen() instanceof GameScreen);
        assertFalse(music.isPlaying());
        // The first round uses the ad loaded at launch. The next touch finds none ready and loads
        // one, so the toast gains a second mark. The touch after that finds the loaded ad ready
        // again.
        assertEquals("Good job!", ShadowToast.getTextOfLatestToast());

        press(KeyEvent.KEYCODE_BACK);
        touch(400);
        assertEquals("Good job!!", ShadowToast.getTextOfLatestToast());

        press(KeyEvent.KEYCODE_BACK);
        touch(400);
        assertEquals("Good job!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedLoadLeavesNoAdReady() {
        ConnectivityManager network = (ConnectivityManager) launcher.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the stubbed ad load fails. The touch after the relaunch then gets
        // the toast for a missing ad, as a load would give.
        shadowOf(network).setActiveNetworkInfo(null);
        launch();
        touch(400);
        assertEquals("Good job!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void escapeOnTheMenuExits() {
        press(KeyEvent.KEYCODE_ESCAPE);
        assertTrue(launcher.isFinishing());
    }
}
