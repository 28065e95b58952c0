/*
 * Robolectric shadow that answers SearchManager.getSearchableInfo from the activity's manifest
 * meta-data instead of null, so search widgets bound to an activity get a real SearchableInfo.
 */
package start

import android.app.SearchManager
import android.app.SearchableInfo
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.xmlpull.v1.XmlPullParser

/**
 * The host's search service as a device has it: the searchable configuration is read from the
 * activity's "android.app.searchable" meta-data in the manifest (Robolectric's own shadow answers
 * null for every activity). Registered in robolectric.properties.
 */
@Implements(SearchManager::class)
class SearchManagerShadow {

    @Implementation
    protected fun getSearchableInfo(componentName: ComponentName?): SearchableInfo? {
        val context = RuntimeEnvironment.getApplication()
        // A null component leads to a null result, as does one whose activity has no searchable
        // meta-data.
        val info = componentName?.let { context.packageManager.getActivityInfo(it, PackageManager.GET_META_DATA) }
        val xml = info?.loadXmlMetaData(context.packageManager, "android.app.searchable") ?: return null
        // Calls SearchableInfo's non-public static parser reflectively, to turn the searchable XML
        // into the same object the platform builds.
        return SearchableInfo::class.java
            .getDeclaredMethod("getActivityMetaData", Context::class.java, XmlPullParser::class.java, ComponentName::class.java)
            .apply { isAccessible = true }
            .invoke(null, context, xml, componentName) as SearchableInfo?
    }
}
