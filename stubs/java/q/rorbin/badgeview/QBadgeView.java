// Stand-in for the q.rorbin BadgeView library's QBadgeView: a small replacement written for this app
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A red badge with white text drawn at a corner of the view it is bound to. An empty text shows
 * nothing.
 */
public class QBadgeView extends View {

    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final int mPadding;
    private String mBadgeText;
    private int mBadgeGravity = Gravity.END | Gravity.TOP;

    public QBadgeView(Context context) {
        super(context);
        mPadding = (int) (4 * getResources().getDisplayMetrics().density);
        mBackgroundPaint.setColor(0xFFE53935);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Puts the target in a frame, in its place in its parent, that also holds this badge. The target
     * needs a parent. A target bound before keeps its frame and this badge takes the old one's place.
     */
    public QBadgeView bindTarget(View target) {
        ViewGroup parent = (ViewGroup) target.getParent();
        BadgeFrame frame;
        if (parent instanceof BadgeFrame) {
            frame = (BadgeFrame) parent;
            for (int i = frame.getChildCount() - 1; i >= 0; i--) {
                if (frame.getChildAt(i) instanceof QBadgeView) {
                    frame.removeViewAt(i);
                }
            }
        } else {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams lp = target.getLayoutParams();
            parent.removeView(target);
            frame = new BadgeFrame(getContext());
            frame.addView(target, new FrameLayout.LayoutParams(
                    lp.width == ViewGroup.LayoutParams.WRAP_CONTENT ? lp.width : ViewGroup.LayoutParams.MATCH_PARENT,
                    lp.height == ViewGroup.LayoutParams.WRAP_CONTENT ? lp.height : ViewGroup.LayoutParams.MATCH_PARENT));
            parent.addView(frame, index, lp);
        }
        frame.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, mBadgeGravity));
        return this;
    }

    public void setBadgeText(String text) {
        mBadgeText = text;
        requestLayout();
        invalidate();
    }

    public String getBadgeText() {
        return mBadgeText;
    }

    /**
     * Corner of the target, as Gravity flags.
     */
    public void setBadgeGravity(int gravity) {
        mBadgeGravity = gravity;
        if (getLayoutParams() instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) getLayoutParams()).gravity = gravity;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (TextUtils.isEmpty(mBadgeText)) {
            setMeasuredDimension(0, 0);
            return;
        }
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        int height = (int) Math.ceil(fm.descent - fm.ascent) + mPadding;
        int width = Math.max(height, (int) Math.ceil(mTextPaint.measureText(mBadgeText)) + 2 * mPadding);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (TextUtils.isEmpty(mBadgeText)) {
            return;
        }
        float radius = getHeight() / 2f;
        mRect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(mRect, radius, radius, mBackgroundPaint);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        canvas.drawText(mBadgeText, getWidth() / 2f, getHeight() / 2f - (fm.ascent + fm.descent) / 2f, mTextPaint);
    }

    /**
     * The frame that holds a bound target and its badge.
     */
    private static class BadgeFrame extends FrameLayout {

        BadgeFrame(Context context) {
            super(context);
        }
    }
}
