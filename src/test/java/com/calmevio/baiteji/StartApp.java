package com.calmevio.baiteji;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmevio.baiteji.activity.ShowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import backend.Backend;

/**
 * The README's start command, not one of the tests: mvn test -Dtest=StartApp [-Dport=8080].
 * Starts the backend stand-in on this machine, opens the launcher screen (ShowActivity) under
 * Robolectric, prints the texts on screen and saves a picture of it as target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Backend backend = Backend.start(Integer.getInteger("port", 8080));
        System.setProperty("baiteji.url", backend.base());
        System.out.println("Backend stand-in on " + backend.base());
        View screen = Robolectric.setupActivity(ShowActivity.class).getWindow().getDecorView();
        // the city label shows once the location's region lookup has answered, then that city's rows
        TestSupport.waitFor(() -> ((TextView) screen.findViewById(R.id.Fragment1_Address_Text)).length() > 0
                && ((RecyclerView) screen.findViewById(R.id.LocalSpecialty_XRecycler)).getAdapter().getItemCount() > 0);
        TestSupport.settle();
        System.out.println("The first screen shows:");
        print(screen);
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getAbsolutePath());
        backend.stop();
    }

    private static void print(View view) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
