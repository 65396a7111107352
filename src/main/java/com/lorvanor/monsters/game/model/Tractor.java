/*
 * Holds the tractor's texture, a looping engine track that starts playing as soon as the object is
 * built, and one 64 by 64 rectangle that is both drawn and moved. Moving only shifts x by speed
 * times frame time and never bounds it, and dispose frees the texture and the track.
 */
package com.lorvanor.monsters.game.model;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Rectangle;
import com.lorvanor.monsters.game.CovidGame;
import com.lorvanor.monsters.game.config.ScreenConfig;
import com.lorvanor.monsters.game.config.VolumeConfig;

/**
 * Трактор внизу экрана, которым игрок ловит вирусы.
 */
public class Tractor {
    private Texture img;
    private Music tractorMusic;
    private Rectangle rect;
    private Float moveSpeed;        // скорость движения трактора

    public Tractor() {
        moveSpeed = 400F;
        img = new Texture("tractor.png");

        tractorMusic = Gdx.audio.newMusic(Gdx.files.internal("tractorMusic.ogg"));
        tractorMusic.setLooping(true);
        tractorMusic.setVolume(VolumeConfig.TRACTOR);
        tractorMusic.play();

        // Starts in the middle, at the bottom of the screen.
        rect = new Rectangle();
        // Centres the 64-pixel box. For a width of 800 this gives 400 - 32 = 368.
        rect.x = ScreenConfig.WIDTH / 2F - 64 / 2F;
        rect.y = 20;
        rect.width = 64;
        rect.height = 64;
    }

    public void drawTractor(CovidGame game) {
        game.batch.draw(img, rect.x, rect.y, rect.width, rect.height);
    }

    public void moveLeft() {
        // Scaling by frame time keeps the speed the same at any frame rate: at 400 and a 1/60 s
        // frame, x drops by about 6.7.
        rect.x -= moveSpeed * Gdx.graphics.getDeltaTime();
    }

    public void moveRight() {
        rect.x += moveSpeed * Gdx.graphics.getDeltaTime();
    }

    public Rectangle getRect() {
        // This is the live rectangle, so a caller that changes it moves the tractor itself.
        return rect;
    }

    public Music getTractorMusic() {
        return tractorMusic;
    }

    public void dispose() {
        img.dispose();
        tractorMusic.dispose();
    }
}
