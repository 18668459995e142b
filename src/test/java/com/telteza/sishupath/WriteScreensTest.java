/*
 * Runs one drawing check on WriteActivity and WriteBActivity, which the loop's variable type shows
 * extends it. A touch stroke along the top of the board must paint blue, clear must paint that
 * spot white again, and next must move the board's content description to the second vowel. Native
 * graphics mode lets pixel read real colours from the drawn bitmap.
 */
package com.telteza.sishupath;

import static com.telteza.sishupath.TestSupport.idle;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import com.telteza.sishupath.ThemeFirst.WriteActivity;
import com.telteza.sishupath.ThemeSecond.WriteBActivity;
import com.telteza.sishupath.util.LessonData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WriteScreensTest {

    private static int pixel(View board, int x, int y) {
        // Each call redraws the whole board into a fresh bitmap, so the colour reflects the latest
        // touches and clicks.
        Bitmap picture = Bitmap.createBitmap(board.getWidth(), board.getHeight(), Bitmap.Config.ARGB_8888);
        board.draw(new Canvas(picture));
        return picture.getPixel(x, y);
    }

    private static void touch(View board, int action, int x, int y) {
        // Events go through dispatchTouchEvent, so the board's own touch handling runs as it would
        // for a finger.
        board.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void aStrokeIsDrawnClearWipesItAndNextShowsTheSecondLetter() {
        for (Class<? extends WriteActivity> screen : new Class[]{WriteActivity.class, WriteBActivity.class}) {
            WriteActivity activity = Robolectric.buildActivity(screen).setup().get();
            idle();
            View board = activity.findViewById(R.id.board);
            // Example: on a 400-pixel-wide board, middle is 200, well inside the stroke from x 20
            // to x 380.
            int middle = board.getWidth() / 2;
            assertEquals(LessonData.vowels[0], board.getContentDescription());
            // A stroke along the top edge, clear of the faint letter in the middle.
            touch(board, MotionEvent.ACTION_DOWN, 20, 20);
            touch(board, MotionEvent.ACTION_MOVE, board.getWidth() - 20, 20);
            touch(board, MotionEvent.ACTION_UP, board.getWidth() - 20, 20);
            // Blue at the middle of row 20 shows that the move was drawn, not only the down point.
            assertEquals(Color.BLUE, pixel(board, middle, 20));

            activity.findViewById(R.id.btnClear).performClick();
            assertEquals(Color.WHITE, pixel(board, middle, 20));
            activity.findViewById(R.id.btnNext).performClick();
            assertEquals(LessonData.vowels[1], board.getContentDescription());
        }
    }
}
