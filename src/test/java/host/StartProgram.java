package host;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

/**
 * The host's part of the README's start commands: starts the local server, launches a program's
 * launcher activity in Robolectric with the program's own Application class, prints what the screen
 * shows and writes a PNG of it under target/. Run only when named: see README.md.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

    @Test
    @Config(application = com.pelmetor.degen.MyApplication.class, qualifiers = "w360dp-h720dp-xxhdpi")
    public void programA() throws Exception {
        show("A", Robolectric.buildActivity(com.pelmetor.degen.UndoActivity.class).setup().get());
    }

    /**
     * Program B started twice, as a user would: the launch screen with its protocol dialog (first run),
     * then, after agreeing, the main frame that the launch flow opens, with the server's tabs.
     */
    @Test
    @Config(application = com.wp.host.application.YourApplication.class, qualifiers = "w360dp-h720dp-xxhdpi")
    public void programB() throws Exception {
        localserver.LocalServer.startOnce();
        // the splash video (a raw resource) plays for a second in Robolectric's media player
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        show("B", Robolectric.buildActivity(com.wp.host.module.launch.LaunchActivity.class).setup().get());
        Dialog protocol = ShadowDialog.getLatestDialog();
        if (protocol == null || !protocol.isShowing()) {
            return;
        }
        protocol.findViewById(com.wp.host.R.id.agree).performClick();
        // the splash ends when the ad stand-in has no ad (at the latest at its 15 s timeout)
        idleMainLooper(16, TimeUnit.SECONDS);
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null
                    && next.getComponent().getClassName().equals(com.wp.host.module.main.MainActivity.class.getName())) {
                ActivityController<com.wp.host.module.main.MainActivity> controller =
                        Robolectric.buildActivity(com.wp.host.module.main.MainActivity.class, next).create();
                Activity main = controller.get();
                com.wp.host.module.main.view.MainTabView tabs = main.findViewById(com.wp.host.R.id.tab_view);
                // a crash stops the frame; what it showed up to there is printed (EventBus2's hidden
                // event names are one name, so the launch flow's Int posts reach the frame's String
                // observers when it starts; hidden colour strings fail to parse when its lists bind)
                runs("B-main", () -> controller.start().postCreate(null).resume());
                runs("B-main", () -> {
                    controller.visible();
                    for (int i = 0; i < 100 && tabs.getTabCount() == 0; i++) {
                        idleMainLooper();
                        Thread.sleep(50);
                    }
                    settle();
                });
                render("B-main", main);
                return;
            }
        }
        System.out.println("== program B: agreeing opened no main frame");
    }

    interface Step {
        void run() throws Exception;
    }

    /** Runs a step of the program; on a crash prints it (and the program's frame it came from). */
    static void runs(String program, Step step) throws Exception {
        try {
            step.run();
        } catch (RuntimeException e) {
            System.out.println("== program " + program + " crashed: " + e);
            for (StackTraceElement at : e.getStackTrace()) {
                if (!at.getClassName().matches("(android|androidx|java|org\\.robolectric)\\..*")) {
                    System.out.println("     at " + at);
                    break;
                }
            }
        }
    }

    static void show(String program, Activity activity) throws Exception {
        localserver.LocalServer.startOnce();
        settle();
        render(program, activity);
    }

    static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            idleMainLooper();
            Thread.sleep(50);
        }
    }

    static void render(String program, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("== program " + program + ": " + activity.getClass().getName());
        print(root, "  ");
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog " + dialog.getClass().getName());
            print(dialog.getWindow().getDecorView(), "  ");
        }
        File png = new File("target/program-" + program + ".png");
        png.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialog != null && dialog.isShowing()) {
            View d = dialog.getWindow().getDecorView();
            canvas.drawColor(Color.argb(96, 0, 0, 0));
            canvas.save();
            canvas.translate((root.getWidth() - d.getWidth()) / 2f, (root.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screen written to " + png.getAbsolutePath());
    }

    static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        if (view.getId() != View.NO_ID && (view.getId() >>> 24) != 0) {
            try {
                id = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException ignored) {
                // an id of no resource
            }
        }
        String text = view instanceof TextView && ((TextView) view).getText().length() > 0
                ? " \"" + ((TextView) view).getText() + "\"" : "";
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + id + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
