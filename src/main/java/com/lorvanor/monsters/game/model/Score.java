package com.lorvanor.monsters.game.model;

import com.lorvanor.monsters.game.db.CommonDB;

/**
 * Количество набранных очков.
 * Увеличение количества очков происходит в Virus.kill()
 */
public class Score {
    private Integer score;
    private CommonDB db;

    public Score() {
        db = new CommonDB();
        // Starts from the stored score. increment changes only the in-memory value and never
        // writes it back.
        score = db.getScore();
    }

    public void increment() {
        score++;
    }

    public Integer getScore() {
        return score;
    }
}
