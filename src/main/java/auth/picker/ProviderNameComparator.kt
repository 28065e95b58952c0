/*
 * Orders Mvpds by display name using String ordering, with null names placed first.
 */
package auth.picker

import com.adobe.adobepass.accessenabler.models.Mvpd

class ProviderNameComparator : Comparator<Mvpd> {
    override fun compare(o1: Mvpd, o2: Mvpd): Int {
        return compareValues(o1.displayName, o2.displayName)
    }
}
