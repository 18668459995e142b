/*
 * registerSounds must run before the screen under test is built: it gives every R.raw id a media
 * entry that ShadowMediaPlayer can open and installs the listener that fills players, and it
 * clears both collections first so each test starts empty. playingSound then maps a started
 * player's data source back to its raw id through soundIds.
 */
package com.telteza.sishupath;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lets MediaPlayer.create open the app's raw sounds under Robolectric and records each player.
 */
public class TestSupport {
    private static final Map<DataSource, Integer> soundIds = new HashMap<>();
    public static final List<ShadowMediaPlayer> players = new ArrayList<>();

    public static void registerSounds() throws IllegalAccessException {
        soundIds.clear();
        players.clear();
        // Reflection over R.raw covers every raw resource, so a new sound needs no change here;
        // each one gets a 60000 ms duration and no preparation delay.
        for (Field field : R.raw.class.getFields()) {
            int id = field.getInt(null);
            DataSource source = DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                    Uri.parse("android.resource://com.telteza.sishupath/" + id));
            ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(60000, 0));
            soundIds.put(source, id);
        }
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    /**
     * The raw id of the sound now playing, or 0 when none plays.
     */
    public static int playingSound() {
        for (ShadowMediaPlayer player : players) {
            // The first started player in creation order wins; a source that was never registered
            // gives null from soundIds, and unboxing it throws.
            if (player.getState() == ShadowMediaPlayer.State.STARTED) return soundIds.get(player.getDataSource());
        }
        return 0;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static int backgroundOf(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }
}
