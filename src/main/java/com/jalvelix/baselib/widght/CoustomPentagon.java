/*
 * Draws the stroked outline of a regular polygon or star whose outer points lie on a circle of
 * radius ext around (ext, ext). onDraw always asks for a six-pointed star with ext equal to half
 * the width. drawLine shifts and rotates the canvas, builds one path through outer points spaced
 * 360 / count degrees apart, adds an inner point between each pair when drawing a star, and undoes
 * the transform afterwards.
 */
package com.jalvelix.baselib.widght;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.jalvelix.baselib.R;

public class CoustomPentagon extends View {
    public CoustomPentagon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint p = new Paint();
        p.setAntiAlias(true); // 设置画笔的是否抗锯齿
        p.setFilterBitmap(true); // 设置位图过滤
        p.setDither(true); // 设置画笔的是否抖动

        canvas.drawARGB(0, 0, 0, 0);

        Path path = new Path();
        drawLine(canvas, null, Color.BLACK, getWidth()/2,6,true);
    }

    /**
     * 画直线
     */
    private void drawLine(Canvas canvas, Paint pt, int color, float ext,int count,boolean isStar) {
        canvas.translate(ext, ext);
        // Fewer than three points make no shape; both branches undo the translation and return
        // without drawing.
        if (!isStar && count<3){
            canvas.translate(-ext, -ext);
            return;
        }else if (isStar && count<3){
            canvas.translate(-ext, -ext);
            return;
        }
        // The 90 degree turn moves the first outer point, at angle 0, from the right of the center
        // to straight below it.
        canvas.rotate(90);
        Paint p;
        if (pt == null) {
            p = new Paint();
        } else {
            p = pt;
            p.reset(); // 重置
        }
        Path path = new Path();
        p.setColor(color);
        // This resource color is set last, so it is the one drawn rather than the color argument.
        p.setColor(getResources().getColor(R.color.color_99));
        p.setAntiAlias(true); // 设置画笔的锯齿效果
        float y =0;
        // y is the inner radius of the star. For six points x = 60, z = 30 and m = 30, giving
        // (0.866 - 0.5 * 0.577) * ext, about 0.577 * ext; for seven, x = 51, z = 12 and m = 143,
        // giving 0.208 / 0.602 * ext, about 0.345 * ext.
        if (count==5){
            y = getWidth()/4;
        }else {
           if (count%2==0){
               int x = 360/count;
               int z = x/2;
               float cos = cos(z);
               float sin = sin(z);
               int m = 90-x;
               y =( cos - sin*sin(m)/cos(m))*ext;
           }else {
               int x = 360/count;
               int z = x/4;
               int m = 180-x/2-z;
               y = sin(z)*ext/sin(m);
           }
        }
        for (int i = 0; i < count; i++) {
            if (i == 0) {
                // Angles use integer division, so with seven points the steps are 51 degrees and
                // the last outer point sits at 306.
                int angle = 360 / count * i;
                path.moveTo(cos(angle) * ext, sin(angle) * ext);
            } else {
                int angle = 360 / count * i;
                path.lineTo(cos(angle) * ext, sin(angle) * ext);
            }
            if (isStar){
                // Each inner point lies halfway between outer point i and the next; after the last
                // one, close joins the path back to the first outer point.
                int z =360/count;
                int angle = z * i + z/2;
                path.lineTo(cos(angle) * y, sin(angle) * y);
            }
        }
        path.close();
        p.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, p);
        canvas.drawPath(path, p);
        // The rotation is undone before the translation, reversing the order they were applied, so
        // the canvas is left as it was found.
        canvas.rotate(-90);
        canvas.translate(-ext, -ext);
    }


    /**
     * Takes whole degrees and converts them to radians.
     */
    float sin(int jiaodu) {
        return (float) Math.sin(jiaodu * Math.PI / 180);
    }
    float cos(int jiaodu) {
        return (float) Math.cos(jiaodu * Math.PI / 180);
    }
}
