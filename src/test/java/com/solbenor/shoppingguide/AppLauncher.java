/*
 * Reads stubs/server/data.json as UTF-8, serves it through startServer and brings up
 * IndexActivity. It then lets the activity settle for about three seconds before printing its
 * shown texts and saving a picture of the whole window.
 */
package com.solbenor.shoppingguide;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.solbenor.shoppingguide.page.index.aindex.IndexActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The start (mvn -B -Prun test): the app under Robolectric, its host, against the API stand-in
 * serving stubs/server/data.json. Prints the texts on screen and writes target/app.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher extends AppTestCase {
    @Test
    public void run() throws Exception {
        startServer(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), "UTF-8"));
        IndexActivity activity = start(IndexActivity.class, null);
        View screen = activity.getWindow().getDecorView();
        // waitFor with a condition that always holds returns after one idle, so this loop idles
        // the main looper every 50 ms for three seconds and lets answers from other threads reach
        // the screen.
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            waitFor(() -> true);
            Thread.sleep(50);
        }
        System.out.println("On screen: " + texts(screen));
        // The bitmap takes the decor view's laid-out size, and native graphics mode makes draw
        // produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/app.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote target/app.png");
    }
}
