/*
 * Stores score, hearts and best score in one libGDX Preferences store. A getter that finds its key
 * missing writes a default of 0, or 3 for hearts, without flushing. Each save, kill or restore
 * writes and flushes at once. Hearts return to the default whenever the stored count is missing or
 * not above zero.
 */
package com.lorvanor.monsters.game.db;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * Самая простая база данных.
 */
public class CommonDB {
    private static String DB_NAME = "PREFS";
    private static String KEY_SCORE = "SCORE";
    private static String KEY_HEART = "HEARTS";
    private static String KEY_BEST_SCORE = "BEST_SCORE";
    private static Integer DEFAULT_HEARTS_AMOUNT = 3;

    private Preferences prefs;

    public CommonDB() {
        // Every instance opens the same named store, so values written through one instance are
        // read back through any other.
        prefs = Gdx.app.getPreferences(DB_NAME);
    }

    public Integer getScore() {
        if(!prefs.contains(KEY_SCORE)) {
            prefs.putInteger(KEY_SCORE, 0);
        }
        return prefs.getInteger(KEY_SCORE);
    }

    public void saveScore(Integer score) {
        prefs.putInteger(KEY_SCORE, score);
        prefs.flush();
    }

    public void killScore() {
        prefs.putInteger(KEY_SCORE, 0);
        prefs.flush();
    }


    public Integer getHearts() {
        // Zero or negative counts also reset. For example, after the last heart is saved as 0, the
        // next read returns 3.
        if(!prefs.contains(KEY_HEART) || prefs.getInteger(KEY_HEART) <= 0) {
            prefs.putInteger(KEY_HEART, DEFAULT_HEARTS_AMOUNT);
            // Android's preferences read back only flushed values, so the unflushed default is
            // returned as it is.
            return DEFAULT_HEARTS_AMOUNT;
        }
        return prefs.getInteger(KEY_HEART);
    }

    public void saveHearts(Integer heartAmount) {
        prefs.putInteger(KEY_HEART, heartAmount);
        prefs.flush();
    }

    public void restoreHearts() {
        prefs.putInteger(KEY_HEART, DEFAULT_HEARTS_AMOUNT);
        prefs.flush();
    }


    public Integer getBestScore() {
        if(!prefs.contains(KEY_BEST_SCORE)) {
            prefs.putInteger(KEY_BEST_SCORE, 0);
        }
        return prefs.getInteger(KEY_BEST_SCORE);
    }

    public void saveBestScore(Integer bestScore){
        prefs.putInteger(KEY_BEST_SCORE, bestScore);
        prefs.flush();
    }
}
