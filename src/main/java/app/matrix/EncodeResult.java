/*
 * Mutable holder that groups a mode, ecLevel, version, mask index and ByteMatrix. Its public
 * fields are set one by one with no validation. toString prints each field on its own line, with
 * the matrix drawn through ByteMatrix.toString.
 */
package app.matrix;

import qj.a_2;
import qj.b_2;
import qj.c_2;

public final class EncodeResult {

    // Encoding mode
    public b_2 mode;

    // Error correction level
    public a_2 ecLevel;

    // Symbol version
    public c_2 version;

    // Index of selected mask pattern, -1 while unset
    public int maskPattern = -1;

    // Encoded ByteMatrix
    public ByteMatrix matrix;

    @Override
    public final String toString() {
        StringBuilder result = new StringBuilder(200);
        result.append("<<\n mode: ");
        result.append(mode);
        result.append("\n ecLevel: ");
        result.append(ecLevel);
        result.append("\n version: ");
        result.append(version);
        result.append("\n maskPattern: ");
        result.append(maskPattern);
        // A null matrix gets its own trailing newline, while a present matrix relies on
        // ByteMatrix.toString ending each row with one, so the closing ">>" starts a new line in
        // both cases.
        if (matrix == null) {
            result.append("\n matrix: null\n");
        } else {
            result.append("\n matrix:\n");
            result.append(matrix);
        }
        result.append(">>\n");
        return result.toString();
    }
}
