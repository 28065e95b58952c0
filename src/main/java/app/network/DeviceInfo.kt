package app.network

interface DeviceInfo {
    // Device model sent with requests; empty when the platform reports none.
    companion object DeviceModel {
        /**
         * Read once, when DeviceModel is first accessed, then reused for every request.
         */
        val model: String = android.os.Build.MODEL ?: ""
    }
}
