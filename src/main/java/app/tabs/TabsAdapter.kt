package app.tabs

import app.adapter.ItemAdapter

class TabsAdapter : ItemAdapter() {
}
