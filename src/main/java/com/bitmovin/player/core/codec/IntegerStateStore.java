/*
 * Keeps one int in a file through an AtomicFile and treats a missing file as 0. writeValue deletes
 * the file for 0 and otherwise replaces it with four bytes. readValue returns 0 for a missing file
 * or a failed read.
 */
package com.bitmovin.player.core.codec;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;

import androidx.media3.common.util.Util;

public class IntegerStateStore extends FileStateStore {
    public IntegerStateStore(File file) {
        this.file = file;
        this.atomicFile = new androidx.media3.common.util.AtomicFile(file);
    }

    public void writeValue(int value) throws IOException {
        // A value of 0 is stored as a missing file, which readValue reports as 0.
        if (value == 0) {
            clear();
            return;
        }
        DataOutputStream dataOutputStream = null;
        try {
            dataOutputStream = new DataOutputStream(this.atomicFile.startWrite());
            // writeInt stores four big-endian bytes, which readInt in readValue reads back in the
            // same order.
            dataOutputStream.writeInt(value);
            // Complete the atomic write.
            dataOutputStream.close();
            this.atomicFile.endWrite(dataOutputStream);
        } catch (Throwable e) {
            // The stream is closed quietly and the error rethrown, so endWrite is skipped after a
            // failed write.
            Util.closeQuietly(dataOutputStream);
            throw e;
        }
    }

    public int readValue() {
        // The value stays 0 if readInt throws, for example when an empty file raises EOFException,
        // which is an IOException and is only printed.
        int value = 0;
        if (!this.file.exists()) {
            return 0;
        }
        try (DataInputStream dataInputStream = new DataInputStream(this.atomicFile.openRead())) {
            value = dataInputStream.readInt();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return value;
    }
}
