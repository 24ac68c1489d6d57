/*
 * Stand-in for the Toasty library (es.dmoral.toasty), which no Maven registry serves. Only the
 * calls the app makes are here: each returns a plain Android Toast with the given text, ready to show.
 */
package es.dmoral.toasty;

import android.content.Context;
import android.widget.Toast;

public class Toasty {
    public static Toast error(Context context, CharSequence message, int duration) {
        return Toast.makeText(context, message, duration);
    }

    public static Toast warning(Context context, CharSequence message, int duration) {
        return Toast.makeText(context, message, duration);
    }
}
