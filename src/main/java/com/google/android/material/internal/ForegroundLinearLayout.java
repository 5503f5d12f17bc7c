/*
 * Paints a drawable over a linear layout and its children after the normal draw pass. Its bounds
 * are recomputed lazily in draw, only when onSizeChanged or a changed layout has raised
 * boundsChanged, from the view size (with or without padding) and the foreground gravity. The
 * layout registers itself as the drawable's callback, accepts it in verifyDrawable, and forwards
 * drawable state, hotspot and jump-to-state calls so state-driven and animated drawables stay in
 * step with the view.
 */
package com.google.android.material.internal;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.R;

/**
 * A LinearLayout that supports an android:foreground attribute.
 */
public class ForegroundLinearLayout extends LinearLayoutCompat {
    /**
     * Reused in draw so that bounds updates allocate nothing.
     */
    private final Rect overlayBounds;
    private final Rect selfBounds;
    /**
     * When true the foreground spans the whole view; when false it is inset by the padding.
     */
    protected boolean foregroundInsidePadding;
    private Drawable foreground;
    private int foregroundGravity;
    /**
     * Raised by size and layout changes and cleared in draw once the bounds have been recomputed.
     */
    boolean boundsChanged;

    public ForegroundLinearLayout(Context context) {
        this(context, null);
    }

    public ForegroundLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ForegroundLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        selfBounds = new Rect();
        overlayBounds = new Rect();

        // Defaults set before the attributes are read so that they act as fallbacks.
        foregroundGravity = Gravity.FILL;
        foregroundInsidePadding = true;
        boundsChanged = false;

        TypedArray arr =
                ThemeEnforcement.obtainStyledAttributes(
                        context,
                        attrs,
                        R.styleable.ForegroundLinearLayout,
                        defStyleAttr,
                        0);

        // Assigned directly, so the START/TOP completion in setForegroundGravity is not applied to
        // the attribute value.
        foregroundGravity =
                arr.getInt(
                        R.styleable.ForegroundLinearLayout_android_foregroundGravity,
                        foregroundGravity);

        Drawable d = arr.getDrawable(R.styleable.ForegroundLinearLayout_android_foreground);
        if (d != null) {
            setForeground(d);
        }

        foregroundInsidePadding =
                arr.getBoolean(R.styleable.ForegroundLinearLayout_foregroundInsidePadding, true);

        arr.recycle();
    }

    @Override
    public void draw(Canvas canvas) {
        // The superclass draws first so the foreground ends up over the background and children.
        super.draw(canvas);

        if (foreground != null) {
            final Drawable foreground = this.foreground;

            if (boundsChanged) {
                boundsChanged = false;
                final Rect selfBounds = this.selfBounds;
                final Rect overlayBounds = this.overlayBounds;

                final int w = getRight() - getLeft();
                final int h = getBottom() - getTop();

                if (foregroundInsidePadding) {
                    selfBounds.set(0, 0, w, h);
                } else {
                    selfBounds.set(
                            getPaddingLeft(),
                            getPaddingTop(),
                            w - getPaddingRight(),
                            h - getPaddingBottom());
                }

                // With FILL the drawable stretches to selfBounds; otherwise it keeps its intrinsic
                // size, e.g. CENTER with 20x20 in 100x60 gives overlay 40,20,60,40.
                Gravity.apply(
                        foregroundGravity,
                        foreground.getIntrinsicWidth(),
                        foreground.getIntrinsicHeight(),
                        selfBounds,
                        overlayBounds);
                foreground.setBounds(overlayBounds);
            }

            foreground.draw(canvas);
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void drawableHotspotChanged(float x, float y) {
        super.drawableHotspotChanged(x, y);
        if (foreground != null) {
            // Passes the touch point on so hotspot-aware drawables such as ripples follow it.
            foreground.setHotspot(x, y);
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (foreground != null && foreground.isStateful()) {
            foreground.setState(getDrawableState());
        }
    }

    @Override
    public Drawable getForeground() {
        return foreground;
    }

    @Override
    public int getForegroundGravity() {
        return foregroundGravity;
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        if (foreground != null) {
            foreground.jumpToCurrentState();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The OR keeps a pending change from an earlier size change when a later layout reports no
        // change.
        boundsChanged |= changed;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        boundsChanged = true;
    }

    @Override
    public void setForeground(Drawable drawable) {
        // Setting the same drawable again does nothing.
        if (foreground != drawable) {
            if (foreground != null) {
                // Detaches the old drawable so its invalidations no longer reach this view and its
                // scheduled frames are cancelled.
                foreground.setCallback(null);
                unscheduleDrawable(foreground);
            }

            foreground = drawable;

            if (drawable != null) {
                // Drawing must stay enabled or the overridden draw would not show the foreground.
                setWillNotDraw(false);
                drawable.setCallback(this);
                if (drawable.isStateful()) {
                    drawable.setState(getDrawableState());
                }
                if (foregroundGravity == Gravity.FILL) {
                    Rect padding = new Rect();
                    drawable.getPadding(padding);
                }
            } else {
                setWillNotDraw(true);
            }

            requestLayout();
            invalidate();
        }
    }

    @Override
    public void setForegroundGravity(int foregroundGravity) {
        if (this.foregroundGravity != foregroundGravity) {
            // A gravity lacking a horizontal part gets START and one lacking a vertical part gets
            // TOP; e.g. CENTER_VERTICAL becomes CENTER_VERTICAL|START.
            if ((foregroundGravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == 0) {
                foregroundGravity |= Gravity.START;
            }

            if ((foregroundGravity & Gravity.VERTICAL_GRAVITY_MASK) == 0) {
                foregroundGravity |= Gravity.TOP;
            }

            this.foregroundGravity = foregroundGravity;

            if (this.foregroundGravity == Gravity.FILL && foreground != null) {
                Rect padding = new Rect();
                foreground.getPadding(padding);
            }

            requestLayout();
        }
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        // Lets the foreground invalidate and schedule through this view.
        return super.verifyDrawable(who) || who == foreground;
    }
}
