/*
 * Copies a ParsingLoadable's data source, DataSpec, type, parser, task id and current result into
 * a new loadable whose result setResult can later replace.
 */
package com.bitmovin.player.core.datasource2;

import androidx.media3.exoplayer.upstream.ParsingLoadable;

public class ResultLoadable<T> extends ParsingLoadable<T> {
    public ResultLoadable(ParsingLoadable<T> loadable) {
        super(loadable.dataSource, loadable.dataSpec, loadable.type, loadable.parser, loadable.loadTaskId);
        this.result = loadable.getResult();
    }

    public void setResult(T result) {
        this.result = result;
    }
}
