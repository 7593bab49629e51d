/*
 * Builds its layout in code: ten fixed colours in two rows of five on a dark grey panel. Each
 * swatch is a plain View whose click calls the listener with its colour and then dismisses the
 * dialog.
 */
package com.app.djvoot.lightphotoeditor.my.colorpickerround;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A small dialog of colour swatches; tapping one reports its colour and closes the dialog. The
 * swatch of the initial colour is drawn larger.
 */
public class ColorPickerDialog extends Dialog {
    /**
     * The loops read indices 0 to 9, so this table must hold exactly ten colours.
     */
    private static final int[] COLORS = {Color.RED, 0xFFFF8000, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.WHITE, Color.GRAY, Color.BLACK};

    public ColorPickerDialog(Context context, int initialColor, final OnColorSelectedListener onColorSelectedListener) {
        super(context);
        setTitle("Pick a colour");
        // Swatch cell size: 40 dp converted to pixels.
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        LinearLayout grid = new LinearLayout(context);
        grid.setOrientation(LinearLayout.VERTICAL);
        grid.setPadding(size / 4, size / 4, size / 4, size / 4);
        for (int row = 0; row < 2; row++) {
            LinearLayout line = new LinearLayout(context);
            grid.addView(line);
            for (int i = row * 5; i < row * 5 + 5; i++) {
                final int color = COLORS[i];
                View swatch = new View(context);
                swatch.setBackgroundColor(color);
                // The match is an exact int compare, alpha included. At density 2, size is 80 and
                // every other swatch gets margin 10. That gives 60 px plus 12 px of margin on each
                // side, 84 in all, the same as the initial swatch's 80 plus 2 on each side, so the
                // rows stay aligned.
                int margin = color == initialColor ? 0 : size / 8;
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size - 2 * margin, size - 2 * margin);
                params.setMargins(margin + 2, margin + 2, margin + 2, margin + 2);
                line.addView(swatch, params);
                swatch.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        onColorSelectedListener.onColorSelected(color);
                        ColorPickerDialog.this.dismiss();
                    }
                });
            }
        }
        grid.setBackgroundColor(Color.DKGRAY);
        setContentView(grid, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public interface OnColorSelectedListener {
        void onColorSelected(int i);
    }
}
