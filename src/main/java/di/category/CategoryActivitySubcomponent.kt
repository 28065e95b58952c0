/*
 * Dagger Android builder that produces injectors for CategoryActivity instances.
 */
package di.category

import com.brideria.nesnplayer.ui.category.CategoryActivity
import dagger.android.AndroidInjector

abstract class CategoryActivitySubcomponent : AndroidInjector.Builder<CategoryActivity>()
