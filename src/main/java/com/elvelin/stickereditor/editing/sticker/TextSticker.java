package com.elvelin.stickereditor.editing.sticker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import util.Fonts;

public class TextSticker extends BaseSticker {
    private int lineHeight; // Default line height is 60px
    private String text;
    private int color;
    private Paint paint;
    private int textX; // X of the first line
    private int textY; // Y of the first line

    /**
     * The bitmap starts null; buildBitmap creates it before the constructor returns.
     */
    public TextSticker(String text, int color) {
        super(null);
        this.text = text;
        buildBitmap(text, color);
    }

    /**
     * Rebuilds the bitmap so the text is drawn in the new color.
     */
    private void applyColor(int color) {
        buildBitmap(text, color);
    }

    private void drawLines(Canvas canvas, Paint paint, String text) {
        // "\\n+" treats a run of newlines as one break, so blank lines are never drawn.
        String[] lines = text.split("\\n+");
        canvas.drawText(lines[0], textX, textY, paint);
        for (int j = 1; j < lines.length; j++) {
            // Each line sits lineHeight+20 below the one before: j=1 at textY+80, j=2 at textY+160.
            float y = j * (lineHeight + 20);
            canvas.drawText(lines[j], textX, textY + y, paint);
        }
    }

    private void buildBitmap(String text, int color) {
        this.text = text;
        this.color = color;
        lineHeight = 60;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);

        // Text size must be set before measureLines, which measures with this paint.
        paint.setTextSize(lineHeight);
        paint.setTypeface(Fonts.typeface);

        int[] bitmapSize = measureLines(text);
        int bitmapSizeY = bitmapSize[1];
        int bitmapSizeX = bitmapSize[0];
        textX = 10;
        // The first baseline is one line height down, so every line, caps and descenders, fits.
        textY = lineHeight;

        bitmap = Bitmap.createBitmap(bitmapSizeX, bitmapSizeY, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawLines(canvas, paint, text);

    }

    private int[] measureLines(String text) {
        int[] out = new int[2];
        String[] lines = text.split("\\n+");
        int w = 0;
        // Allows lineHeight+20 per line, so 3 lines give 240px; width is the widest line plus 20.
        int h = lines.length * (lineHeight + 20);
        for (String line : lines) {
            int width = (int) paint.measureText(line) + 20;
            if (width > w) w = width;
        }
        out[0] = w;
        out[1] = h;
        return out;
    }

    public void setColor(int color) {
        applyColor(color);
    }

    public int getColor() {
        return color;
    }
}
