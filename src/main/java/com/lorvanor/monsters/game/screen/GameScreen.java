/*
 * Runs one round of the game. Each frame it draws the background, score, hearts, tractor and
 * falling viruses. It then moves the tractor from touch or arrow keys, keeps it inside the screen,
 * and spawns and moves viruses. The score and heart objects are shared with the background drawing
 * and with virus movement. When hearts run out, or Back/Escape is pressed, the score is settled in
 * CommonDB and control returns to MainMenuScreen.
 */
package com.lorvanor.monsters.game.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector3;
import com.lorvanor.monsters.game.CovidGame;
import com.lorvanor.monsters.game.config.ScreenConfig;
import com.lorvanor.monsters.game.db.CommonDB;
import com.lorvanor.monsters.game.model.Heart;
import com.lorvanor.monsters.game.model.LevelBackground;
import com.lorvanor.monsters.game.model.Score;
import com.lorvanor.monsters.game.model.Tractor;
import com.lorvanor.monsters.game.model.Virus;

public class GameScreen implements Screen {

    /**
     * Supplies the shared batch and fonts that every draw call in render uses.
     */
    private final CovidGame game;
    /**
     * Set to the fixed ScreenConfig size with y pointing up, so HEIGHT - 15 sits near the top
     * edge.
     */
    private OrthographicCamera camera;

    private CommonDB db;

    // components
    private LevelBackground bg;
    private Tractor tractor;
    private Virus virus;
    private Score score;
    private Heart heart;
    /**
     * Reused every frame so touch handling allocates nothing.
     */
    private Vector3 touchPos;

    public GameScreen(CovidGame game) {
        this.game = game;

        camera = new OrthographicCamera();
        camera.setToOrtho(false, ScreenConfig.WIDTH, ScreenConfig.HEIGHT);

        db = new CommonDB();

        bg = new LevelBackground();
        tractor = new Tractor();
        virus = new Virus();
        score = new Score();
        heart = new Heart();

        touchPos = new Vector3();
    }

    @Override
    public void show() {
    }

    @Override
    public void render(float delta) {
        camera.update();

        // Must be set before begin so drawing uses world units rather than pixels.
        game.batch.setProjectionMatrix(camera.combined);

        // Rendering
        game.batch.begin();
        bg.drawBG(game, score, virus);
        game.scoreFont.draw(game.batch, "Score: " + score.getScore(), 15, ScreenConfig.HEIGHT - 15);
        heart.drawHearts(game);
        // Checked after the hearts are drawn, so the last frame still shows the emptied heart row.
        if (heart.getAmount() <= 0) {
            // move tractor music playback position
            tractor.getTractorMusic().setPosition(15f);

            // save score
            db.saveScore(score.getScore());
            // The score is read back from the database, not taken from the Score object. For
            // example, a stored 14 against a best of 10 saves 14 as the new best.
            Integer currentScore = db.getScore();
            Integer bestScore = db.getBestScore();
            if (currentScore > bestScore) {
                db.saveBestScore(currentScore);
            }
            db.killScore(); // pun intended
            // Clearing the stored score and refilling hearts lets the next round start from zero.
            db.restoreHearts();

            game.setScreen(new MainMenuScreen(game));
            dispose();
            // The round is over, so the frame ends here, before its freed parts are drawn or moved.
            game.batch.end();
            return;
        }
        // Reached only while at least one heart remains.
        tractor.drawTractor(game);
        virus.drawDrop(game);
        game.batch.end();


        // Moving tractor
        if (Gdx.input.isTouched()) {
            touchPos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
            // Screen y grows downward, so a touch on the top pixel row maps to a y near HEIGHT in
            // world units.
            camera.unproject(touchPos); // convert screen coordinates to camera coordinates

            // Compares against the middle of the world width, so the result does not depend on the
            // window's pixel size.
            if (touchPos.x <= ScreenConfig.WIDTH / 2f) {
                tractor.moveLeft();
            }
            if (touchPos.x >= ScreenConfig.WIDTH / 2f) {
                tractor.moveRight();
            }
        }
        if (Gdx.input.isKeyPressed(Input.Keys.LEFT)) {
            tractor.moveLeft();
        }
        if (Gdx.input.isKeyPressed(Input.Keys.RIGHT)) {
            tractor.moveRight();
        }

        if (Gdx.input.isKeyPressed(Input.Keys.BACK) || Gdx.input.isKeyPressed(Input.Keys.ESCAPE)) {
            // dispose saves the best score first, so the new menu shows it.
            dispose();
            game.setScreen(new MainMenuScreen(game));
            return;
        }

        // Tractor border (for LEFT & RIGHT borders)
        if (tractor.getRect().x < 0) {
            tractor.getRect().x = 0;
        } else if (tractor.getRect().x > ScreenConfig.WIDTH - 64) {
            tractor.getRect().x = ScreenConfig.WIDTH - 64;
        }

        // Move viruses
        virus.spawnBySequence();
        virus.moveDown(tractor.getRect(), score, heart);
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
        // check if best score has been beaten with current score, and update
        Integer currentScore = score.getScore();
        // Same comparison as on game over, so leaving by key still keeps a new best.
        Integer bestScore = db.getBestScore();
        if (currentScore > bestScore) {
            db.saveBestScore(currentScore);
        }

        db.killScore();
        db.restoreHearts();

        // Frees the components' resources; render must not run on this screen afterwards.
        bg.dispose();
        tractor.dispose();
        virus.dispose();
        heart.dispose();
    }
}
