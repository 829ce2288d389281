package com.telvezo.android.cards.gui.leaderboards.performances

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.telvezo.android.cards.databinding.FragmentPlayerPerformancesBinding

/**
 * Bundle argument keys; private, so visible only within this file.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * The performances tab of LeaderboardDetailFragment. Its layout is an empty FrameLayout, so the tab
 * shows no rows.
 */
class PlayerPerformancesFragment : Fragment() {
    lateinit var _binding: FragmentPlayerPerformancesBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPlayerPerformancesBinding.inflate(inflater, container, false)
        return _binding.root
    }
}
