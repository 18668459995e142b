/*
 * Builds theme A label screens, clicks one label by id and checks four things: the pager moved to
 * the same index, the page title is the LessonData entry at that index, only the clicked label has
 * the selected background, and TestSupport reports the matching raw sound. Sounds are registered
 * before each test so playingSound can name what plays. The last test also builds a theme B screen
 * to compare page text colours. pageView reads a view from the pager's current fragment and is
 * reused by GridScreensTest.
 */
package com.telteza.sishupath;

import static com.telteza.sishupath.TestSupport.backgroundOf;
import static com.telteza.sishupath.TestSupport.idle;
import static com.telteza.sishupath.TestSupport.playingSound;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.telteza.sishupath.ThemeFirst.ConsonantActivity;
import com.telteza.sishupath.ThemeFirst.NumberActivity;
import com.telteza.sishupath.ThemeFirst.VowelActivity;
import com.telteza.sishupath.ThemeSecond.VowelBActivity;
import com.telteza.sishupath.util.LessonData;
import com.telteza.sishupath.util.ThemePrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The theme A label screens: a label shows its page, highlights itself alone and plays its sound.
 */
@RunWith(RobolectricTestRunner.class)
public class LessonScreensTest {

    @Before
    public void sounds() throws Exception {
        TestSupport.registerSounds();
    }

    /**
     * Precondition: getItem must return the fragment already shown for that position, since a
     * newly made fragment has no view yet and getView would give null.
     */
    static TextView pageView(ViewPager pager, int viewId) {
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        return pages.getItem(pager.getCurrentItem()).getView().findViewById(viewId);
    }

    private static void assertLabelShowsPage(Activity screen, int[] labelIds, int index, String title, int sound) {
        // idle follows the click so work posted to the main looper runs before the checks.
        screen.findViewById(labelIds[index]).performClick();
        idle();
        ViewPager pager = screen.findViewById(R.id.viewPager);
        assertEquals(index, pager.getCurrentItem());
        assertEquals(title, pageView(pager, R.id.tv_inf_title).getText().toString());
        for (int i = 0; i < labelIds.length; i++) {
            // backgroundOf gives the drawable resource each background was created from, so every
            // label is checked. Example: index 11 on the vowel screen expects selected_view_box_bg
            // on label 11 and unselected_text_view_bg on labels 0 to 10.
            assertEquals("label " + i, i == index ? R.drawable.selected_view_box_bg : R.drawable.unselected_text_view_bg,
                    backgroundOf(screen.findViewById(labelIds[i])));
        }
        assertEquals(sound, playingSound());
    }

    @Test
    public void vowelLabelShowsItsPageAfterTheFirstSound() {
        VowelActivity screen = Robolectric.buildActivity(VowelActivity.class).setup().get();
        // Right after setup nothing plays; the first vowel's sound starts only once 500 ms of
        // main-looper time have passed.
        assertEquals(0, playingSound());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(R.raw.bn_vowel_1, playingSound());
        int[] labels = {R.id.vowel_1, R.id.vowel_2, R.id.vowel_3, R.id.vowel_4, R.id.vowel_5, R.id.vowel_6,
                R.id.vowel_7, R.id.vowel_8, R.id.vowel_9, R.id.vowel_10, R.id.vowel_11, R.id.vowel_12};
        assertLabelShowsPage(screen, labels, 11, LessonData.vowels[11], R.raw.bn_vowel_12);
        screen.findViewById(R.id.ibBack).performClick();
        assertTrue(screen.isFinishing());
        // Back must finish the screen and leave no player in the started state.
        assertEquals(0, playingSound());
    }

    @Test
    public void numberLabelShowsItsPage() {
        NumberActivity screen = Robolectric.buildActivity(NumberActivity.class).setup().get();
        int[] labels = {R.id.num_1, R.id.num_2, R.id.num_3, R.id.num_4, R.id.num_5, R.id.num_6, R.id.num_7,
                R.id.num_8, R.id.num_9, R.id.num_10};
        assertLabelShowsPage(screen, labels, 9, LessonData.bengaliNumerals[9], R.raw.bn_num_10);
    }

    @Test
    public void consonantLabelShowsItsPage() {
        ConsonantActivity screen = Robolectric.buildActivity(ConsonantActivity.class).setup().get();
        // The 39 ids are looked up by name, cons_1 to cons_39; a name with no matching id gives 0
        // from getIdentifier and the text check below fails.
        int[] labels = new int[39];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = screen.getResources().getIdentifier("cons_" + (i + 1), "id", screen.getPackageName());
            // Label i must show the consonant at index i, so label and page indexes name the same
            // letter.
            assertEquals(LessonData.consonants[i], ((TextView) screen.findViewById(labels[i])).getText().toString());
        }
        // Index 19 is the twentieth consonant, so its sound is bn_cons_20.
        assertLabelShowsPage(screen, labels, 19, LessonData.consonants[19], R.raw.bn_cons_20);
    }

    @Test
    public void pageTextTakesThePageColourOnAnyThemeButA() {
        ViewPager pager = Robolectric.buildActivity(VowelActivity.class).setup().get().findViewById(R.id.viewPager);
        idle();
        // With no theme saved, the title on the theme A screen keeps the fixed colour 0xFF212121.
        assertEquals(0xFF212121, pageView(pager, R.id.tv_inf_title).getCurrentTextColor());

        // After saving theme 2, both the title and the details of page 0 must take the colour
        // parsed from proverbColors[0].
        ThemePrefs.saveTheme(RuntimeEnvironment.getApplication(), 2);
        pager = Robolectric.buildActivity(VowelBActivity.class).setup().get().findViewById(R.id.viewPager);
        idle();
        int pageColour = Color.parseColor(LessonData.proverbColors[0]);
        assertEquals(pageColour, pageView(pager, R.id.tv_inf_title).getCurrentTextColor());
        assertEquals(pageColour, pageView(pager, R.id.tv_inf_details).getCurrentTextColor());
    }
}
