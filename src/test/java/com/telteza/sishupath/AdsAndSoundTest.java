/*
 * Robolectric tests for the interstitial manager, the native ad template and the sound helper.
 * MobileAds.setTestFill decides whether the tests expect ad loads to succeed, and unfill resets it
 * after each test so a filled state does not leak into the next. TestSupport supplies idle() to
 * let pending loads finish, plus the players list and playingSound() to inspect the sound helper's
 * players.
 */
package com.telteza.sishupath;

import static com.telteza.sishupath.TestSupport.idle;
import static com.telteza.sishupath.TestSupport.playingSound;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.MobileAds;
import com.telteza.sishupath.ThemeFirst.VowelActivity;
import com.telteza.sishupath.ads.InterstitialAdManager;
import com.telteza.sishupath.util.SoundPlayer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class AdsAndSoundTest {

    @After
    public void unfill() {
        MobileAds.setTestFill(false);
    }

    @Test
    public void interstitialLoadsAfreshAfterItCloses() {
        MobileAds.setTestFill(true);
        // Each showAd, on an unloaded or a loaded ad, leaves isLoaded false until idle() lets the
        // new load finish.
        InterstitialAdManager ads = new InterstitialAdManager(Robolectric.buildActivity(Activity.class).get());
        // With nothing loaded, showing starts a load instead.
        ads.showAd();
        assertFalse(ads.isLoaded());
        idle();
        assertTrue(ads.isLoaded());
        // Showing a loaded ad uses it up and starts the next load.
        ads.showAd();
        assertFalse(ads.isLoaded());
        idle();
        assertTrue(ads.isLoaded());
    }

    @Test
    public void nativeTemplateShowsOnlyALoadedAd() {
        // With fill off, the template stays GONE even after pending work runs, because the failure
        // listener does nothing.
        View template = Robolectric.buildActivity(VowelActivity.class).setup().get().findViewById(R.id.my_template);
        idle();
        assertEquals(View.GONE, template.getVisibility());
        MobileAds.setTestFill(true);
        template = Robolectric.buildActivity(VowelActivity.class).setup().get().findViewById(R.id.my_template);
        idle();
        assertEquals(View.VISIBLE, template.getVisibility());
    }

    @Test
    public void aNewSoundStopsTheLastAndStoppingTwiceIsHarmless() throws Exception {
        TestSupport.registerSounds();
        Context context = RuntimeEnvironment.getApplication();
        SoundPlayer.playSound(context, R.raw.bn_vowel_1, false);
        SoundPlayer.playSound(context, R.raw.bn_vowel_2, false);
        // players.get(0) is the bn_vowel_1 player; END is the state after a player is released.
        assertEquals(ShadowMediaPlayer.State.END, TestSupport.players.get(0).getState());
        assertEquals(R.raw.bn_vowel_2, playingSound());
        SoundPlayer.stopSound(context);
        SoundPlayer.stopSound(context);
        // 0 means no sound is playing.
        assertEquals(0, playingSound());
    }
}
