/*
 * Encodes a text into a QR matrix with zxing's QRCodeWriter and copies the matrix into an opaque
 * ARGB_8888 bitmap, black where a module is set and white elsewhere.
 */
package com.torlanex.jlongg.main.util;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

/**
 * QR codes drawn with zxing: a text as a square, black on white bitmap.
 */
public class QrCodeUtil {

    /**
     * The QR code of text, size px square (a narrow white margin included); null when text is empty or can't be
     * encoded.
     */
    public static Bitmap createQrCode(String text, int size) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        // UTF-8 lets Chinese and other non-ASCII text encode; MARGIN 1 keeps a one-module white
        // border.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        // zxing never returns a matrix smaller than the code needs, so the width and height can
        // exceed size when size is small.
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Pixels are stored row by row: (x 5, y 2) in a 200-wide matrix goes to index 405.
                pixels[y * width + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
