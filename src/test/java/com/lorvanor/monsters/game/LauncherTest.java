/*
 * Checks what outlasts the activity and what its end frees. A relaunch reads back the stored
 * score, hearts and best unchanged, and a stored heart count of zero or below reads as three.
 */
package com.lorvanor.monsters.game;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.graphics.Texture;

import org.junit.Test;

public class LauncherTest extends GameHost {
    @Test
    public void scoreHeartsAndBestSurviveANewLauncher() {
        db.saveScore(4);
        db.saveHearts(2);
        db.saveBestScore(8);
        launch();
        assertEquals(4, (int) db.getScore());
        assertEquals(2, (int) db.getHearts());
        assertEquals(8, (int) db.getBestScore());
    }

    @Test
    public void storedHeartsOfZeroOrLessReadBackAsThree() {
        db.saveHearts(0);
        assertEquals(3, (int) db.getHearts());
        db.saveHearts(-1);
        assertEquals(3, (int) db.getHearts());
    }

    @Test
    public void destroyingTheActivityFreesTheScreenAndFonts() throws Throwable {
        Texture menuImage = field(game.getScreen(), "sunsetCityImg");
        launcher.finish();
        withGlThread(() -> controller.pause());
        controller.stop().destroy();
        // libGDX sets a texture's handle to 0 on dispose, so 0 here shows that the menu image and
        // the font's page were freed.
        assertEquals(0, menuImage.getTextureObjectHandle());
        assertEquals(0, game.scoreFont.getRegion().getTexture().getTextureObjectHandle());
    }
}
