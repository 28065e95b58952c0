/*
 * Writes downloaded bytes to a local file whose path is the text of the DataSpec URI; open must
 * run before write.
 */
package com.bitmovin.player.core.thumbnail3;

import androidx.media3.datasource.DataSink;
import androidx.media3.datasource.DataSpec;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class FileDataSink implements DataSink {
    private OutputStream outputStream;

    @Override
    public void open(DataSpec dataSpec) throws IOException {
        File outputFile = new File(dataSpec.uri.toString());
        // FileOutputStream replaces any existing content of that file.
        outputStream = new FileOutputStream(outputFile);
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws IOException {
        outputStream.write(buffer, offset, length);
    }

    @Override
    public void close() throws IOException {
        // Closing without an earlier open does nothing.
        if (outputStream != null) {
            outputStream.close();
        }
    }
}
