/*
 * Both methods load a URL through Glide into a ViewTarget subclass whose callback sets the result
 * on the view, with no placeholder or error image set. The rounded variant loads a plain bitmap
 * and rounds it in that callback each time one is delivered.
 */
package com.solbenor.shoppingguide.util.picload;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;
import com.solbenor.shoppingguide.util.picload.glide.GlideRoundTransform;

/**
 * Loads images from their URLs into image views. Requests go to Glide's application-wide manager:
 * tying them to an activity takes fragment transactions, which this app's FragmentManager does not
 * have.
 */
public class ImageLoader {
    public static void load(Context context, String url, ImageView imageView) {
        // The caller's context is used only for its application context; the image view itself is
        // the target the request delivers to.
        Glide.with(context.getApplicationContext()).load(url).into(new ViewTarget<ImageView, GlideDrawable>(imageView) {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                view.setImageDrawable(resource);
            }
        });
    }

    public static void loadRoundedImage(final Context context, final int radius, final int margin,
                                        final GlideRoundTransform.CornerType cornerType, String url, ImageView imageView) {
        // asBitmap makes Glide deliver a Bitmap instead of a GlideDrawable, so the callback has
        // something GlideRoundTransform can draw from.
        Glide.with(context.getApplicationContext()).load(url).asBitmap().into(new ViewTarget<ImageView, Bitmap>(imageView) {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> animation) {
                // A new GlideRoundTransform is built for every delivered bitmap, and its canvas
                // treats radius and margin as pixels.
                view.setImageBitmap(new GlideRoundTransform(context, radius, margin, cornerType).transform(resource));
            }
        });
    }
}
