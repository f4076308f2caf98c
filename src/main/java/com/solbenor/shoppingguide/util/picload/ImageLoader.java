package com.solbenor.shoppingguide.util.picload;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.f.a.c_2;
import com.bumptech.glide.f.b.k;
import com.bumptech.glide.i;
import com.bumptech.glide.load.resource.a.b_2;
import com.solbenor.shoppingguide.util.picload.glide.GlideRoundTransform;

/**
 * Loads images from their URLs into image views.
 */
public class ImageLoader {
    public static void load(Context context, String url, ImageView imageView) {
        i.b(context).a(url).a(new k<ImageView, b_2>(imageView) {
            @Override
            public void a(b_2 resource, c_2<? super b_2> transition) {
                a.setImageDrawable(resource);
            }
        });
    }

    public static void loadRoundedImage(final Context context, final int radius, final int margin,
                                        final GlideRoundTransform.CornerType cornerType, String url, ImageView imageView) {
        i.b(context).a(url).a(new k<ImageView, b_2>(imageView) {
            @Override
            public void a(b_2 resource, c_2<? super b_2> transition) {
                a.setImageBitmap(new GlideRoundTransform(context, radius, margin, cornerType).transform(resource.getBitmap()));
            }
        });
    }
}
