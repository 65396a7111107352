/*
 * Chooses a full-screen background from the score and speeds up virus spawns as levels rise. The
 * textures list holds seventeen images in level order. Each band of 15 points selects the next
 * image, and from 240 points onward the last one stays. drawBG first checks for a level change and
 * then draws, so it has to be called between the shared batch's begin and end every frame.
 */
package com.lorvanor.monsters.game.model;

import com.badlogic.gdx.graphics.Texture;
import com.lorvanor.monsters.game.CovidGame;
import com.lorvanor.monsters.game.config.ScreenConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Фоновое изображение с каждым 15м очком будет меняться на более сложное.
 */
public class LevelBackground {
    /**
     * Points per background level and per spawn speed-up.
     */
    private static final Integer CHANGE_FACTOR = 15;

    /**
     * Score at which the spawn interval was last shortened. While the score stays on that multiple
     * of 15, the cut is not repeated.
     */
    private Integer lastScoreLvl;
    private Texture nightCityImg;
    private Texture nightForestImg;
    private Texture adv1, adv2, adv3, adv4, adv5, adv6, adv7, adv8, adv9, adv10, adv11, adv12, adv13, adv14, adv15;
    private List<Texture> textures;

    public LevelBackground() {
        lastScoreLvl = 0;
        nightCityImg = new Texture("gameBG/nightCity.png");
        nightForestImg = new Texture("gameBG/nightForest.png");
        adv1 = new Texture("gameBG/adv1.png");
        adv2 = new Texture("gameBG/adv2.png");
        adv3 = new Texture("gameBG/adv3.png");
        adv4 = new Texture("gameBG/adv4.png");
        adv5 = new Texture("gameBG/adv5.jpg");
        adv6 = new Texture("gameBG/adv6.jpg");
        adv7 = new Texture("gameBG/adv7.jpg");
        adv8 = new Texture("gameBG/adv8.jpg");
        adv9 = new Texture("gameBG/adv9.jpg");
        adv10 = new Texture("gameBG/adv10.jpg");
        adv11 = new Texture("gameBG/adv11.png");
        adv12 = new Texture("gameBG/adv12.jpg");
        adv13 = new Texture("gameBG/adv13.png");
        adv14 = new Texture("gameBG/adv14.jpg");
        adv15 = new Texture("gameBG/adv15.png");

        textures = new ArrayList<>();
        textures.add(nightCityImg);
        textures.add(adv1);
        textures.add(adv2);
        textures.add(adv3);
        textures.add(adv4);
        textures.add(adv5);
        textures.add(adv6);
        textures.add(adv7);
        textures.add(adv8);
        textures.add(adv9);
        textures.add(adv10);
        textures.add(adv11);
        textures.add(adv12);
        textures.add(adv13);
        textures.add(adv14);
        textures.add(adv15);
        textures.add(nightForestImg);
    }

    /**
     * Фоны меняются по мере роста сложности игры
     * @param game - Экземпляр CovidGame
     * @param score - Количество набранных очков
     * @param virus - Дождь вирусов, поскольку при смене уровня фона должна увеличиваться частота выпадения
     */
    public void drawBG(CovidGame game, Score score, Virus virus) {
        // Example: at score 30 with lastScoreLvl 15, the interval shrinks once and lastScoreLvl
        // becomes 30, so later frames at 30 skip this block.
        if(score.getScore() > lastScoreLvl && score.getScore() != 0 && score.getScore() % CHANGE_FACTOR == 0) {
            virus.setDropSequence(virus.getDropSequence() - Virus.SEQUENCE_FACTOR);
            lastScoreLvl = score.getScore();
        }

        // iter counts levels from 1. A score of 20 fails 20 < 15 and passes 20 < 30, so
        // textures.get(1) is drawn.
        for(int iter = 1; iter <= textures.size(); iter++) {
            if(score.getScore() < CHANGE_FACTOR * iter) {
                draw(game, textures.get(iter - 1));
                break;
            }
            // A score beyond every band, such as 300, reaches the last iteration without breaking
            // and draws the final image.
            if(iter == textures.size()) {
                draw(game, textures.get(textures.size() - 1));
            }
        }
    }

    private void draw(CovidGame game, Texture image) {
        game.batch.draw(image,
                0,
                0,
                ScreenConfig.WIDTH,
                ScreenConfig.HEIGHT);
    }


    /**
     * This texture is also in the list, so it is freed by dispose and must not be used afterwards.
     */
    public Texture getNightCityImg() {
        return nightCityImg;
    }

    public Texture getNightForestImg() {
        return nightForestImg;
    }

    /**
     * Frees every listed texture, which covers all seventeen loaded in the constructor, including
     * the two returned by the getters.
     */
    public void dispose() {
        for (Texture texture : textures) {
            texture.dispose();
        }
    }
}
