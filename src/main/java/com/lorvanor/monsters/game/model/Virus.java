package com.lorvanor.monsters.game.model;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.TimeUtils;
import com.lorvanor.monsters.game.CovidGame;
import com.lorvanor.monsters.game.config.ScreenConfig;
import com.lorvanor.monsters.game.config.VolumeConfig;
import com.lorvanor.monsters.game.db.CommonDB;

import java.util.Iterator;

/**
 * Рассматривается игра "Поймай". У игрока есть 3 жизни - 3 сердца в левом верхнем углу.
 * Каждое пропущеное вирус снимает сердце, если появится, что все сердца потеряны, то игра окончится.
 * Лучший результат запоминается.
 * Вирусы начинают выпадать чаще каждые 15 очков.
 */
public class Virus {
    /**
     * (1,995,262,314 - 1,584,893,192) / 9 = 45,596,569 ns. Nine thresholds shorten the interval by
     * 10^9.3 - 10^9.2, from about 1.585 s to about 1.175 s.
     */
    public static final Long SEQUENCE_FACTOR = ((long) Math.pow(10, 9.3) - (long) Math.pow(10, 9.2)) / 9L;

    private CommonDB db;
    private Texture img;
    private Sound deathSound;
    private Sound escapeSound;
    private Float dropSpeed;        // скорость движения вируса
    private Long dropSequence;      // интервал между появлениями вирусов, нс
    private Long lastDropTime;      // время выпадения последнего вируса
    private Array<Rectangle> virusDrops;
    private Rectangle virusDrop;

    public Virus() {
        db = new CommonDB();
        dropSpeed = 195F;
        // 10^9.2 ns, about 1.585 s between spawns at the start.
        dropSequence = (long) Math.pow(10, 9.2);
        img = new Texture("virus.png");
        deathSound = Gdx.audio.newSound(Gdx.files.internal("coin.wav"));
        escapeSound = Gdx.audio.newSound(Gdx.files.internal("death.ogg"));

        virusDrops = new Array<>();
        spawnVirusDrop();
    }

    public void drawDrop(CovidGame game) {
        for (Rectangle drop : virusDrops) {
            drop.width = 64F;
            drop.height = 64F;
            game.batch.draw(img, drop.x, drop.y, drop.width, drop.height);
        }
    }

    /**
     * Проверяется, пришло ли время отрисовки вируса согласно текущей последовательности
     */
    public void spawnBySequence() {
        // lastDropTime is never null here, because the constructor already spawned a virus and set
        // it.
        if(TimeUtils.nanoTime() - lastDropTime > dropSequence) {
            spawnVirusDrop();
        }
    }

    private void spawnVirusDrop() {
        Rectangle virusDrop = new Rectangle();
        // x stays within 0..WIDTH-64, so the 64 px sprite is fully on screen. It starts at y =
        // HEIGHT, just above the top edge.
        virusDrop.x = MathUtils.random(0, ScreenConfig.WIDTH - 64);
        virusDrop.y = ScreenConfig.HEIGHT;
        virusDrop.width = 64;
        virusDrop.height = 64;
        virusDrops.add(virusDrop);
        lastDropTime = TimeUtils.nanoTime();
    }

    /**
     * Перемещение вниз вируса, если среди него и трактора есть взаимное соприкосновение, то вирус уничтожается.
     * Если вирус достиг отметки 0, то количество здоровья уменьшается.
     * @param tractor - трактор
     * @param score - набранное количество очков
     * @param heart - количество оставшихся жизней
     */
    public void moveDown(Rectangle tractor, Score score, Heart heart) {
        for (Iterator<Rectangle> iterator = virusDrops.iterator(); iterator.hasNext(); ) {
            virusDrop = iterator.next();
            // Movement is scaled by frame time, so the fall speed is 195 px per second whatever
            // the frame rate.
            virusDrop.y -= dropSpeed * Gdx.graphics.getDeltaTime();

            if (virusDrop.overlaps(tractor)) {
                kill(iterator, score);
            }
            // A virus counts as escaped only once its top edge has passed below 0.
            if (virusDrop.y + 64 < 0) {
                escapeSound.play(VolumeConfig.VIRUS_ESCAPE);
                // Hearts are read from storage, not from Heart, and then written to both, so the
                // stored and displayed counts match. A stored 0 reads back as 3 through getHearts.
                int h = db.getHearts() - 1;
                db.saveHearts(h);
                heart.setAmount(h);
                iterator.remove();
            }
        }
    }

    /**
     * Уничтожение вируса, воспроизведение звука, начисление очков
     * @param iterator - Итератор вирусов в коллекции
     * @param score - экземпляр класса Score для инкрементирования количества очков
     */
    private void kill(Iterator<Rectangle> iterator, Score score) {
        // Removes through the caller's iterator, so it must be called while that iterator is on
        // the current drop.
        score.increment();
        deathSound.play(VolumeConfig.VIRUS_DEATH);
        iterator.remove();
    }

    public void dispose() {
        img.dispose();
        deathSound.dispose();
        escapeSound.dispose();
    }


    public Float getDropSpeed() {
        return dropSpeed;
    }

    public void setDropSpeed(Float dropSpeed) {
        this.dropSpeed = dropSpeed;
    }

    public Long getDropSequence() {
        return dropSequence;
    }

    public void setDropSequence(Long dropSequence) {
        this.dropSequence = dropSequence;
    }
}
