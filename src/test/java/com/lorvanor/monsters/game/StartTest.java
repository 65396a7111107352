/*
 * Walks the whole path: the launch shows the menu, a touch starts a round, and back returns to the
 * menu without finishing. A second back, pressed on the menu, then finishes the activity.
 */
package com.lorvanor.monsters.game;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.lorvanor.monsters.game.screen.GameScreen;
import com.lorvanor.monsters.game.screen.MainMenuScreen;

import org.junit.Test;

public class StartTest extends GameHost {
    @Test
    public void launchesToMenuPlaysARoundAndExits() {
        assertTrue(game.getScreen() instanceof MainMenuScreen);
        touch(400);
        assertTrue(game.getScreen() instanceof GameScreen);
        frame();
        press(KeyEvent.KEYCODE_BACK);
        assertTrue(game.getScreen() instanceof MainMenuScreen);
        assertFalse(launcher.isFinishing());
        press(KeyEvent.KEYCODE_BACK);
        assertTrue(launcher.isFinishing());
    }
}
