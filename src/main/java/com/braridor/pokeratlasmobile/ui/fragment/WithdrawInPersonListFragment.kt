/*
 * Shows the wallet balance and the linked venue accounts that can be chosen for an in-person
 * withdrawal. It uses a WithdrawInPersonViewModel scoped to the activity. Observers are registered
 * on the view lifecycle: the loading state shows the progress bar, and the withdrawal response
 * fills in the total and either the list or the empty state. Every onViewCreated starts a new
 * balance fetch. Picking an account stores it on the view model and replaces this screen with
 * WithdrawRequestFragment on the back stack.
 */
package com.braridor.pokeratlasmobile.ui.fragment

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.adapter.WithdrawInPersonPropertyAdapter
import com.braridor.pokeratlasmobile.databinding.FragmentWithdrawInPersonListBinding
import com.braridor.pokeratlasmobile.objects.response.VenueAccountResponse
import com.braridor.pokeratlasmobile.ui.viewmodel.WithdrawInPersonViewModel
import com.braridor.pokeratlasmobile.ui.viewmodel.WithdrawUIState
import com.braridor.pokeratlasmobile.util.toCurrency

class WithdrawInPersonListFragment : Fragment(), WithdrawInPersonPropertyAdapter.Listener {

    /**
     * Scoped to the host activity, so other fragments in that activity see the same instance and
     * the selected property.
     */
    private val viewModel: WithdrawInPersonViewModel by activityViewModels()

    private var _binding: FragmentWithdrawInPersonListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, since the backing field is null outside
     * that window.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentWithdrawInPersonListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.propertyListUIState.observe(viewLifecycleOwner) { state ->
            when (state) {
                // Only Loading changes the UI here; the response observer below sets the list or
                // the empty state.
                WithdrawUIState.Loading -> showLoadingState()
                WithdrawUIState.Success,
                WithdrawUIState.Idle,
                is WithdrawUIState.Error -> {
                    // Do nothing
                }
            }
        }

        // This runs each time the view is created, including when the user returns here from the
        // back stack.
        viewModel.fetchWalletBalances()

        viewModel.bankTellerWithdrawalResponse.observe(viewLifecycleOwner) { result ->
            if (result != null) {
                // A missing balance shows as "0.00" once passed through toCurrency.
                val totalBalance = result.walletBalance ?: "0.00"
                binding.totalAccountBalance.text = totalBalance.toCurrency(null)

                // A null account list counts as empty and leads to the empty state.
                val linkedVenueAccounts = result.linkedVenueAccounts.orEmpty()
                if (linkedVenueAccounts.isNotEmpty()) {
                    showCompletedState()
                    // The layout manager and adapter are rebuilt on every response, with this
                    // fragment as the item listener.
                    binding.propertiesList.layoutManager = LinearLayoutManager(requireContext())
                    binding.propertiesList.adapter = WithdrawInPersonPropertyAdapter(linkedVenueAccounts, this)
                } else {
                    showEmptyState()
                }
            }
        }

        // Opens a dialog showing only a title and a close button.
        binding.redeemInfoContainer.setOnClickListener {
            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle(R.string.how_to_redeem)
            builder.setPositiveButton(R.string.dialog_close){ dialog, which ->
                dialog.dismiss()
            }
            builder.show()
        }

        binding.withdrawAmountInfoContainer.setOnClickListener {
            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle(getString(R.string.withdraw_amount))
            builder.setPositiveButton(R.string.dialog_close){ dialog, which ->
                dialog.dismiss()
            }
            builder.show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the fragment no longer references the destroyed views.
        _binding = null
    }

    private fun showLoadingState() {
        binding.emptyStateContainer.visibility = View.GONE
        binding.propertiesList.visibility = View.GONE
        binding.progressbar.visibility = View.VISIBLE
    }

    private fun showCompletedState() {
        binding.emptyStateContainer.visibility = View.GONE
        binding.progressbar.visibility = View.GONE
        binding.propertiesList.visibility = View.VISIBLE
    }

    private fun showEmptyState() {
        binding.progressbar.visibility = View.GONE
        binding.propertiesList.visibility = View.GONE
        binding.emptyStateContainer.visibility = View.VISIBLE
    }

    override fun onItemSelected(item: VenueAccountResponse) {
        // The choice is stored on the shared view model before the screen is swapped.
        viewModel.selectProperty(item)

        // The four animations are the forward enter/exit and the back-press enter/exit. Adding to
        // the back stack lets Back return here, which rebuilds the view and fetches again.
        parentFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
            .replace(R.id.activity_withdraw_in_person_fragment_container, WithdrawRequestFragment())
            .addToBackStack(null)
            .commit()
    }
}
