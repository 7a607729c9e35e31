/*
 * Drives the real app by hand under Robolectric. run finds the launcher activity through the
 * package manager, sets it up, then reads standard input one line at a time. After each line the
 * main looper is idled, so posted work such as bridge callbacks and dialogs runs before the next
 * line. End of input pauses, stops and destroys the activity. The other example programs reuse
 * runUnderRobolectric and args.
 */
package demo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The host's part for a run by hand: starts the app under Robolectric from its launcher intent, then
 * takes the game's calls from standard input, one a line: "method argument" calls that JSBridge
 * method as the game's JS does; "back" presses the back key and "ok" confirms the dialog shown.
 */
@RunWith(RobolectricTestRunner.class)
public class GameHost {

    public static void main(String[] args) {
        runUnderRobolectric(GameHost.class, args);
    }

    /**
     * Runs a program's @Test under Robolectric, which loads it anew: its command-line arguments
     * reach it through args(). Robolectric's main thread keeps the JVM alive, hence the exit.
     */
    public static void runUnderRobolectric(Class<?> program, String[] args) {
        // Joins with newlines so args() can split them back; an argument that itself holds a
        // newline comes back as two.
        System.setProperty("program.args", String.join("\n", args));
        Result result = JUnitCore.runClasses(program);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // Exit code 0 only if every test passed, otherwise 1.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    public static String[] args() {
        String args = System.getProperty("program.args", "");
        // An empty property means no arguments rather than one empty argument, which is what
        // splitting "" would give.
        return args.isEmpty() ? new String[0] : args.split("\n");
    }

    @Test
    public void run() throws Exception {
        // Sends Robolectric's log output, including the app's Log calls, to standard out so the
        // run can be followed.
        ShadowLog.stream = System.out;
        Context app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            // Splits at the first space only, so the argument may hold spaces; for example,
            // "setTips [1, 2]" gives method setTips and argument "[1, 2]".
            String[] call = line.trim().split(" ", 2);
            System.out.println("> " + line.trim());
            if (call[0].equals("back")) {
                // Sends both a down and an up event, as a real key press does.
                controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            } else if (call[0].equals("ok")) {
                // Presses the positive button of the most recent AlertDialog, such as the exit
                // confirmation.
                ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            } else if (!call[0].isEmpty()) {
                callBridge(call[0], call.length > 1 ? call[1] : "");
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        controller.pause().stop().destroy();
    }

    private static void callBridge(String name, String arg) throws Exception {
        // Invokes the first public method with that name that getMethods lists, with null as the
        // receiver. A method with one parameter gets the text converted to that parameter's type;
        // a method with none gets no arguments. An unknown name is printed, not thrown.
        for (Method method : JSBridge.class.getMethods()) {
            if (method.getName().equals(name)) {
                Object[] values = new Object[method.getParameterCount()];
                if (values.length == 1) {
                    Class<?> type = method.getParameterTypes()[0];
                    // For example, "loading 55.9" passes a Double, "videoFinish reward" passes the
                    // enum constant, and a String parameter receives the raw text.
                    values[0] = type == double.class ? Double.valueOf(arg)
                            : type == boolean.class ? Boolean.valueOf(arg)
                            : type == JSONArray.class ? new JSONArray(arg)
                            : type == RewardVideoStatus.class ? RewardVideoStatus.valueOf(arg)
                            : arg;
                }
                method.invoke(null, values);
                return;
            }
        }
        System.out.println("JSBridge has no method " + name);
    }
}
