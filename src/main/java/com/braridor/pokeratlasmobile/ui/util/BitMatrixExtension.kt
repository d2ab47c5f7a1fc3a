package com.braridor.pokeratlasmobile.ui.util

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.common.BitMatrix

/**
 * Converts a [BitMatrix] into a [Bitmap], adding padding around the matrix's enclosing rectangle.
 *
 * @param padding The number of pixels to pad around the enclosed block.
 * @return A [Bitmap] with the enclosed block and padding.
 */
fun BitMatrix.createBitmapWithPadding(padding: Int): Bitmap {
    // ZXing gives [left, top, width, height]. The matrix needs at least one set bit, because the
    // rectangle is null otherwise.
    val enclosingRect = this.enclosingRectangle
    val blockWidth = enclosingRect[2]
    val blockHeight = enclosingRect[3]

    // For example, a 21x21 block with padding 4 gives a 29x29 bitmap.
    val bitmapWidth = blockWidth + 2 * padding
    val bitmapHeight = blockHeight + 2 * padding

    val bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
    val pixels = IntArray(bitmapWidth * bitmapHeight) { Color.WHITE }

    for (y in enclosingRect[1] until enclosingRect[1] + blockHeight) {
        for (x in enclosingRect[0] until enclosingRect[0] + blockWidth) {
            // Matrix cell (left, top) goes to bitmap pixel (padding, padding). Padding pixels keep
            // the white fill.
            pixels[(y - enclosingRect[1] + padding) * bitmapWidth + (x - enclosingRect[0] + padding)] =
                if (this[x, y]) Color.BLACK else Color.WHITE
        }
    }

    bitmap.setPixels(pixels, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight)
    return bitmap
}
