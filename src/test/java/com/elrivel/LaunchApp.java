/*
 * main runs the nested Session class through JUnitCore, so the app starts inside Robolectric's
 * sandbox, prints each failure's trace and exits with 0 on success, 1 otherwise. Session starts
 * the Backend, reaches MainActivity through AppStart.toMain, lets 3 s pass, prints the activity's
 * class and the tree of its visible views, then renders the decor view into target/app-screen.png.
 * Native graphics mode draws real pixels, and the qualifiers fix the screen at 360×640 dp at xhdpi
 * (2×), an image of 720×1280 pixels.
 */
package com.elrivel;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import testsupport.AppStart;
import testsupport.Wait;

/**
 * The README's start command: runs the app under Robolectric with the backend stand-in on
 * loopback, from the manifest's launcher into MainActivity, prints the activity and its visible
 * view tree, and writes the screen to target/app-screen.png.
 */
public final class LaunchApp {

    public static void main(String[] args) {
        // Going through JUnitCore lets RobolectricTestRunner set up its Android environment, which
        // it only does for test classes.
        Result result = new JUnitCore().run(Session.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** One run of the app inside Robolectric. */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class Session {

        @Test
        public void run() throws IOException {
            backend.Backend server = backend.Backend.start();
            System.out.println("backend stand-in: " + server.url());
            Activity main = AppStart.toMain().get();
            // 3 seconds let start-up work settle before the tree is printed.
            Wait.pass(3000);
            View decor = main.getWindow().getDecorView();
            System.out.println("current activity: " + main.getClass().getName());
            print(decor, main.getResources(), "");
            File png = new File("target/app-screen.png");
            write(decor, png);
            System.out.println("screen: " + png.getAbsolutePath());
        }

        private static void print(View view, Resources res, String indent) {
            // A view that is not VISIBLE, or has no on-screen area, is skipped along with its
            // whole subtree.
            if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
                return;
            }
            StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
            if (view.getId() != View.NO_ID) {
                try {
                    line.append(" #").append(res.getResourceEntryName(view.getId()));
                } catch (Resources.NotFoundException e) {
                    // Ids with no entry name in the resources print as raw numbers.
                    line.append(" #").append(view.getId());
                }
            }
            // Only non-empty text is shown, quoted.
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                line.append(" \"").append(((TextView) view).getText()).append('"');
            }
            System.out.println(line);
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    // Each level nests two more spaces of indent.
                    print(group.getChildAt(i), res, indent + "  ");
                }
            }
        }

        private static void write(View decor, File png) throws IOException {
            // Display size comes from the qualifiers: 720 × 1280 pixels.
            int width = decor.getResources().getDisplayMetrics().widthPixels;
            int height = decor.getResources().getDisplayMetrics().heightPixels;
            // Measuring and laying out with EXACTLY specs makes the decor fill the whole bitmap
            // whatever its earlier layout was.
            decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, width, height);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            // The mkdirs result is ignored; if the folder still cannot be made, FileOutputStream
            // throws.
            png.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so Android ignores the quality value 100.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }
}
