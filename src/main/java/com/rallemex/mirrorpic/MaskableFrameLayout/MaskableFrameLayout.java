/*
 * dispatchDraw composites the children through the mask with DST_IN, which keeps the pixels
 * already drawn, weighted by the mask's alpha. setMask stores the drawable and invalidates so the
 * next draw uses it. With no mask, the children draw normally.
 */
package com.rallemex.mirrorpic.MaskableFrameLayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A FrameLayout whose children show only where its mask, stretched over the whole layout, is opaque. */
public class MaskableFrameLayout extends FrameLayout {
    private final Paint maskPaint = new Paint();
    private Drawable mask;

    public MaskableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    public void setMask(Drawable mask) {
        this.mask = mask;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (mask == null) {
            super.dispatchDraw(canvas);
            return;
        }
        // The children draw into an offscreen layer, so the mask blends with them alone and not
        // with whatever lies under this view.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.dispatchDraw(canvas);
        // The second layer is blended back with maskPaint when it is restored, so the mask's alpha
        // cuts into the first layer.
        canvas.saveLayer(0, 0, getWidth(), getHeight(), maskPaint);
        mask.setBounds(0, 0, getWidth(), getHeight());
        mask.draw(canvas);
        // Restoring to the first count pops both layers in order: the mask onto the children, then
        // the result onto the canvas.
        canvas.restoreToCount(layer);
    }
}
