package auth.picker

import app.lanvitro.LanviTroItem

/**
 * Sorts by the TV provider's name, not the mvpd's, and items missing a name go first.
 */
class ProviderItemNameComparator : Comparator<LanviTroItem> {
    override fun compare(o1: LanviTroItem, o2: LanviTroItem): Int {
        return compareValues(o1.data?.tvProvider?.displayName, o2.data?.tvProvider?.displayName)
    }
}
