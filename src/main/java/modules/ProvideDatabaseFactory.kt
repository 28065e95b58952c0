/*
 * Opens the database through AppDatabase.build with the Application.
 */
package modules

import android.app.Application
import com.brideria.nesnplayer.services.database.AppDatabase
import dagger.internal.Factory
import javax.inject.Provider

/**
 * The app's Room database (users, favourites, watch list, continue watching); the graph keeps one.
 */
class ProvideDatabaseFactory(
    private val module: DataModule,
    private val applicationProvider: Provider<Application>
) : Factory<AppDatabase> {
    /**
     * Each get calls build again. Only a caching wrapper around this factory keeps repeated calls
     * from opening several databases.
     */
    override fun get(): AppDatabase = AppDatabase.build(applicationProvider.get())
}
