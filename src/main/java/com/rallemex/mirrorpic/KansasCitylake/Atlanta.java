/*
 * Static fields carry pictures between screens. Houston stores the decoded pick in bitmap, and
 * DistrictofColumbia shows and saves FinalBitmap, so an editor must set FinalBitmap before it
 * starts that activity. fastblur scales a copy and then runs boxPass twice, once along rows and
 * once along columns, passing the pix and tmp buffers back and forth.
 */
package com.rallemex.mirrorpic.KansasCitylake;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Shared state of the app: the ad keys, the picked photo, its blurred copy and the composed picture
 * that an editor hands on to DistrictofColumbia.
 */
public class Atlanta {
    public static final String BG_Interstitial_KEY = "YOUR_PLACEMENT_ID";
    public static final String AM_INTERSTITIAL = "ca-app-pub-3940256099942544/1033173712";
    public static final String AM_BANNER_ON_HOME = "ca-app-pub-3940256099942544/6300978111";
    public static final String TestDeviceID = "TEST_DEVICE_ID";

    public static Bitmap bitmap, blur_Bitmap, FinalBitmap;

    /** Opens the store's page of the maker's apps. */
    public static void moreApps(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Rallemex")));
    }

    /**
     * A blurred copy of the bitmap, first scaled by scale, then each pixel averaged over the
     * (2 * radius + 1) square around it, in a horizontal and a vertical box pass.
     */
    public static Bitmap fastblur(Bitmap sentBitmap, float scale, int radius) {
        // Rounding can give 0 for a tiny image or scale: a width of 3 at scale 0.1 rounds 0.3 to
        // 0. Math.max keeps at least one pixel on each side.
        int w = Math.max(1, Math.round(sentBitmap.getWidth() * scale));
        int h = Math.max(1, Math.round(sentBitmap.getHeight() * scale));
        // copy yields a new mutable ARGB_8888 bitmap, which setPixels needs; the pixels are
        // written to this copy and never to sentBitmap.
        Bitmap bitmap = Bitmap.createScaledBitmap(sentBitmap, w, h, false).copy(Bitmap.Config.ARGB_8888, true);
        if (radius < 1) {
            return bitmap;
        }
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        // First pass: rows of length w, h of them, neighbours 1 apart and rows w apart. The second
        // pass reads tmp column by column (length h, w columns, neighbours w apart) and writes the
        // result back into pix.
        boxPass(pix, tmp, w, h, 1, w, radius);
        boxPass(tmp, pix, h, w, w, 1, radius);
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    // Averages each line of len pixels (step apart; lines lineStep apart) over the window of radius.
    private static void boxPass(int[] in, int[] out, int len, int lines, int step, int lineStep, int radius) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < len; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window is clipped at both ends, and n counts only the pixels it really
                // covers. With radius 2, the first pixel averages 3 pixels and an inner pixel
                // averages 5.
                for (int k = Math.max(0, i - radius); k <= Math.min(len - 1, i + radius); k++) {
                    int p = in[base + k * step];
                    // The unsigned shift keeps alpha in 0..255; a signed shift would turn an alpha
                    // of 128 or more negative.
                    a += p >>> 24;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                // Integer division truncates, so each average stays within 0..255 and packs back
                // into its byte without masking.
                out[base + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
