/*
 * Launches the app the way the launcher would, follows each activity it starts until one stays
 * open, then prints the visible texts of the final screen and of any showing dialog and saves a
 * drawing of the screen as a PNG. The walk relies on getNextStartedActivity returning each started
 * intent once, and on settle() giving the main looper and threads answering the server time
 * between steps. Native graphics mode lets root.draw paint real pixels into the bitmap.
 */
package run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import server.StandInServer;
import testsupport.TestServer;

/**
 * The README's run command (not part of the test suite): starts the server stand-in, launches the
 * app as Android would (Application, then the launcher activity from the manifest), follows it to
 * the main page, prints what the screen shows and writes target/app-main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    @Test
    public void run() throws Exception {
        StandInServer server = TestServer.get();
        System.out.println("server stand-in: " + server.url());
        Application app = RuntimeEnvironment.getApplication();
        // Permissions are granted before launch, so the app runs as if the user had already
        // allowed them.
        shadowOf(app).grantPermissions("android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_PHONE_STATE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        // The launch intent names the manifest's launcher activity, the first screen started.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = start(launch);
        // At most 50 steps: a pending intent opens the next screen; with none pending, the walk
        // stops once the current screen is not finishing, while a finishing screen gets another
        // settle round in case it starts something.
        for (int i = 0; i < 50; i++) {
            settle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null) {
                if (!screen.isFinishing()) break;
                continue;
            }
            screen = start(next);
        }
        settle();
        System.out.println("screen: " + screen.getClass().getName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("--- dialog ---");
            printTexts(dialog.getWindow().getDecorView());
        }
        System.out.println("--- page ---");
        View root = screen.getWindow().getDecorView();
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The run.png system property overrides the output path; the default is relative to the
        // working directory.
        File png = new File(System.getProperty("run.png", "target/app-main.png"));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + png.getAbsolutePath());
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // The component's class is loaded and checked with asSubclass, which throws if it is not
        // an Activity; setup() then runs it through its lifecycle until it is visible.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("start: " + type.getName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lets the main thread and the answers of the server stand-in (on io threads) settle. */
    private static void settle() throws InterruptedException {
        // Twenty rounds of 50 ms give about one second; each round runs whatever the main looper
        // has been handed in the meantime, including callbacks posted from other threads.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    private static void printTexts(View view) {
        // Hidden views are skipped with all their children; TextView subclasses such as buttons
        // are printed as well.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) System.out.println("  " + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
