/*
 * Draws the source image into a new bitmap of the same size as a rounded rectangle, with the image
 * as the paint's shader, so pixels outside the rectangle stay transparent.
 */
package com.solbenor.shoppingguide.util.picload.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

/**
 * Rounds the corners of a loaded image, inset by the margin.
 */
public class GlideRoundTransform {
    public enum CornerType {
        ALL
    }

    private final int radius;
    private final int margin;
    private final CornerType cornerType;

    public GlideRoundTransform(Context context, int radius, int margin, CornerType cornerType) {
        this.radius = radius;
        this.margin = margin;
        this.cornerType = cornerType;
    }

    public Bitmap transform(Bitmap source) {
        // A freshly created ARGB_8888 bitmap starts fully transparent, which leaves the corners
        // and the margin see-through.
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // The shader has no matrix, so the image is not scaled: a 200×100 source with margin 10
        // keeps pixels (10,10) to (190,90) and clips the rest.
        RectF rect = new RectF(margin, margin, source.getWidth() - margin, source.getHeight() - margin);
        // Drawing happens only for CornerType.ALL, which is the enum's single value.
        if (cornerType == CornerType.ALL) {
            new Canvas(result).drawRoundRect(rect, radius, radius, paint);
        }
        return result;
    }
}
