/*
 * Remote interface returning three strings, a ResponseInfoParcel, a raw List and a Bundle.
 */
package ads.client;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface ResponseInfo extends IInterface {

    String zzg();

    ResponseInfoParcel zzf();

    String zzh();

    String zzi();

    List zzj();

    Bundle zze();
}
