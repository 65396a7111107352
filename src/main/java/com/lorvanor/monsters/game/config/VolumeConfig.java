/*
 * Volume levels in libGDX's 0 to 1 range for game sounds and menu music.
 */
package com.lorvanor.monsters.game.config;

public abstract class VolumeConfig {
    // Громкость звукового сопровождения
    public static Float VIRUS_DEATH = 0.85F;
    public static Float VIRUS_ESCAPE = 0.1F;
    public static Float TRACTOR = 1.0F;
    public static Float MAIN_MENU_MUSIC = 0.13F;
}
