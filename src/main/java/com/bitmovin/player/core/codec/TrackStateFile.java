/*
 * Stores an array of TrackState entries in one file through an AtomicFile: an int file version 0,
 * an int count, then each entry as TrackState encodes it. writeTracks replaces the whole file, or
 * deletes it for an empty array. readTracks returns an empty array for a missing file and
 * otherwise decodes exactly count entries with the given deserializers. Read failures leave
 * readTracks as IOExceptions even though it declares none.
 */
package com.bitmovin.player.core.codec;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;

import androidx.media3.common.util.Util;

public class TrackStateFile {
    private final androidx.media3.common.util.AtomicFile atomicFile;
    private final File file;

    public TrackStateFile(File file) {
        this.file = file;
        this.atomicFile = new androidx.media3.common.util.AtomicFile(file);
    }

    public TrackState[] readTracks(TrackSerializable.TypeDeserializer... typeDeserializers) {
        if (!this.file.exists()) {
            return new TrackState[0];
        }
        try (DataInputStream dataInputStream = new DataInputStream(this.atomicFile.openRead())) {
            int version = dataInputStream.readInt();
            // Any version above 0 is rejected; for example, version 1 throws here and the catch
            // below rethrows it.
            if (version > 0) {
                throw new IOException("Unsupported track state file version: " + version);
            }
            int count = dataInputStream.readInt();
            TrackState[] trackStates = new TrackState[count];
            // If any entry fails to decode, the whole read aborts and no partial array is
            // returned.
            for (int i = 0; i < count; i++) {
                trackStates[i] = TrackState.read(dataInputStream, typeDeserializers);
            }
            return trackStates;
        } catch (IOException e) {
            // The IOException escapes even though readTracks declares none, so callers must catch
            // it as Exception or Throwable.
            throw sneakyThrow(e);
        }
    }

    public void writeTracks(TrackState... trackStates) throws IOException {
        // An empty track list is stored as a missing file, which readTracks reports as empty.
        if (trackStates.length == 0) {
            this.atomicFile.delete();
            return;
        }
        DataOutputStream dataOutputStream = null;
        try {
            dataOutputStream = new DataOutputStream(this.atomicFile.startWrite());
            dataOutputStream.writeInt(0);
            dataOutputStream.writeInt(trackStates.length);
            for (TrackState trackState : trackStates) {
                TrackState.write(trackState, dataOutputStream);
            }
            // Complete the atomic write.
            dataOutputStream.close();
            this.atomicFile.endWrite(dataOutputStream);
        } catch (Throwable e) {
            // The stream is closed quietly and the error rethrown, so a failed write never reaches
            // endWrite.
            Util.closeQuietly(dataOutputStream);
            throw e;
        }
    }

    public File getFile() {
        // Returns a new File built from the absolute path, not the stored instance.
        return new File(this.file.getAbsolutePath());
    }

    // Rethrows a checked exception without declaring it, so readTracks keeps its signature.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
