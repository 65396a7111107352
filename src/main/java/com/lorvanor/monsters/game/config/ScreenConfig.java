/*
 * Fixed virtual screen size used for drawing and placing objects.
 */
package com.lorvanor.monsters.game.config;

public abstract class ScreenConfig {
    // размеры окна
    public static Integer WIDTH = 800;
    public static Integer HEIGHT = 480;
}
