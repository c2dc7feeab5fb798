package devtools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * Starts the app under Robolectric for a person to look at: BaseApp (Robolectric creates the
 * manifest's application first, as Android does), then the launcher activity of AndroidManifest.xml
 * (or -Dapp.activity=...), and writes NN-name.txt (the view tree) and, where Robolectric's native
 * graphics load (tools/run-app.sh asks for them on x86_64), NN-name.png into -Dapp.out
 * (default target/app-run). Not a test: surefire skips it (the name does not end in Test).
 *
 * -Dapp.steps=comma-separated steps, each one of:
 *   click:ID        performClick() on the view with that id name (click:desc:TEXT finds it by its content description,
 *                   click:text:TEXT by the text it shows, tapping the clickable view that holds it)
 *   click:ID[N]     performClick() on child N of that view (a RecyclerView row, say)
 *   type:ID:TEXT    set the text of the EditText with that id name
 *   editor:ID       fire that EditText's IME search action (the keyboard's search key)
 *   swipe:ID        the innermost ViewPager2 with that id on the screen pages to its next item, as a swipe does
 *   back            press back
 *   allow / deny    answer the permission the activity asked for, as a user would
 *   wait:MS         let MS milliseconds pass (the main looper's clock, and real time for I/O)
 *   restart         start the launcher again in the same process (a second start)
 *   background      send the app to the background (its screens paused and stopped)
 *   broadcast:ACTION  send a system broadcast (e.g. android.intent.action.USER_PRESENT)
 *   tapnotice       tap the newest notification the app posted
 *   shot[:NAME]     write a view tree (and a screenshot)
 * When the activity starts another one, the run continues in the new one; when it finishes, it is
 * paused, stopped and destroyed and the run goes back to the one below. A final shot is always taken.
 * While a dialog shows, click and back act on it first, and shots dump its window after the activity's.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRunner {
    private File out;
    private final java.util.Map<Activity, org.robolectric.android.controller.ActivityController<? extends Activity>> controllers = new java.util.LinkedHashMap<>();
    private int shots;

    @Test
    public void run() throws Exception {
        out = new File(System.getProperty("app.out", "target/app-run"));
        out.mkdirs();
        RuntimeEnvironment.setQualifiers(System.getProperty("app.qualifiers", "w360dp-h640dp-xhdpi"));
        Context context = RuntimeEnvironment.getApplication();
        String name = System.getProperty("app.activity", "");
        Intent intent = name.isEmpty()
                ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                : new Intent().setClassName(context, name);
        if (intent == null) throw new IllegalStateException("no launcher activity in AndroidManifest.xml");
        Activity activity = start(intent);
        shot(activity, "launch");
        Intent launcher = intent;
        boolean lastWasShot = true;
        for (String step : System.getProperty("app.steps", "").split(",")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            lastWasShot = false;
            if (step.startsWith("click:")) {
                find(activity, step.substring(6)).performClick();
                idle();
            } else if (step.startsWith("type:")) {
                String[] parts = step.split(":", 3);
                ((TextView) find(activity, parts[1])).setText(parts[2]);
                idle();
            } else if (step.startsWith("editor:")) {
                ((TextView) find(activity, step.substring(7))).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
                idle();
            } else if (step.startsWith("swipe:")) {
                androidx.viewpager2.widget.ViewPager2 pager = pager(activity.getWindow().getDecorView(),
                        activity.getResources().getIdentifier(step.substring(6), "id", activity.getPackageName()));
                if (pager == null) throw new IllegalArgumentException("no pager on the screen with id " + step.substring(6));
                // a finger's drag over most of a page, let go: the pager settles on the next page
                pager.beginFakeDrag();
                pager.fakeDragBy(-0.6f * (pager.getOrientation() == androidx.viewpager2.widget.ViewPager2.ORIENTATION_VERTICAL ? pager.getHeight() : pager.getWidth()));
                pager.endFakeDrag();
                idle();
            } else if (step.equals("back")) {
                java.util.List<android.app.Dialog> dialogs = dialogs();
                if (dialogs.isEmpty()) activity.onBackPressed();
                else dialogs.get(dialogs.size() - 1).onBackPressed();
                idle();
            } else if (step.equals("allow") || step.equals("deny")) {
                answerPermission(activity, step.equals("allow"));
            } else if (step.startsWith("wait:")) {
                long left = Long.parseLong(step.substring(5));
                for (; left > 0; left -= 100) {
                    Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(Math.min(100, left)));
                    Thread.sleep(10);
                }
                idle();
            } else if (step.equals("restart")) {
                activity = start(launcher);
            } else if (step.equals("background")) {
                // Home: every screen of the app that is still up stops.
                for (org.robolectric.android.controller.ActivityController<? extends Activity> c : controllers.values()) {
                    c.pause().stop();
                }
                idle();
            } else if (step.startsWith("broadcast:")) {
                activity.getApplication().sendBroadcast(new Intent(step.substring(10)));
                for (int i = 0; i < 30; i++) { Thread.sleep(50); idle(); }
                for (android.app.Notification n : Shadows.shadowOf((android.app.NotificationManager)
                        activity.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
                    System.out.println("[app] notification on " + n.getChannelId() + ": \""
                            + Shadows.shadowOf(n).getContentTitle() + "\" / \"" + Shadows.shadowOf(n).getContentText() + "\"");
                }
            } else if (step.equals("tapnotice")) {
                java.util.List<android.app.Notification> all = Shadows.shadowOf((android.app.NotificationManager)
                        activity.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
                if (all.isEmpty()) throw new IllegalStateException("no notification to tap");
                activity = start(Shadows.shadowOf(all.get(all.size() - 1).contentIntent).getSavedIntent());
            } else if (step.startsWith("shot")) {
                shot(activity, step.contains(":") ? step.substring(5) : "step");
                lastWasShot = true;
            } else {
                throw new IllegalArgumentException("unknown step " + step);
            }
            giveSurfaces(activity.getWindow().getDecorView());
            for (Intent next; (next = Shadows.shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (next.getComponent() == null) {
                    System.out.println("[app] asked another app to handle " + next);
                    continue;
                }
                activity = start(next);
            }
            for (Activity a : new java.util.ArrayList<>(controllers.keySet())) {
                if (!a.isFinishing()) continue;
                org.robolectric.android.controller.ActivityController<? extends Activity> c = controllers.remove(a);
                boolean stopped = a instanceof androidx.lifecycle.LifecycleOwner && !((androidx.lifecycle.LifecycleOwner) a)
                        .getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED); // after background
                (stopped ? c : c.pause().stop()).destroy();
            }
            if (!controllers.containsKey(activity) && !controllers.isEmpty()) {
                for (Activity a : controllers.keySet()) activity = a;
                System.out.println("[app] back in " + activity.getClass().getName());
            }
            idle();
        }
        if (!lastWasShot) shot(activity, "end");
    }

    private final java.util.Set<android.view.TextureView> surfaced = java.util.Collections.newSetFromMap(new java.util.WeakHashMap<>());

    /** Robolectric draws no hardware layer, so a shown TextureView gets its surface here, once, as a device would. */
    private void giveSurfaces(View v) {
        if (v instanceof android.view.TextureView && v.isShown() && surfaced.add((android.view.TextureView) v)) {
            android.view.TextureView.SurfaceTextureListener l = ((android.view.TextureView) v).getSurfaceTextureListener();
            if (l != null) l.onSurfaceTextureAvailable(new android.graphics.SurfaceTexture(0), v.getWidth(), v.getHeight());
            idle();
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) giveSurfaces(((ViewGroup) v).getChildAt(i));
    }

    private Activity start(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        org.robolectric.android.controller.ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(cls, intent).setup();
        Activity a = controller.get();
        controllers.put(a, controller);
        idle();
        System.out.println("[app] started " + cls.getName());
        return a;
    }

    /** Answers the activity's last permission request, as a user tapping Allow or Deny. */
    private static void answerPermission(Activity a, boolean allow) {
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request =
                Shadows.shadowOf(a).getLastRequestedPermission();
        if (request == null) throw new IllegalStateException("no permission was asked for");
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, allow ? 0 : -1);
        if (allow) Shadows.shadowOf(a.getApplication()).grantPermissions(request.requestedPermissions);
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle();
    }

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** The dialogs showing now, oldest first. */
    private static java.util.List<android.app.Dialog> dialogs() {
        java.util.List<android.app.Dialog> showing = new java.util.ArrayList<>();
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && !ownerFinished(d)) showing.add(d);
        }
        return showing;
    }

    /** Whether the activity a dialog shows in has finished: its windows go with it. */
    private static boolean ownerFinished(android.app.Dialog d) {
        Context c = d.getContext();
        while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) c = ((android.content.ContextWrapper) c).getBaseContext();
        return c instanceof Activity && ((Activity) c).isFinishing();
    }

    /** The innermost ViewPager2 with that id that shows on the screen. */
    private static androidx.viewpager2.widget.ViewPager2 pager(View v, int id) {
        if (!v.isShown() || !v.getGlobalVisibleRect(new android.graphics.Rect())) return null;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            androidx.viewpager2.widget.ViewPager2 inner = pager(((ViewGroup) v).getChildAt(i), id);
            if (inner != null) return inner;
        }
        return v.getId() == id && v instanceof androidx.viewpager2.widget.ViewPager2 ? (androidx.viewpager2.widget.ViewPager2) v : null;
    }

    private static View find(Activity a, String spec) {
        java.util.List<View> roots = new java.util.ArrayList<>();
        for (android.app.Dialog d : dialogs()) roots.add(0, d.getWindow().getDecorView());
        roots.add(a.getWindow().getDecorView());
        if (spec.startsWith("desc:") || spec.startsWith("text:")) {
            int by = spec.startsWith("desc:") ? View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION : View.FIND_VIEWS_WITH_TEXT;
            for (View root : roots) { // the topmost window first, and in it the last drawn (an ad over the screen)
                java.util.ArrayList<View> found = new java.util.ArrayList<>();
                root.findViewsWithText(found, spec.substring(5), by);
                if (found.isEmpty()) continue;
                View v = found.get(found.size() - 1);
                // a tap lands on the clickable view that holds the text
                while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
                return v;
            }
            throw new IllegalArgumentException("no view showing " + spec);
        }
        if (spec.startsWith("class:")) { // a view that has no id, text or description (widget.CollectButton)
            for (View root : roots) {
                View v = ofClass(root, spec.substring(6));
                if (v != null) return v;
            }
            throw new IllegalArgumentException("no view of class " + spec.substring(6));
        }
        int index = -1;
        String idName = spec;
        if (spec.endsWith("]")) {
            index = Integer.parseInt(spec.substring(spec.indexOf('[') + 1, spec.length() - 1));
            idName = spec.substring(0, spec.indexOf('['));
        }
        int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
        View v = null;
        for (int i = 0; id != 0 && v == null && i < roots.size(); i++) v = roots.get(i).findViewById(id);
        if (v == null) throw new IllegalArgumentException("no view with id " + idName);
        return index < 0 ? v : ((ViewGroup) v).getChildAt(index);
    }

    private static View ofClass(View v, String simpleName) {
        if (!v.isShown()) return null;
        if (v.getClass().getSimpleName().equals(simpleName)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = ofClass(((ViewGroup) v).getChildAt(i), simpleName);
            if (found != null) return found;
        }
        return null;
    }

    private void shot(Activity a, String name) throws Exception {
        idle();
        View root = a.getWindow().getDecorView();
        int w = root.getWidth(), h = root.getHeight();
        if (w == 0 || h == 0) {
            w = a.getResources().getDisplayMetrics().widthPixels;
            h = a.getResources().getDisplayMetrics().heightPixels;
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, w, h);
        }
        String base = String.format("%02d-%s", ++shots, name);
        File png = new File(out, base + ".png");
        if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            int[] pixels = new int[w * h];
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
            BufferedImage drawn = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
            drawn.setRGB(0, 0, w, h, pixels, 0, w);
            // a software draw leaves a TextureView's area transparent (a hole, where a device shows the video
            // surface; with no frame drawn, black): the shot is laid on black
            BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = image.createGraphics();
            g.drawImage(drawn, 0, 0, null);
            g.dispose();
            ImageIO.write(image, "png", png);
        }
        File txt = new File(out, base + ".txt");
        try (PrintWriter pw = new PrintWriter(txt, StandardCharsets.UTF_8)) {
            pw.println(a.getClass().getName() + "  " + w + "x" + h + "  " + RuntimeEnvironment.getQualifiers());
            dump(root, 0, pw);
            for (android.app.Dialog d : dialogs()) {
                pw.println("--- dialog " + d.getClass().getName());
                dump(d.getWindow().getDecorView(), 0, pw);
            }
        }
        System.out.println("[app] wrote " + txt + (png.exists() ? " and " + png.getName() : ""));
    }

    private static void dump(View v, int depth, PrintWriter pw) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < depth; i++) sb.append("  ");
        sb.append(v.getClass().getName());
        int id = v.getId();
        if (id != View.NO_ID) {
            String idName = "0x" + Integer.toHexString(id); // generated ids (View.generateViewId) have no name
            if ((id >>> 24) != 0) {
                try {
                    idName = v.getResources().getResourceEntryName(id);
                } catch (RuntimeException ignored) {
                    // not a resource id
                }
            }
            sb.append(" #").append(idName);
        }
        int[] loc = new int[2];
        v.getLocationInWindow(loc);
        sb.append(" [").append(loc[0]).append(',').append(loc[1]).append(' ')
                .append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        if (v.getVisibility() != View.VISIBLE) sb.append(v.getVisibility() == View.GONE ? " GONE" : " INVISIBLE");
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) sb.append(" text=\"").append(t).append('"');
        }
        if (v.getContentDescription() != null) sb.append(" desc=\"").append(v.getContentDescription()).append('"');
        try { // progress bars and seek bars: where playback stands
            Object progress = v.getClass().getMethod("getProgress").invoke(v);
            sb.append(" progress=").append(progress);
        } catch (ReflectiveOperationException ignored) {
            // not a progress view
        }
        if (v.hasOnClickListeners()) sb.append(" clickable");
        pw.println(sb);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1, pw);
        }
    }
}
