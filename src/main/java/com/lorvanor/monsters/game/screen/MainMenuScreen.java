/*
 * Shows the title menu: a stretched background, the title, the best score and a start prompt,
 * while looping the menu music. Before the first frame, the constructor promotes the last stored
 * score to best if it is higher. Any touch switches to a new GameScreen and shows an interstitial
 * ad when an ads controller exists. Back/Escape frees the music and exits the app.
 */
package com.lorvanor.monsters.game.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.lorvanor.monsters.game.CovidGame;
import com.lorvanor.monsters.game.config.ScreenConfig;
import com.lorvanor.monsters.game.config.VolumeConfig;
import com.lorvanor.monsters.game.db.CommonDB;

public class MainMenuScreen implements Screen {

    private final CovidGame game;
    private OrthographicCamera camera;

    // UI
    private Texture sunsetCityImg;

    // Best score
    private CommonDB db;
    /**
     * Read once in the constructor, so each frame draws it without querying the database.
     */
    private Integer bestScore;

    private Music mainMusic;

    public MainMenuScreen(CovidGame game) {
        this.game = game;

        camera = new OrthographicCamera();
        camera.setToOrtho(false, ScreenConfig.WIDTH, ScreenConfig.HEIGHT);

        sunsetCityImg = new Texture("sunsetCity.png");

        db = new CommonDB();
        // For example, a stored score of 12 against a best of 9 saves and shows 12.
        Integer score = db.getScore();
        bestScore = db.getBestScore();
        if (score > bestScore) {
            db.saveBestScore(score);
            bestScore = score;
        }

        mainMusic = Gdx.audio.newMusic(Gdx.files.internal("mainMusic.ogg"));
        mainMusic.setLooping(true);
        mainMusic.setVolume(VolumeConfig.MAIN_MENU_MUSIC);
        // Playback starts when the screen is built, not in show.
        mainMusic.play();
    }

    @Override
    public void show() {
    }

    @Override
    public void render(float delta) {
        camera.update();

        game.batch.setProjectionMatrix(camera.combined);

        // Rendering
        game.batch.begin();
        // Stretched to the full world size whatever the texture's own dimensions.
        game.batch.draw(sunsetCityImg, 0, 0, ScreenConfig.WIDTH, ScreenConfig.HEIGHT);
        game.gameTitleFont.draw(game.batch, "Tractor vs Monsters", 100, 405);
        game.bestScoreFont.draw(game.batch, "Best: " + bestScore, 15, ScreenConfig.HEIGHT - 15);
        game.startFont.draw(game.batch, "(- Start -)", 315, 70);

        // Screen touch
        if (Gdx.input.isTouched()) {
            // The new screen is created first; it starts its own music and components before this
            // screen's texture and music are freed.
            game.setScreen(new GameScreen(game));
            dispose();

            // show interstitial ad after switch to Game screen
            if (game.adsController != null) {
                game.adsController.showInterstitialAd();
            }
        }

        // Only a new press exits, so a Back still held from leaving a round does not.
        if (Gdx.input.isKeyJustPressed(Input.Keys.BACK) || Gdx.input.isKeyJustPressed(Input.Keys.ESCAPE)) {
            dispose(); // for mainMusic dispose
            // Music is freed before exit so it stops playing.
            Gdx.app.exit();
        }

        // Closes the batch begun above on every path through render.
        game.batch.end();
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void dispose() {
        sunsetCityImg.dispose();
        mainMusic.dispose();
    }
}
