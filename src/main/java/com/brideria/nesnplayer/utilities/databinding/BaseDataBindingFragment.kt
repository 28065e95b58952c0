/*
 * Gives subclasses a view binding tied to the fragment's view lifecycle: they supply
 * bindingInflater, onCreateView inflates through it without attaching to the container and returns
 * its root, and onDestroyView clears it. Reading binding before onCreateView or after
 * onDestroyView throws a NullPointerException.
 */
package com.brideria.nesnplayer.utilities.databinding

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.viewbinding.ViewBinding

abstract class BaseDataBindingFragment<T : ViewBinding> : Fragment() {
    private var _binding: T? = null

    protected val binding get() = _binding!!

    protected val sharedPreferences: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(requireContext())
    }

    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> T

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = bindingInflater.invoke(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
