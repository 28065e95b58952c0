/*
 * Orders provider items by their TV provider's display name, case-sensitively; items with no data
 * or no name come first.
 */
package auth.picker

import app.lanvitro.MoreProvidersItem

class ProviderItemNameComparator : Comparator<MoreProvidersItem> {
    override fun compare(o1: MoreProvidersItem, o2: MoreProvidersItem): Int {
        return compareValues(o1.data?.tvProvider?.displayName, o2.data?.tvProvider?.displayName)
    }
}
