// Stands in for media3's HLS module (not served at the version of the other media3 modules): the
// factory of the data sources that HLS playlists, segments and keys are read through.
package androidx.media3.exoplayer.hls;

import androidx.media3.datasource.DataSource;

public interface HlsDataSourceFactory {

  /** Creates a data source for data of the given type (a {@code C.DATA_TYPE_*} constant). */
  DataSource createDataSource(int dataType);
}
