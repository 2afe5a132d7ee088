/*
 * Paints each day cell of the calendar: the day number centred in the cell, a filled circle behind
 * the selected day, a ring around today when it is not selected, and a small dot under dates that
 * have a record. The four onDraw methods share three Paint objects, and each drawing step sets the
 * color or style it needs just before it draws. setPointList fills the list of marked dates that
 * drawPoint looks up on every current-month or today cell. Sizes are written in dp and converted
 * to pixels once in the constructor.
 */
package com.norlaro.module.overwork.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;

import com.necer.entity.NDate;
import com.necer.painter.CalendarPainter;
import com.norlaro.module.overwork.R;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

/**
 * 日历绘制：日期数字，选中日的实心圆，今天的空心圆，有加班记录的日期下方画一个圆点。
 */
public class CustomPainter implements CalendarPainter {

    private final Paint mTextPaint;
    private final Paint mCirclePaint;
    private final Paint mPointPaint;
    private final int mTextColor;
    private final int mHintColor;
    private final int mSelectColor;
    private final int mWhiteColor;
    private final int mPointColor;
    private final float mCircleRadius;
    private final float mPointRadius;
    private final float mPointDistance;
    private final float mStrokeWidth;
    /**
     * 有记录的日期
     */
    private final List<LocalDate> mPointList = new ArrayList<>();

    public CustomPainter(Context context) {
        // Pixels per dp; at density 3 the 18 dp circle radius is 54 px and the 15 dp text is 45
        // px.
        float density = context.getResources().getDisplayMetrics().density;
        mTextColor = ContextCompat.getColor(context, R.color.overwork_calendar_text);
        mHintColor = ContextCompat.getColor(context, R.color.overwork_calendar_hint);
        mSelectColor = ContextCompat.getColor(context, R.color.base_colorPrimaryDark);
        mWhiteColor = ContextCompat.getColor(context, R.color.base_colorWhite);
        mPointColor = ContextCompat.getColor(context, R.color.overwork_calendar_point);
        mCircleRadius = 18 * density;
        mPointRadius = 2.5f * density;
        mPointDistance = 12 * density;
        mStrokeWidth = 1 * density;

        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(15 * density);

        // Left without a style here because it draws both the filled selection circle and today's
        // ring, so each use sets its own style.
        mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        mPointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPointPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDrawToday(Canvas canvas, Rect rect, NDate nDate, boolean isSelected) {
        if (isSelected) {
            drawSelectCircle(canvas, rect);
            drawDay(canvas, rect, nDate, mWhiteColor);
        } else {
            // 今天未选中：空心圆
            mCirclePaint.setStyle(Paint.Style.STROKE);
            mCirclePaint.setStrokeWidth(mStrokeWidth);
            mCirclePaint.setColor(mSelectColor);
            canvas.drawCircle(rect.centerX(), rect.centerY(), mCircleRadius, mCirclePaint);
            drawDay(canvas, rect, nDate, mSelectColor);
        }
        // The dot sits 12 dp below centre, inside the 18 dp circle, so it is drawn after the
        // circle to stay on top.
        drawPoint(canvas, rect, nDate, isSelected);
    }

    @Override
    public void onDrawCurrentMonthOrWeek(Canvas canvas, Rect rect, NDate nDate, boolean isSelected) {
        if (isSelected) {
            drawSelectCircle(canvas, rect);
            drawDay(canvas, rect, nDate, mWhiteColor);
        } else {
            drawDay(canvas, rect, nDate, mTextColor);
        }
        drawPoint(canvas, rect, nDate, isSelected);
    }

    @Override
    public void onDrawNotCurrentMonth(Canvas canvas, Rect rect, NDate nDate) {
        // Only a grey number: other-month days get no circle and no dot, even when their date is
        // in the point list.
        drawDay(canvas, rect, nDate, mHintColor);
    }

    @Override
    public void onDrawDisableDate(Canvas canvas, Rect rect, NDate nDate) {
        drawDay(canvas, rect, nDate, mHintColor);
    }

    private void drawSelectCircle(Canvas canvas, Rect rect) {
        mCirclePaint.setStyle(Paint.Style.FILL);
        mCirclePaint.setColor(mSelectColor);
        canvas.drawCircle(rect.centerX(), rect.centerY(), mCircleRadius, mCirclePaint);
    }

    private void drawDay(Canvas canvas, Rect rect, NDate nDate, int color) {
        mTextPaint.setColor(color);
        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        // 文字基线，使数字在格子中垂直居中
        float baseline = rect.centerY() - (fontMetrics.ascent + fontMetrics.descent) / 2;
        canvas.drawText(String.valueOf(nDate.localDate.getDayOfMonth()), rect.centerX(), baseline, mTextPaint);
    }

    /**
     * 有加班记录的日期在数字下方画圆点，选中时圆点为白色
     */
    private void drawPoint(Canvas canvas, Rect rect, NDate nDate, boolean isSelected) {
        if (mPointList.contains(nDate.localDate)) {
            mPointPaint.setColor(isSelected ? mWhiteColor : mPointColor);
            canvas.drawCircle(rect.centerX(), rect.centerY() + mPointDistance, mPointRadius, mPointPaint);
        }
    }

    /**
     * 设置有记录的日期
     *
     * @param pointList 日期，格式 yyyy-MM-dd
     */
    public void setPointList(List<String> pointList) {
        // Old dates are dropped first, so an empty list removes every dot; nothing is redrawn
        // here, so new dots show on the next draw.
        mPointList.clear();
        for (int i = 0; i < pointList.size(); i++) {
            try {
                mPointList.add(new LocalDate(pointList.get(i)));
            } catch (Exception e) {
                // 格式不对的日期不画点
            }
        }
    }
}
