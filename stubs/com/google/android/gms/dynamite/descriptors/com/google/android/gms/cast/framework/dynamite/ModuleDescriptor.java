// Stands in for Google Play services' Cast framework module (with the classes beside
// com.google.android.gms.cast.framework.internal.CastDynamiteModuleImpl): this descriptor makes the
// served play-services-cast-framework load the module from the app itself when no Play services
// app is installed, as on this machine.
package com.google.android.gms.dynamite.descriptors.com.google.android.gms.cast.framework.dynamite;

public class ModuleDescriptor {
    public static final String MODULE_ID = "com.google.android.gms.cast.framework.dynamite";
    public static final int MODULE_VERSION = 1;
}
