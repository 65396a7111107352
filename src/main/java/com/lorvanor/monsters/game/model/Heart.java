/*
 * Draws the remaining lives as a row of heart icons at the top left. The constructor resets the
 * stored count to the default and reads it back; later changes arrive through setAmount.
 */
package com.lorvanor.monsters.game.model;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Rectangle;
import com.lorvanor.monsters.game.CovidGame;
import com.lorvanor.monsters.game.config.ScreenConfig;
import com.lorvanor.monsters.game.db.CommonDB;

/**
 * Класс отрисовки в левом верхнем углу картинки оставшегося здоровья.
 */
public class Heart {
    private Texture img;
    private Rectangle rect;
    private Integer amount;
    private CommonDB db;

    public Heart() {
        db = new CommonDB();
        // Each new Heart starts with full lives and discards whatever count was stored before.
        db.restoreHearts();
        amount = db.getHearts();

        img = new Texture("heart.png");
        rect = new Rectangle();
        rect.x = 15;
        rect.y = ScreenConfig.HEIGHT - 75;
        rect.width = 32;
        rect.height = 32;
    }

    public void drawHearts(CovidGame game) {
        for (int iter = 0; iter < amount; iter++) {
            // Each icon is shifted right by 1.3 widths, so three hearts start at x = 15, 56.6 and
            // 98.2.
            game.batch.draw(img, rect.x + rect.width * 1.3F * iter, rect.y, rect.width, rect.height);
        }
    }

    public void dispose() {
        img.dispose();
    }

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }
}
