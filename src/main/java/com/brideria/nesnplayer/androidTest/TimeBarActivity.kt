/*
 * Shows the player-controls layout on its own with its seek bar preset to fixed values: a duration
 * of 100, a position of 10, break-point markers at 10, 70 and 60, and a buffered position of 70.
 */
package com.brideria.nesnplayer.androidTest

import android.os.Bundle
import app.binding.PlayerControlsBinding
import com.brideria.nesnplayer.R
import androidx.appcompat.app.AppCompatActivity

class TimeBarActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dataBinding = PlayerControlsBinding.bind(
            layoutInflater.inflate(
                R.layout.layout_custom_player_ui_bitmovin,
                null,
                false
            )
        )
        setContentView(dataBinding.root)

        dataBinding.seekBar.apply {
            duration = 100L
            setPosition(10L)

            setBreakPointMarkers(listOf(10L, 70L, 60L))
            bufferedPosition = 70L
        }
    }
}
