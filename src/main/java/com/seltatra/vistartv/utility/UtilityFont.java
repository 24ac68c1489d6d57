/*
 * Loads a bundled font once and reuses it.
 */
package com.seltatra.vistartv.utility;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Typefaces shipped in assets/fonts.
 */
public class UtilityFont {
    /**
     * Static, so every UtilityFont instance shares the Typeface made on the first call, from
     * whichever context that call used.
     */
    private static Typeface mMyriadBebas;
    private final Context mContext;

    public UtilityFont(Context context) {
        mContext = context;
    }

    public Typeface myriadBebas() {
        if (mMyriadBebas == null) {
            mMyriadBebas = Typeface.createFromAsset(mContext.getAssets(), "fonts/MyriadBebas.ttf");
        }
        return mMyriadBebas;
    }
}
