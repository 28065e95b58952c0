package app.network

interface DeviceInfo {
    // Device model sent with requests; empty when the platform reports none.
    companion object DeviceModel {
        /**
         * Read once, when DeviceModel is first accessed, then reused for every request.
         */
        val model: String = android.os.Build.MODEL ?: ""

        /** The store the app was installed from, "none" when it was not installed from one. */
        @Suppress("DEPRECATION")
        fun getAffiliate(context: android.content.Context): String =
            runCatching { context.packageManager.getInstallerPackageName(context.packageName) }.getOrNull() ?: "none"

        /** "tablet" on a screen at least 600dp wide at its narrowest, else "mobile". */
        fun getPlatform(context: android.content.Context): String =
            if (context.resources.configuration.smallestScreenWidthDp >= 600) "tablet" else "mobile"
    }
}
