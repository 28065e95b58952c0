/*
 * A width-by-height grid of bytes stored row by row and addressed as (x, y), where y picks the
 * row. toString renders it as text for inspection.
 */
package app.matrix;

public final class ByteMatrix {

    public final byte[][] cells;
    public final int width;
    public final int height;

    public ByteMatrix(int width, int height) {
        // The grid is row-major, cells[y][x]; on a non-square grid, swapping x and y in a call
        // indexes out of bounds.
        cells = new byte[height][width];
        this.width = width;
        this.height = height;
    }

    public final byte get(int x, int y) {
        return cells[y][x];
    }

    public final void set(int x, int y, int value) {
        // The int is cast to byte, keeping only its low 8 bits: 257 stores 1 and 255 stores -1.
        cells[y][x] = (byte) value;
    }

    public final void setBoolean(int x, int y, boolean value) {
        cells[y][x] = (byte) (value ? 1 : 0);
    }

    @Override
    public final String toString() {
        // Two characters per cell plus slack of 2; each row's newline adds height more characters,
        // so the builder may still grow.
        StringBuilder result = new StringBuilder(2 * width * height + 2);
        for (int y = 0, height = this.height; y < height; ++y) {
            byte[] bytesY = cells[y];
            for (int x = 0, width = this.width; x < width; ++x) {
                // Only 0 and 1 print as digits; any other value, such as -1, prints two spaces to
                // keep columns aligned. For example, the row {1, 0, -1} renders as " 1 0  "
                // followed by a newline.
                switch (bytesY[x]) {
                case 0:
                    result.append(" 0");
                    break;
                case 1:
                    result.append(" 1");
                    break;
                default:
                    result.append("  ");
                    break;
                }
            }
            result.append('\n');
        }
        return result.toString();
    }
}
