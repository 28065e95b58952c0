package com.bitmovin.player.core.codec;

import java.io.File;

/**
 * Subclasses set both fields in their constructors; clear() deletes the stored file.
 */
public abstract class FileStateStore {
    y1.a_2 atomicFile;
    File file;

    public void clear() {
        this.atomicFile.a();
    }
}
