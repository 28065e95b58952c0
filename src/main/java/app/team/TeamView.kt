/*
 * Team view contract that adds nothing to CategoryListView's own members.
 */
package app.team

import app.landing2.CategoryListView

interface TeamView : CategoryListView
