/*
 * Draws a count badge meant to sit over an icon. setCount stores the text, decides whether
 * anything shows and asks for a redraw. draw then places a filled accent-coloured circle in the
 * top right of the bounds with the text centred in it. Both paints are built once in the
 * constructor and reused on each draw, and setAlpha and setColorFilter change them in place.
 */
package com.lanlero.Utility;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.lanlero.R;

/**
 * The badge on the cart icon: a filled circle in the top right corner with the item count in it.
 * A count of "0" draws nothing.
 */
public class CountDrawable extends Drawable {

    private final Paint mBadgePaint;
    private final Paint mTextPaint;
    private final Rect mTextRect = new Rect();
    private String mCount = "";
    /**
     * Starts false, so nothing is drawn until setCount is called with something other than "0".
     */
    private boolean mWillDraw;

    public CountDrawable(Context context) {
        mBadgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBadgePaint.setColor(ContextCompat.getColor(context, R.color.colorAccent));
        mBadgePaint.setStyle(Paint.Style.FILL);

        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        // Ten scaled pixels, so the text size follows the user's font size setting.
        mTextPaint.setTextSize(10 * context.getResources().getDisplayMetrics().scaledDensity);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setCount(String count) {
        mCount = count;
        // Only the exact string "0" hides the badge; an empty string still draws the circle, with
        // no text in it.
        mWillDraw = !"0".equals(count);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        if (!mWillDraw) {
            return;
        }
        Rect bounds = getBounds();
        // A quarter of the larger side, so the circle spans half of it. With 96x96 bounds the
        // radius is 24 and the centre is (72, 24), touching the top and right edges.
        float radius = Math.max(bounds.width(), bounds.height()) / 4f;
        float centerX = bounds.right - radius;
        float centerY = bounds.top + radius;
        canvas.drawCircle(centerX, centerY, radius, mBadgePaint);
        mTextPaint.getTextBounds(mCount, 0, mCount.length(), mTextRect);
        // The CENTER alignment centres the text horizontally. Adding half the measured text height
        // to the centre moves the baseline down, so the glyphs sit roughly in the middle of the
        // circle.
        canvas.drawText(mCount, centerX, centerY + mTextRect.height() / 2f, mTextPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mBadgePaint.setAlpha(alpha);
        mTextPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // Only the badge paint takes the filter, so the text stays white.
        mBadgePaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
