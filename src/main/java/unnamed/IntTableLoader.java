/*
 * Parses a bundled text resource of unsigned decimal numbers into a rows-by-cols int matrix,
 * reached through a lazily created singleton.
 */
package unnamed;

import java.io.DataInputStream;

public class IntTableLoader {
    private static IntTableLoader instance;

    private IntTableLoader() {
    }

    public static IntTableLoader getInstance() {
        if (instance == null) {
            instance = new IntTableLoader();
        }
        return instance;
    }

    // 加载数字文档
    public int[][] loadIntTable(String fileName, int rows, int cols) throws Exception {
        DataInputStream is = null;
        int ch = 0;
        int pos = 0;
        int digitCount = 0;

        is = new DataInputStream(getClass().getResourceAsStream(fileName));
        int size = 0;
        int offset = 0;
        // The buffer is sized from available(), so only as many bytes as that call reports are
        // read and parsed.
        byte data[] = new byte[is.available()];
        int result[][] = new int[rows][cols];
        try {
            do {
                size = is.read(data, offset, data.length - offset);
                offset += size;
            } while (size != -1 && offset < data.length);
            is.close();
            // Digits build up the current cell, and any other byte ends the number and moves to
            // the next column, wrapping to the next row after cols values. A run of separators
            // counts once because digitCount is 0. Example with cols 2: "12,3\n45" gives row 0 =
            // {12, 3} and row 1 = {45, 0}.
            for (int i = 0; i < data.length; i++) {
                if (data[i] >= '0' && data[i] <= '9') {
                    if (digitCount != 0) {
                        result[ch][pos] = result[ch][pos] * 10 + Character.digit((char) data[i], 10);
                    } else {
                        result[ch][pos] = Character.digit((char) data[i], 10);
                    }
                    digitCount = 1;
                    continue;
                }
                if (digitCount != 0) {
                    if (pos < cols - 1) {
                        pos++;
                    } else {
                        pos = 0;
                        ch++;
                    }
                    digitCount = 0;
                }
            }
            return result;
        } catch (Exception e) {
            throw new Exception("incorrect data file");
        }
    }
}
