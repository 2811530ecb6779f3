package com.brivavik.zhiyuanxing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.brivavik.zhiyuanxing.ui.activity.FirstAct;
import com.brivavik.zhiyuanxing.ui.activity.GuideAct;
import com.brivavik.zhiyuanxing.ui.activity.WelcomeAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start command (README): `mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false`.
 * Robolectric hosts the app against the backend stand-in: WelcomeAct starts as the launcher starts it, the splash
 * routes, and a new user taps through the guide to FirstAct. Each screen's class and texts are printed and its
 * picture is written to target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppRobolectric {

    private int screens;

    @Test
    public void start() throws Exception {
        WelcomeAct welcome = launchFromLauncher();
        ImageView picture = welcome.findViewById(R.id.img_bg);
        pumpUntil(() -> picture.getDrawable() != null);
        show(welcome, "", welcome.getWindow().getDecorView());
        ShadowLooper.idleMainLooper(2250, MILLISECONDS);
        Intent next = shadowOf(welcome).getNextStartedActivity();
        Activity routed = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        if (!(routed instanceof GuideAct)) {
            show(routed, "", routed.getWindow().getDecorView());
            return;
        }
        ViewPager pager = routed.findViewById(R.id.viewpager_guide);
        for (int page = 0; page < pager.getAdapter().getCount(); page++) {
            pager.setCurrentItem(page, false);
            pump(300);
            View shown = null; // the page on screen (its neighbours are built too)
            for (int i = 0; i < pager.getChildCount(); i++) {
                if (pager.getChildAt(i).getLeft() == pager.getScrollX()) shown = pager.getChildAt(i);
            }
            show(routed, "-page" + (page + 1), shown);
        }
        ArrayList<View> start = new ArrayList<>();
        pager.findViewsWithText(start, "开始", View.FIND_VIEWS_WITH_TEXT);
        start.removeIf(v -> v.getVisibility() != View.VISIBLE);
        start.get(0).performClick();
        FirstAct first = follow(routed, FirstAct.class);
        show(first, "", first.getWindow().getDecorView());
    }

    /** Prints the screen's class and the texts in {@code shown}; writes target/screens/NN-Class.png at the display's size. */
    private void show(Activity activity, String suffix, View shown) throws IOException {
        View decor = activity.getWindow().getDecorView();
        String name = String.format("%02d-%s%s", ++screens, activity.getClass().getSimpleName(), suffix);
        // System.err: the base tees System.out byte by byte, which splits the UTF-8 of Chinese texts in surefire's log
        System.err.println(name + ": " + texts(shown));
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getRealSize(size);
        decor.measure(View.MeasureSpec.makeMeasureSpec(size.x, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(size.y, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, size.x, size.y);
        Bitmap bitmap = Bitmap.createBitmap(size.x, size.y, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
