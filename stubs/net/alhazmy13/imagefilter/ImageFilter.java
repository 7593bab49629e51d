/*
 * Stands in for the net.alhazmy13 ImageFilter library (net.alhazmy13.imagefilter.ImageFilter), which
 * no registry serves and whose filters are native code. Only the filters the editors call are here,
 * each doing its own pixel work in plain Java on ARGB ints and returning a new bitmap.
 */
package net.alhazmy13.imagefilter;

import android.graphics.Bitmap;

public class ImageFilter {

    public enum Filter { GRAY, NEON, TV, INVERT, OLD, SHARPEN, LIGHT, LOMO, SKETCH }

    /**
     * NEON takes the glow colour (r, g, b), LIGHT the centre and radius (x, y, radius) of the
     * light, LOMO the radius kept clear of the dark vignette.
     */
    public static Bitmap applyFilter(Bitmap src, Filter filter, Object... options) {
        int w = src.getWidth(), h = src.getHeight();
        int[] in = new int[w * h], out = new int[w * h];
        src.getPixels(in, 0, w, 0, 0, w, h);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = in[y * w + x];
                int r = (c >> 16) & 255, g = (c >> 8) & 255, b = c & 255;
                switch (filter) {
                    case GRAY:
                        r = g = b = gray(c);
                        break;
                    case NEON: // edges glow in the given colour on black
                        int e = edge(in, w, h, x, y);
                        r = num(options, 0) * e / 255;
                        g = num(options, 1) * e / 255;
                        b = num(options, 2) * e / 255;
                        break;
                    case TV: // dark scan line on every other row
                        if (y % 2 == 1) {
                            r /= 3;
                            g /= 3;
                            b /= 3;
                        }
                        break;
                    case INVERT:
                        r = 255 - r;
                        g = 255 - g;
                        b = 255 - b;
                        break;
                    case OLD: // sepia
                        int sr = (r * 393 + g * 769 + b * 189) / 1000, sg = (r * 349 + g * 686 + b * 168) / 1000;
                        b = (r * 272 + g * 534 + b * 131) / 1000;
                        r = sr;
                        g = sg;
                        break;
                    case SHARPEN: // 5 * centre minus the four neighbours, per channel
                        r = sharpen(in, w, h, x, y, 16);
                        g = sharpen(in, w, h, x, y, 8);
                        b = sharpen(in, w, h, x, y, 0);
                        break;
                    case LIGHT: // brightens towards the centre of the light circle
                        double d = Math.hypot(x - num(options, 0), y - num(options, 1));
                        int add = d < num(options, 2) ? (int) (150 * (1 - d / num(options, 2))) : 0;
                        r += add;
                        g += add;
                        b += add;
                        break;
                    case LOMO: // darkens beyond the radius around the centre
                        double radius = ((Number) options[0]).doubleValue();
                        double f = Math.max(0, 1 - (Math.hypot(x - w / 2, y - h / 2) - radius) / Math.max(radius, 1));
                        if (f < 1) {
                            r = (int) (r * f);
                            g = (int) (g * f);
                            b = (int) (b * f);
                        }
                        break;
                    case SKETCH: // dark pencil lines on white
                        r = g = b = 255 - Math.min(255, 2 * edge(in, w, h, x, y));
                        break;
                }
                out[y * w + x] = (c & 0xff000000) | (clamp(r) << 16) | (clamp(g) << 8) | clamp(b);
            }
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(out, 0, w, 0, 0, w, h);
        return result;
    }

    private static int num(Object[] options, int i) {
        return ((Number) options[i]).intValue();
    }

    private static int clamp(int v) {
        return Math.max(0, Math.min(255, v));
    }

    private static int gray(int c) {
        return (((c >> 16) & 255) * 30 + ((c >> 8) & 255) * 59 + (c & 255) * 11) / 100;
    }

    /** Pixel at (x, y) with the coordinates held inside the image. */
    private static int at(int[] in, int w, int h, int x, int y) {
        return in[Math.max(0, Math.min(h - 1, y)) * w + Math.max(0, Math.min(w - 1, x))];
    }

    /** Brightness step to the right and downwards neighbours, doubled and capped at 255. */
    private static int edge(int[] in, int w, int h, int x, int y) {
        int p = gray(at(in, w, h, x, y));
        return Math.min(255, 2 * (Math.abs(p - gray(at(in, w, h, x + 1, y))) + Math.abs(p - gray(at(in, w, h, x, y + 1)))));
    }

    private static int sharpen(int[] in, int w, int h, int x, int y, int shift) {
        return 5 * (at(in, w, h, x, y) >> shift & 255) - (at(in, w, h, x - 1, y) >> shift & 255) - (at(in, w, h, x + 1, y) >> shift & 255)
                - (at(in, w, h, x, y - 1) >> shift & 255) - (at(in, w, h, x, y + 1) >> shift & 255);
    }
}
