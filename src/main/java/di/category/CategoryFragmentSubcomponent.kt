/*
 * Dagger Android builder that produces injectors for CategoryListFragment instances.
 */
package di.category

import com.brideria.nesnplayer.ui.category.CategoryListFragment
import dagger.android.AndroidInjector

abstract class CategoryFragmentSubcomponent : AndroidInjector.Builder<CategoryListFragment>()
