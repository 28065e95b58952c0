/*
 * Keeps one ResumeState value in a single file and writes it through an AtomicFile, using the file
 * and atomicFile fields that the constructor sets. writeState replaces the whole file with the
 * enum constant's name. readState turns a missing file into Resumable. If the stored name matches
 * no constant, readState returns Suspended and writes it back, so later reads agree.
 */
package com.bitmovin.player.core.codec;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;

import androidx.media3.common.util.Util;

public class DownloadStateStore extends FileStateStore {
    public DownloadStateStore(File file) {
        this.file = file;
        this.atomicFile = new androidx.media3.common.util.AtomicFile(file);
    }

    /**
     * The constant's name is stored via writeUTF, so renaming a ResumeState constant makes older
     * files fail valueOf in readState.
     */
    public void writeState(ResumeState resumeState) throws IOException {
        DataOutputStream dataOutputStream = null;
        try {
            dataOutputStream = new DataOutputStream(this.atomicFile.startWrite());
            dataOutputStream.writeUTF(resumeState.name());
            // Complete the atomic write.
            dataOutputStream.close();
            this.atomicFile.endWrite(dataOutputStream);
        } catch (Throwable e) {
            // On any failure the stream is closed quietly and the error is rethrown, so endWrite
            // runs only after a full write.
            Util.closeQuietly(dataOutputStream);
            throw e;
        }
    }

    public ResumeState readState() {
        // This default is returned both for a missing file and when reading throws an IOException,
        // which is only printed.
        ResumeState resumeState = ResumeState.Resumable;
        if (!this.file.exists()) {
            return resumeState;
        }
        try (DataInputStream dataInputStream = new DataInputStream(this.atomicFile.openRead())) {
            resumeState = ResumeState.valueOf(dataInputStream.readUTF());
        } catch (IOException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            // An unknown stored state falls back to Suspended and is persisted as such.
            resumeState = ResumeState.Suspended;
            try {
                // Writing back may fail as well; that error is only printed and Suspended is still
                // returned.
                writeState(resumeState);
            } catch (IOException writeError) {
                writeError.printStackTrace();
            }
        }
        return resumeState;
    }
}
