/*
 * Each test builds one theme B grid screen, taps a grid cell through tapGrid, then checks the
 * ViewPager position, the page title, every toggle indicator and the sound that TestSupport
 * reports. Sounds are registered before each test so playingSound can map the started player back
 * to a raw id. tapGrid is also used by InterstitialGateTest, and the page view comes from
 * LessonScreensTest.pageView.
 */
package com.telteza.sishupath;

import static com.telteza.sishupath.TestSupport.idle;
import static com.telteza.sishupath.TestSupport.playingSound;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telteza.sishupath.ThemeSecond.ConsanantBActivity;
import com.telteza.sishupath.ThemeSecond.NumberBActivity;
import com.telteza.sishupath.ThemeSecond.VowelBActivity;
import com.telteza.sishupath.util.LessonData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The theme B grid screens: a grid tap shows its page, checks its indicator alone and plays its
 * sound.
 */
@RunWith(RobolectricTestRunner.class)
public class GridScreensTest {

    @Before
    public void sounds() throws Exception {
        TestSupport.registerSounds();
    }

    static void tapGrid(Activity screen, int index) {
        RecyclerView grid = screen.findViewById(R.id.recyclerView);
        // findViewHolderForAdapterPosition gives null for a position with no bound holder, so the
        // index must be laid out after setup; idle then runs what the click posted to the main
        // looper before the caller checks.
        grid.findViewHolderForAdapterPosition(index).itemView.performClick();
        idle();
    }

    private static void assertGridShowsPage(Activity screen, int index, String[] titles, int sound) {
        tapGrid(screen, index);
        ViewPager pager = screen.findViewById(R.id.viewPager);
        assertEquals(index, pager.getCurrentItem());
        assertEquals(titles[index], LessonScreensTest.pageView(pager, R.id.tv_inf_title).getText().toString());
        RecyclerView grid = screen.findViewById(R.id.recyclerView);
        assertEquals(titles.length, grid.getAdapter().getItemCount());
        for (int i = 0; i < titles.length; i++) {
            // Every position needs a bound holder here; one that is not laid out gives null and
            // this line fails.
            ToggleButton indicator = (ToggleButton) grid.findViewHolderForAdapterPosition(i).itemView;
            // Example: index 4 on the vowel grid expects indicator 4 checked and every other
            // indicator unchecked.
            assertEquals("indicator " + i, i == index, indicator.isChecked());
        }
        assertEquals(sound, playingSound());
    }

    @Test
    public void vowelGridTapShowsItsPage() {
        VowelBActivity screen = Robolectric.buildActivity(VowelBActivity.class).setup().get();
        // Index 4 is the fifth vowel, so its sound is the file numbered from 1, bn_vowel_5; the
        // other tests follow the same off-by-one naming.
        assertGridShowsPage(screen, 4, LessonData.vowels, R.raw.bn_vowel_5);
    }

    @Test
    public void consonantGridTapShowsItsPage() {
        ConsanantBActivity screen = Robolectric.buildActivity(ConsanantBActivity.class).setup().get();
        assertGridShowsPage(screen, 29, LessonData.consonants, R.raw.bn_cons_30);
    }

    @Test
    public void numberGridTapShowsItsPage() {
        NumberBActivity screen = Robolectric.buildActivity(NumberBActivity.class).setup().get();
        assertGridShowsPage(screen, 9, LessonData.bengaliNumerals, R.raw.bn_num_10);
    }
}
