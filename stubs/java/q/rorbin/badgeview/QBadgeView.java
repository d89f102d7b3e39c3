/* Stand-in for rorbin's QBadgeView, which no registry here serves; written from the app's calls.
   bindTarget() lays the badge over the target (its overlay): the number in a red badge at the chosen corner;
   a number of 0 draws nothing, a negative one a plain dot. */
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

public class QBadgeView extends View implements Badge {
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int number;
    private int gravity = Gravity.END | Gravity.TOP;
    private float padding;
    private View target;

    public QBadgeView(Context context) {
        super(context);
        bgPaint.setColor(0xFFE84E40);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(dp(11));
        padding = dp(5);
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /**
     * Draws the badge in the target's overlay and leaves the view tree as it is; the library
     * instead moves the target into a new container view in its parent.
     */
    public Badge bindTarget(View target) {
        this.target = target;
        Drawable badge = new Drawable() {
            @Override
            public void draw(Canvas canvas) {
                drawBadge(canvas, getBounds().width(), getBounds().height());
            }

            @Override
            public void setAlpha(int alpha) {
            }

            @Override
            public void setColorFilter(ColorFilter colorFilter) {
            }

            @Override
            public int getOpacity() {
                return PixelFormat.TRANSLUCENT;
            }
        };
        badge.setBounds(0, 0, target.getWidth(), target.getHeight());
        target.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> badge.setBounds(0, 0, r - l, b - t));
        target.getOverlay().add(badge);
        return this;
    }

    @Override
    public void invalidate() {
        super.invalidate();
        if (target != null) {
            target.invalidate();
        }
    }

    @Override
    public Badge setBadgeNumber(int number) {
        this.number = number;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        // Any gravity is taken here; the library throws IllegalStateException for a gravity
        // outside its supported corner, edge and centre set.
        this.gravity = gravity;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isDpValue) {
        textPaint.setTextSize(isDpValue ? dp(size) : size);
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgePadding(float padding, boolean isDpValue) {
        this.padding = isDpValue ? dp(padding) : padding;
        invalidate();
        return this;
    }

    private void drawBadge(Canvas canvas, int width, int height) {
        if (number == 0) {
            return;
        }
        String text = number < 0 ? "" : number > 99 ? "99+" : String.valueOf(number);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float h = number < 0 ? padding * 2 : fm.descent - fm.ascent + padding * 2;
        float w = Math.max(h, textPaint.measureText(text) + padding * 2);
        int hg = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        float left = hg == Gravity.LEFT ? 0 : hg == Gravity.RIGHT ? width - w : (width - w) / 2;
        int vg = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        float top = vg == Gravity.TOP ? 0 : vg == Gravity.BOTTOM ? height - h : (height - h) / 2;
        canvas.drawRoundRect(new RectF(left, top, left + w, top + h), h / 2, h / 2, bgPaint);
        canvas.drawText(text, left + w / 2, top + h / 2 - (fm.ascent + fm.descent) / 2, textPaint);
    }
}
