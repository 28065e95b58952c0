/*
 * Base for single-file stores; subclasses must set file and atomicFile before clear is called.
 */
package com.bitmovin.player.core.codec;

import java.io.File;

public abstract class FileStateStore {
    androidx.media3.common.util.AtomicFile atomicFile;
    File file;

    public void clear() {
        this.atomicFile.delete();
    }
}
