package com.lorvanor.monsters.game;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.lorvanor.monsters.game.screen.MainMenuScreen;

/**
 * Экземпляр этого класса храним всю методику игры.
 */
public class CovidGame extends Game {
	public SpriteBatch batch;
	public BitmapFont gameTitleFont;
	public BitmapFont startFont;
	public BitmapFont scoreFont;
	public BitmapFont bestScoreFont;
	/**
	 * Final and set once by the platform launcher.
	 */
	public final AdsController adsController;

	public CovidGame(AdsController adsController) {
		this.adsController = adsController;
	}

	@Override
	public void create () {
		// Batch and fonts are built in create, not the constructor, because libGDX creates GL
		// resources only after the context exists.
		batch = new SpriteBatch();
		gameTitleFont = new BitmapFont();
		gameTitleFont.setColor(Color.BLACK);
		gameTitleFont.getData().setScale(2);
		startFont = new BitmapFont();
		startFont.getData().setScale(2);
		scoreFont = new BitmapFont();
		scoreFont.getData().setScale(1.6F);
		bestScoreFont = new BitmapFont();
		bestScoreFont.setColor(Color.BLACK);
		bestScoreFont.getData().setScale(1.6F);
		// The screens read Back as a game key, so it must not go on to the activity and finish it.
		Gdx.input.setCatchKey(Input.Keys.BACK, true);
		// Android notes a key as just pressed, which the menu reads, only while a processor takes events.
		Gdx.input.setInputProcessor(new InputAdapter());
		this.setScreen(new MainMenuScreen(this));
	}

	@Override
	public void render () {
		// Without super.render the active screen would never be drawn.
		super.render();
	}
	
	@Override
	public void dispose () {
		// super.dispose hides the current screen, which is then freed while the shared batch and fonts
		// below are still alive.
		super.dispose();
		screen.dispose();
		batch.dispose();
		gameTitleFont.dispose();
		startFont.dispose();
		scoreFont.dispose();
		bestScoreFont.dispose();
	}
}
