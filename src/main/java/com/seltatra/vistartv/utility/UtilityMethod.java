/*
 * Static helpers for views and the screen: letter spacing, the soft keyboard, display width, dp
 * conversion and a YouTube thumbnail URL.
 */
package com.seltatra.vistartv.utility;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.CardView;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/**
 * Small view and screen helpers shared by the screens.
 */
public final class UtilityMethod {

    /**
     * Spaces the letters of the text: natively from API 21, else by putting letterGap between letters
     * and wordGap between words.
     */
    public static void setLetterSpacing(TextView textView, float spacing, String letterGap, String wordGap) {
        // From API 21 the native letter spacing is used and the text is left unchanged. Only older
        // versions rewrite the text below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            textView.setLetterSpacing(spacing);
            return;
        }
        StringBuilder spaced = new StringBuilder();
        // The text is trimmed and split on runs of whitespace, so "  ab   cd " becomes the words
        // "ab" and "cd". Empty text yields one empty word, which leaves the result empty.
        for (String word : textView.getText().toString().trim().split("\\s+")) {
            if (spaced.length() > 0) {
                spaced.append(wordGap);
            }
            for (int i = 0; i < word.length(); i++) {
                // No gap goes before a word's first letter. With letterGap " " and wordGap "  ",
                // the text "ab cd" becomes "a b  c d".
                spaced.append(i == 0 ? "" : letterGap).append(word.charAt(i));
            }
        }
        textView.setText(spaced.toString());
    }

    public static void showSoftKeyboard(Activity activity, View view) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideSoftKeyboard(Activity activity) {
        // Without a focused view there is no window token to pass, and the keyboard is left as it
        // is.
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static int getWidthDisplay(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Builds a thumbnail address from the video id, so "abc" gives .../vi/abc/mqdefault.jpg. The
     * id is not checked or encoded.
     */
    public static String getYoutubeVideoThumbnailDefault(String idVideo) {
        return "https://img.youtube.com/vi/" + idVideo + "/mqdefault.jpg";
    }

    public static float dpToPixels(int dp, Context context) {
        // Scales by the display density. At density 2.0, 8 dp gives 16.0 pixels.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static void setBackgroundCardViewTransparent(Context context, CardView cardView) {
        cardView.setCardBackgroundColor(Color.TRANSPARENT);
    }
}
