/*
 * Hosts a single WebFragment in R.id.web_container, built from the launching intent's "url" extra.
 * The binding is inflated first because both the back button and the container are reached through
 * it.
 */
package com.brideria.nesnplayer.ui.main.web

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.databinding.ActivityWebBinding
import com.brideria.nesnplayer.ui.main.web.view.WebFragment

/**
 * Shows one web page (a news article, a help or terms page) given in the "url" extra, in a
 * WebFragment under a bar whose back button closes the page with the right-to-left slide reversed.
 */
class WebActivity : AppCompatActivity() {

    lateinit var binding: ActivityWebBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Leaves through the normal back handling, then swaps in the closing animation so the page
        // slides out to the right.
        binding.buttonNavigationBack.setOnClickListener {
            onBackPressed()
            overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
        }

        // This runs only on first creation. After a recreation the fragment manager restores the
        // WebFragment itself, and adding another would stack a second one.
        if (savedInstanceState == null) {
            // A missing extra becomes an empty url rather than null.
            val url = intent.getStringExtra("url") ?: ""
            supportFragmentManager.beginTransaction()
                .add(R.id.web_container, WebFragment.newInstance(null, url))
                .commit()
        }
    }
}
