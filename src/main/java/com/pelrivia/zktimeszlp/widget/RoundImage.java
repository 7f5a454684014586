package com.pelrivia.zktimeszlp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView clipped to a rounded rectangle, with an optional border along its edge. Radius and
 * border width are in pixels.
 */
public class RoundImage extends AppCompatImageView {

    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float radius;
    private boolean displayBorder;
    private float borderWidth;

    public RoundImage(Context context) {
        this(context, null);
    }

    public RoundImage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
    }

    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    public void setDisplayBorder(boolean displayBorder) {
        this.displayBorder = displayBorder;
        invalidate();
    }

    public void setBorderWidth(float borderWidth) {
        this.borderWidth = borderWidth;
        invalidate();
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        if (displayBorder && borderWidth > 0) {
            // The stroke is centred on its path, so the path is inset by half the width to keep
            // the whole border inside the view.
            float half = borderWidth / 2f;
            rect.inset(half, half);
            borderPaint.setStrokeWidth(borderWidth);
            float r = Math.max(0f, radius - half);
            canvas.drawRoundRect(rect, r, r, borderPaint);
        }
    }
}
