/*
 * Pairs an int index with a TrackSerializable and encodes one entry as: the entry version, the
 * index, then the serializer's version, type tag and payload. write always emits entry version 1.
 * read skips an extra boolean only for entry version 0 and reads any other version without it. The
 * serializer is rebuilt by the first TypeDeserializer with a matching tag that accepts the stored
 * version.
 */
package com.bitmovin.player.core.codec;

import androidx.media3.exoplayer.offline.DownloadException;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TrackState {
    private int index;
    private TrackSerializable serializer;


    public TrackState(TrackSerializable trackSerializable, int index) {
        this.serializer = trackSerializable;
        this.index = index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return this.index;
    }

    public TrackSerializable getSerializer() {
        return this.serializer;
    }

    public static TrackState read(InputStream inputStream, TrackSerializable.TypeDeserializer... typeDeserializers) throws IOException {
        DataInputStream dataInputStream = new DataInputStream(inputStream);
        // For example, a version 0 entry is int 0, int index, a boolean, then the serializer
        // header; a version 1 entry has no boolean.
        int version = dataInputStream.readInt();
        int index = dataInputStream.readInt();
        // Version 0 entries carry an extra flag that is skipped.
        if (version == 0) {
            dataInputStream.readBoolean();
        }
        return new TrackState(deserializeSerializer(dataInputStream, typeDeserializers), index);
    }

    public static final TrackSerializable deserializeSerializer(DataInputStream dataInputStream, TrackSerializable.TypeDeserializer... typeDeserializers) throws IOException {
        int version = dataInputStream.readInt();
        String type = dataInputStream.readUTF();
        for (TrackSerializable.TypeDeserializer typeDeserializer : typeDeserializers) {
            // The first match in argument order wins. A deserializer at version 0 rejects a stored
            // version 1, so "thumb" at version 1 ends in DownloadException.
            if (type.equals(typeDeserializer.type) && typeDeserializer.version >= version) {
                return typeDeserializer.deserialize(dataInputStream, version);
            }
        }
        throw new DownloadException("No deserializer found for:" + type + ", " + version);
    }

    public static void write(TrackState trackState, OutputStream outputStream) throws IOException {
        DataOutputStream dataOutputStream = new DataOutputStream(outputStream);
        // The entry version is 1, so read never expects the extra boolean for entries written
        // here.
        dataOutputStream.writeInt(1);
        dataOutputStream.writeInt(trackState.getIndex());
        trackState.getSerializer().write(dataOutputStream);
        // The caller's stream is not closed here, so further entries can follow in the same file.
        dataOutputStream.flush();
    }
}
