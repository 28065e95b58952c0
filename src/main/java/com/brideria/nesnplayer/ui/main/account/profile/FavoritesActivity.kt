/*
 * Builds the screen by hand from favorites_activity into a ContainerBinding, then reads the
 * onboarding flag. The presenter brackets the activity's life: onPlaybackStart in onCreate and
 * onPlaybackStop in onDestroy. The presenter and preferences are injected fields, so every
 * presenter call is null-safe and is skipped when injection has not happened.
 */
package com.brideria.nesnplayer.ui.main.account.profile

import android.os.Bundle
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.ContainerBinding
import com.brideria.nesnplayer.databinding.CustomActionBarBinding
import app.settings.AppPreferences
import app.ui.BaseActivity
import com.brideria.nesnplayer.R
import theme.ActivityThemer
import ui.favorites.FavoritesPresenterContract
import javax.inject.Inject

/**
 * Favourite teams and leagues: the pickers are shown in favorites_container by the favourites
 * navigator; "FLAG_INITIAL_SETUP" opens it as the last onboarding step. The graph sets the
 * presenter and the preferences.
 */
class FavoritesActivity : BaseActivity() {

    @Inject
    @JvmField
    var presenter: FavoritesPresenterContract? = null

    @Inject
    @JvmField
    var appPreferences: AppPreferences? = null

    lateinit var binding: ContainerBinding

    /**
     * True when opened as part of the first-run setup.
     */
    var isOnboarding = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityThemer.applyTheme(this)
        val root = layoutInflater.inflate(R.layout.favorites_activity, null, false) as ConstraintLayout
        // Both lookups throw NullPointerException if the layout lacks the toolbar or container id.
        val toolbar = CustomActionBarBinding.bind(ViewBindings.findChildViewById(root, R.id.favorites_action_bar)!!)
        val container = ViewBindings.findChildViewById<FrameLayout>(root, R.id.favorites_container)!!
        binding = ContainerBinding(root, toolbar, container)
        setContentView(binding.root)
        isOnboarding = intent.getBooleanExtra("FLAG_INITIAL_SETUP", false)
        presenter?.onPlaybackStart()
        // Only a fresh start asks for the picker. On recreation, savedInstanceState is non-null
        // and the request is not repeated.
        if (savedInstanceState == null) {
            presenter?.onFavoritesPickerRequested()
        }
    }

    /**
     * The toolbar's save action ends the setup.
     */
    fun onSaveClicked() {
        presenter?.onDoneRequested()
    }

    override fun onDestroy() {
        presenter?.onPlaybackStop()
        // Because the presenter is dropped after onPlaybackStop, any later call through this field
        // does nothing.
        presenter = null
        super.onDestroy()
    }
}
