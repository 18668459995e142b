package com.telteza.sishupath;

import static com.telteza.sishupath.TestSupport.idle;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.MobileAds;
import com.telteza.sishupath.ThemeFirst.ConsonantActivity;
import com.telteza.sishupath.ThemeFirst.NumberActivity;
import com.telteza.sishupath.ThemeFirst.RhymesActivity;
import com.telteza.sishupath.ThemeFirst.VowelActivity;
import com.telteza.sishupath.ThemeSecond.ConsanantBActivity;
import com.telteza.sishupath.ThemeSecond.NumberBActivity;
import com.telteza.sishupath.ThemeSecond.RhymsBActivity;
import com.telteza.sishupath.ThemeSecond.VowelBActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.IntConsumer;

/**
 * With every ad load filling, the lesson screens show an interstitial on the first tap and again
 * once their tap count reopens the gate.
 */
@RunWith(RobolectricTestRunner.class)
public class InterstitialGateTest {

    @Before
    public void fill() {
        MobileAds.setTestFill(true);
    }

    @After
    public void unfill() {
        MobileAds.setTestFill(false);
    }

    private static <T extends Activity> T start(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        idle();
        return activity;
    }

    /**
     * Tap t asks for page t. Tap 1 finds the loaded ad, which shows while the page stays; the taps
     * after it turn pages until tap secondAd, which finds the gate open and shows the next ad.
     */
    private static void assertGate(Activity screen, int pagerId, IntConsumer tap, int secondAd) {
        ViewPager pager = screen.findViewById(pagerId);
        for (int t = 1; t <= secondAd; t++) {
            int before = pager.getCurrentItem();
            tap.accept(t);
            idle();
            assertEquals(screen.getClass().getSimpleName() + " tap " + t,
                    t == 1 || t == secondAd ? before : t, pager.getCurrentItem());
        }
    }

    private static IntConsumer clicks(Activity screen, String idPrefix) {
        return index -> screen.findViewById(screen.getResources()
                .getIdentifier(idPrefix + (index + 1), "id", screen.getPackageName())).performClick();
    }

    @Test
    public void labelScreensReopenTheGateAfterTheirPeriod() {
        VowelActivity vowels = start(VowelActivity.class);
        assertGate(vowels, R.id.viewPager, clicks(vowels, "vowel_"), 5);
        ConsonantActivity consonants = start(ConsonantActivity.class);
        assertGate(consonants, R.id.viewPager, clicks(consonants, "cons_"), 5);
        NumberActivity numbers = start(NumberActivity.class);
        assertGate(numbers, R.id.viewPager, clicks(numbers, "num_"), 4);
        RhymesActivity rhymes = start(RhymesActivity.class);
        assertGate(rhymes, R.id.viewPager, clicks(rhymes, "poem_"), 4);
    }

    @Test
    public void gridScreensReopenTheGateAfterFive() {
        for (Class<? extends Activity> screen : new Class[]{VowelBActivity.class, ConsanantBActivity.class, NumberBActivity.class}) {
            Activity activity = start(screen);
            assertGate(activity, R.id.viewPager, index -> GridScreensTest.tapGrid(activity, index), 5);
        }
        // Its count starts at 0, so the first tap and the sixth show ads.
        RhymsBActivity rhymes = start(RhymsBActivity.class);
        assertGate(rhymes, R.id.view_pager_chora_activity, clicks(rhymes, "poem_"), 6);
    }
}
