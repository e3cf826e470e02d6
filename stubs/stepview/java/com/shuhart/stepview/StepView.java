/*
 * Stand-in for StepView of com.shuhart.stepview, which no registry here serves: a row of numbered
 * circles joined by a line, the steps up to the current one filled. The step labels come from the
 * layout's android:entries (a string array), drawn under the circles; without them the row has as
 * many steps as the highest one it was sent to. go(step, animate) moves to a step (counted from 0)
 * at once; the content description tells the current step ("Step 2 of 4").
 */
package com.shuhart.stepview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class StepView extends View {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint numberPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int doneColor;
    private final float radius;
    private CharSequence[] labels;
    private int steps;
    private int currentStep;

    public StepView(Context context) {
        this(context, null);
    }

    public StepView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.entries}, defStyleAttr, 0);
        labels = a.getTextArray(0);
        a.recycle();
        steps = labels != null ? labels.length : 1;
        TypedValue accent = new TypedValue();
        doneColor = context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true) ? accent.data : Color.DKGRAY;
        float density = getResources().getDisplayMetrics().density;
        radius = 12 * density;
        linePaint.setStrokeWidth(2 * density);
        numberPaint.setTextAlign(Paint.Align.CENTER);
        numberPaint.setTextSize(12 * density);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextSize(12 * density);
        labelPaint.setColor(Color.DKGRAY);
        describe();
    }

    public void go(int step, boolean animate) {
        currentStep = step;
        if (labels == null && step + 1 > steps) {
            steps = step + 1;
        }
        describe();
        invalidate();
    }

    private void describe() {
        setContentDescription("Step " + (currentStep + 1) + " of " + steps);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float height = 2 * radius + getPaddingTop() + getPaddingBottom();
        if (labels != null) {
            height += radius + labelPaint.getFontSpacing();
        }
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) Math.ceil(height), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = (float) (getWidth() - getPaddingLeft() - getPaddingRight()) / steps;
        float cy = getPaddingTop() + radius;
        for (int i = 0; i < steps; i++) {
            float cx = getPaddingLeft() + cell * (i + 0.5f);
            boolean done = i <= currentStep;
            if (i + 1 < steps) {
                linePaint.setColor(i < currentStep ? doneColor : Color.LTGRAY);
                canvas.drawLine(cx + radius, cy, cx + cell - radius, cy, linePaint);
            }
            circlePaint.setColor(done ? doneColor : Color.LTGRAY);
            canvas.drawCircle(cx, cy, radius, circlePaint);
            numberPaint.setColor(done ? Color.WHITE : Color.DKGRAY);
            canvas.drawText(String.valueOf(i + 1), cx, cy - (numberPaint.ascent() + numberPaint.descent()) / 2, numberPaint);
            if (labels != null) {
                canvas.drawText(labels[i].toString(), cx, cy + 2 * radius - labelPaint.ascent(), labelPaint);
            }
        }
    }
}
