package com.lorvanor.monsters.game;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.lorvanor.monsters.game.db.CommonDB;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The Android host's part that Robolectric leaves out: the GL thread (surface created and changed,
 * then frames) on an 800 x 480 screen, with input delivered through the activity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public abstract class GameHost {
    private static final GL10 GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
            new Class<?>[] {GL10.class}, (proxy, method, args) -> "OpenGL ES 2.0");

    protected ActivityController<AndroidLauncher> controller;
    protected AndroidLauncher launcher;
    protected CovidGame game;
    protected CommonDB db;

    @Before
    public void launch() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        launcher = controller.get();
        graphics().onSurfaceCreated(GL, null);
        graphics().onSurfaceChanged(GL, 800, 480);
        game = (CovidGame) launcher.getApplicationListener();
        db = new CommonDB();
        frame();
    }

    private AndroidGraphics graphics() {
        return (AndroidGraphics) launcher.getGraphics();
    }

    protected void frame() {
        graphics().onDrawFrame(GL);
    }

    /** Runs the Android side's call while a GL thread draws frames, as pause and destroy wait for one. */
    protected void withGlThread(Runnable call) throws Throwable {
        AtomicBoolean done = new AtomicBoolean();
        AtomicReference<Throwable> failure = new AtomicReference<>();
        Thread glThread = new Thread(() -> {
            try {
                while (!done.get()) frame();
            } catch (Throwable t) {
                failure.set(t);
            }
        });
        glThread.start();
        call.run();
        done.set(true);
        glThread.join();
        if (failure.get() != null) throw failure.get();
    }

    /** Presses a key for two frames, as a user's press outlasts one. */
    protected void press(int keyCode) {
        launcher.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        frame();
        frame();
        launcher.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        idle();
    }

    /** Touches the screen at x (pixels from the left) for one frame. */
    protected void touch(float x) {
        long now = SystemClock.uptimeMillis();
        launcher.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 240, 0));
        frame();
        launcher.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 240, 0));
        idle();
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Reads a private field of the game's own objects, which the program keeps to itself. */
    @SuppressWarnings("unchecked")
    protected static <T> T field(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
