/*
 * Draws its own pill-shaped track and round thumb from mOpened, redrawing only when setOpened
 * changes it. A release of the finger decides what a tap does. If a listener is set, the tap goes
 * to the listener, which must call setOpened itself. Without a listener the view toggles itself.
 * When mOnTouch is true, the tap only reaches the click listener.
 */
package com.jz.scaffold.switchview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.jz.scaffold.R;

/**
 * Rounded on/off switch. A tap asks the {@link OnStateChangedListener} to toggle (the listener
 * decides, usually by calling {@link #setOpened(boolean)}); without a listener the switch toggles
 * itself. With {@link #setOnTouch(boolean)} true, taps do not toggle and only reach the click
 * listener, so the page sets the state.
 */
public class SwitchView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private boolean mOpened;
    private boolean mOnTouch;
    private OnStateChangedListener mListener;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Being clickable makes super.onTouchEvent consume the gesture, so ACTION_UP arrives and
        // click listeners fire.
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        // The default size is 48 by 28 dp, limited by the parent's specs: a density of 2 asks for
        // 96 by 56 px.
        setMeasuredDimension(resolveSize((int) (48 * d), widthMeasureSpec), resolveSize((int) (28 * d), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the height as the corner radius makes both ends of the track semicircles.
        float w = getWidth(), h = getHeight(), r = h / 2f;
        mPaint.setColor(mOpened ? ContextCompat.getColor(getContext(), R.color.scaffold_primary)
                : ContextCompat.getColor(getContext(), R.color.scaffold_color_cccccc));
        mRect.set(0, 0, w, h);
        canvas.drawRoundRect(mRect, r, r, mPaint);
        mPaint.setColor(Color.WHITE);
        // The thumb centre sits one radius in from an edge: the left edge when off, the right edge
        // when on.
        float cx = mOpened ? w - r : r;
        // The thumb is 2dp smaller than the track radius, leaving a ring of track colour around
        // it.
        canvas.drawCircle(cx, r, r - 2 * getResources().getDisplayMetrics().density, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled switch neither toggles nor passes the event on.
        if (!isEnabled()) return false;
        if (event.getAction() == MotionEvent.ACTION_UP && !mOnTouch) {
            // On this path mOpened is left alone; the state changes only if the listener calls
            // setOpened.
            if (mListener != null) {
                if (mOpened) mListener.toggleToOff(this);
                else mListener.toggleToOn(this);
            } else {
                setOpened(!mOpened);
            }
        }
        // super still runs for every event, so click listeners fire even when the tap does not
        // toggle.
        return super.onTouchEvent(event);
    }

    public boolean isOpened() {
        return mOpened;
    }

    public void setOpened(boolean opened) {
        if (mOpened != opened) {
            mOpened = opened;
            invalidate();
        }
    }

    /** true: taps leave the state alone and only reach the click listener. */
    public void setOnTouch(boolean onTouch) {
        mOnTouch = onTouch;
    }

    public boolean isOnTouch() {
        return mOnTouch;
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        mListener = listener;
    }

    public interface OnStateChangedListener {
        void toggleToOn(SwitchView view);

        void toggleToOff(SwitchView view);
    }
}
