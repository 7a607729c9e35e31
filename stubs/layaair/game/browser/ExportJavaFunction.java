// Stand-in for the LayaAir engine, which can't be had here: there is no game to call back, so each
// call to JS is logged as "method value" under the tag CallBackToJS.
package layaair.game.browser;

import android.util.Log;

public class ExportJavaFunction {
    public static void CallBackToJS(Class<?> cls, String method, Object value) {
        Log.i("CallBackToJS", method + " " + value);
    }
}
