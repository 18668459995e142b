package com.telteza.sishupath.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Writing board: shows one letter large and faint, and draws the strokes a finger makes over it.
 */
public class WritingBoardView extends View {
    private final Path strokes = new Path();
    private final Paint inkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint letterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String letter = "";

    public WritingBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inkPaint.setColor(Color.BLUE);
        inkPaint.setStyle(Paint.Style.STROKE);
        inkPaint.setStrokeWidth(24);
        inkPaint.setStrokeCap(Paint.Cap.ROUND);
        inkPaint.setStrokeJoin(Paint.Join.ROUND);
        letterPaint.setColor(Color.LTGRAY);
        letterPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Shows another letter on a clean board.
     */
    public void setLetter(String letter) {
        this.letter = letter;
        // The letter is drawn, not held by a text view, so it is described for accessibility.
        setContentDescription(letter);
        clear();
    }

    public void clear() {
        strokes.reset();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        letterPaint.setTextSize(Math.min(getWidth(), getHeight()) * 0.7f);
        // The baseline that centres the letter's height on the board.
        float baseline = (getHeight() - letterPaint.ascent() - letterPaint.descent()) / 2;
        canvas.drawText(letter, getWidth() / 2f, baseline, letterPaint);
        canvas.drawPath(strokes, inkPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                strokes.moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                strokes.lineTo(event.getX(), event.getY());
                break;
            default:
                return true;
        }
        invalidate();
        return true;
    }
}
