/*
 * Builds a JSON device-info message and broadcasts it locally as "easelive.app.message". The
 * message carries the OS version, orientation, model, device type, total memory, CPU cores and
 * ABIs, and the app's active state. The constructor wires up three triggers: a lifecycle observer
 * that sends on pause/resume transitions when the context is a LifecycleOwner, component callbacks
 * that send on configuration changes once the bridge is ready, and a receiver for
 * "easelive.bridge.ready" that sets that flag and sends. Memory and CPU figures are read once and
 * then cached in fields. A JSON failure is broadcast as an error report instead.
 */
package tv.easelive.easelivesdk.util;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Build;
import android.util.Log;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;



import java.io.RandomAccessFile;
import java.math.BigDecimal;

import app.player.ErrorReport;
import bridge.BridgeEvent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceInfoUtils {
    public final Context context;
    /**
     * Gates only configuration-change sends; the lifecycle and bridge-ready paths send without
     * checking it.
     */
    public boolean bridgeReady = false;
    /**
     * Starts true, so the first onPause flips it and sends. onResume sends only after a pause, so
     * the initial resume sends nothing.
     */
    public boolean appActive = true;
    /**
     * Null until the first getTotalMemory call; afterwards the stored string is returned without
     * querying the system again.
     */
    public String cachedMemory;
    public JSONObject cachedCpuInfo;
    /**
     * Set only when the context is a LifecycleOwner; otherwise it stays null.
     */
    public LifecycleObserver lifecycleObserver;
    public final ComponentCallbacks configCallbacks;
    public final BroadcastReceiver bridgeReceiver;


    public DeviceInfoUtils(Context context) {
        String tag = Logger.tag("EaseLive");
        this.context = context;

        //handle lifecycle updates
        if (context instanceof LifecycleOwner) {
            lifecycleObserver = new DefaultLifecycleObserver() {
                /**
                 * Marks the app as active and resends the device info.
                 *
                 * @param source The observed lifecycle owner.
                 */
                @Override
                public final void onResume(LifecycleOwner source) {
                    // The guard makes repeated resumes send nothing; a message goes out only when
                    // the state actually changes.
                    if (!appActive) {
                        appActive = true;
                        sendDeviceInfo(DeviceInfoUtils.this, context.getResources().getConfiguration());
                    }
                }

                @Override
                public void onPause(LifecycleOwner source) {
                    if (appActive) {
                        appActive = false;
                        sendDeviceInfo(DeviceInfoUtils.this, context.getResources().getConfiguration());
                    }
                }
            };
            ((LifecycleOwner) context).getLifecycle().addObserver(lifecycleObserver);

        } else {
            // Without a LifecycleOwner, appActive stays true for the life of this object.
            if (Logger.level <= 5)
                Log.w(tag, "Context not instance of LifecycleOwner, cannot determine app focus");
        }

        //handle orientation changes
        configCallbacks = new ComponentCallbacks() {
            @Override
            public void onConfigurationChanged(Configuration newConfig) {
                // Changes before the bridge is ready are dropped; the ready broadcast later sends
                // the then-current configuration.
                if (bridgeReady) {
                    sendDeviceInfo(DeviceInfoUtils.this, newConfig);
                }
            }

            @Override
            public void onLowMemory() {
            }
        };
        context.registerComponentCallbacks(configCallbacks);

        //send info if the bridge is ready
        bridgeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction() == null
                        ? ""
                        : intent.getAction();
                if ("easelive.bridge.ready".equals(action)) {
                    bridgeReady = true;
                    // Reads the configuration through the receiver's context parameter, not the
                    // outer one.
                    sendDeviceInfo(DeviceInfoUtils.this, context.getResources().getConfiguration());
                }
            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction("easelive.bridge.ready");
        // Registered through BroadcastHelper, so only local broadcasts of this action arrive.
        BroadcastHelper.register(context, bridgeReceiver, filter);
    }

    /**
     * The first call through a given instance triggers the memory query and the sysfs CPU reads;
     * later calls reuse the cached values.
     */
    public static void sendDeviceInfo(DeviceInfoUtils deviceInfoUtils, Configuration config) {
        Context context = deviceInfoUtils.context;
        try {
            JSONObject metadata = new JSONObject();

            //os info
            JSONObject os = new JSONObject();
            // A failure here is ignored, so metadata still gets an "os" object, possibly without a
            // version.
            try {
                os.put("name", "android");
                os.put("version", Build.VERSION.RELEASE);
            } catch (JSONException ex) { /* ignore */
            }
            metadata.put("os", os);

            //orientation
            metadata.put("orientation", config.orientation == Configuration.ORIENTATION_LANDSCAPE ? "landscape" : "portrait");

            //model info, prefixed with the manufacturer unless already included
            String model = Build.MODEL, man = Build.MANUFACTURER;
            // Example: manufacturer "Maker" with model "Tab 5" gives "MAKER TAB 5", while model
            // "Maker Tab 5" gives the same. The startsWith check is case-sensitive, so "maker tab
            // 5" becomes "MAKER MAKER TAB 5".
            String cleanModel = model.startsWith(man) ? model.toUpperCase() : (man.toUpperCase() + " " + model.toUpperCase());
            metadata.put("model", cleanModel);

            //device type
            String type = "phone";
            // TV mode is checked first, so a large-screen TV reports "tv". Otherwise a large or
            // xlarge size class means tablet, and anything smaller or undefined stays phone.
            if ((config.uiMode & Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION) {
                type = "tv";
            } else if ((config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
                type = "tablet";
            }
            metadata.put("type", type);

            //sdk version
            metadata.put("sdk", "2.9.1");

            //total memory
            metadata.put("memory", deviceInfoUtils.getTotalMemory());

            //cpu info
            metadata.put("cpu", deviceInfoUtils.getCpuInfo());

            //app active state
            metadata.put("active", deviceInfoUtils.appActive);

            //prepare message
            JSONObject message = new JSONObject();
            message.put("event", BridgeEvent.APP_DEVICEINFO);
            message.put("metadata", metadata);

            //send message
            Intent intent = new Intent("easelive.app.message");
            // The whole message travels as a string extra named "jsonString".
            intent.putExtra("jsonString", message.toString());
            BroadcastHelper.send(context, intent);

        } catch (JSONException ex) {
            // Receivers of "easelive.bridge.error" get the ErrorReport under the "error" extra
            // rather than any device info.
            ErrorReport error = new ErrorReport("Error sending device info", 101, 200, 301);
            Intent intent = new Intent("easelive.bridge.error");
            intent.putExtra("error", error);
            BroadcastHelper.send(context, intent);
        }
    }

    public final JSONObject getCpuInfo() {
        // Returns the same cached object on every call after the first.
        if (cachedCpuInfo != null) return cachedCpuInfo;
        JSONObject cpuInfo = new JSONObject();
        try {
            //get cpu core max frequencies from the OS
            JSONArray cores = new JSONArray();
            int numCores = Runtime.getRuntime().availableProcessors();
            for (int i = 0; i < numCores; i++) {
                try {
                    // One sysfs file per core index. The value read is divided by 1,000,000 and
                    // rounded half-up to two places: 2841600 gives 2.84.
                    RandomAccessFile reader = new RandomAccessFile("/sys/devices/system/cpu/cpu" + i + "/cpufreq/cpuinfo_max_freq", "r");
                    long hz = Long.parseLong(reader.readLine());
                    BigDecimal ghz = new BigDecimal(hz).divide(new BigDecimal(1000000), 2, BigDecimal.ROUND_HALF_UP);
                    cores.put(ghz);
                    reader.close();
                } catch (Exception ex) { //ignore core read exceptions
                    // An unreadable or unparsable core records 0, keeping each array position
                    // matched to its core index.
                    cores.put(0);
                }
            }
            cpuInfo.put("cores", cores);

            //get cpu type supported
            String[] abis = Build.SUPPORTED_ABIS;
            JSONArray js = new JSONArray();
            for (String abi : abis) js.put(abi);
            cpuInfo.put("abis", js);

        } catch (Exception ex) {
        }

        //cache result and return
        this.cachedCpuInfo = cpuInfo;
        // If an exception stopped the build early, the partial object cached above is what later
        // calls get, with no retry.
        return cpuInfo;
    }

    public final String getTotalMemory() {
        if (cachedMemory != null) return cachedMemory;
        //get ram memory
        ActivityManager actManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        // With no ActivityManager, totalMem stays 0, so "0.00" is cached and returned from then
        // on.
        if (actManager != null) actManager.getMemoryInfo(memInfo);
        //convert ram memory to BigDecimal(GB)
        BigDecimal memInGb = new BigDecimal(memInfo.totalMem).divide(new BigDecimal(1000000000), 2, BigDecimal.ROUND_HALF_UP);
        //cache result
        cachedMemory = memInGb.toPlainString();
        // The conversion uses decimal gigabytes: 3,869,000,000 bytes divided by 1,000,000,000 and
        // rounded half-up gives "3.87".
        return cachedMemory;
    }


}
