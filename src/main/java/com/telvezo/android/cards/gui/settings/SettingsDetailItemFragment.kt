package com.telvezo.android.cards.gui.settings

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import com.telvezo.android.cards.databinding.FragmentSettingsDetailItemListBinding
import com.telvezo.android.cards.gui.MyDialogCloseListener
import com.telvezo.android.cards.gui.fragmentutils.FragmentUtils
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.SettingsModelSection
import com.telvezo.android.cards.utils.localized
import com.telvezo.android.cards.utils.setDialogSize
import com.telvezo.android.cards.utils.notificationcenter.NotificationCenter
import com.telvezo.android.cards.utils.notificationcenter.NotificationType

class SettingsDetailItemFragment: DialogFragment() {

	//region Pseudo class and object
	private lateinit var model: SettingsModelSection
	val args by navArgs<SettingsDetailItemFragmentArgs>() //this doesn't work if fragment has been instantiated without navController (i.e. when it is set as a dialog fragment)
	//this works instead
	private fun getCurrSection(): String {
		// In dialog mode the value comes from the property, not from the arguments; "notAssigned"
		// means it was never set on this instance, so the last section stored in the companion is
		// reused.
		if(dialog!=null){
			if(currSectionWhenInDialogMode == "notAssigned"){
				return lastCurrSectionKeptForDialogReloadAfterSwitchingBetweenNightAndDayMode
			} else {
				// Stored in the companion so a recreated dialog instance, whose property is back
				// to "notAssigned", still reopens the same section.
				lastCurrSectionKeptForDialogReloadAfterSwitchingBetweenNightAndDayMode = currSectionWhenInDialogMode
				return lastCurrSectionKeptForDialogReloadAfterSwitchingBetweenNightAndDayMode
			}
		}
		// Outside dialog mode the section comes from the navigation arguments, which must hold
		// "currSection" or reading them throws.
		return args.currSection
	}
	private var dismissParentDialogToo = false
	private lateinit var notificationObserver: NotificationsObserver
	//endregion
	
	//region Properties
	private lateinit var _binding: FragmentSettingsDetailItemListBinding
	var dialogCloseListener: MyDialogCloseListener? = null
	var currSectionWhenInDialogMode: String = "notAssigned" //this is needed since in dialog mode reloading the fragment keeping the same arguments bundle will cause currSection to be always the same  (that assigned the first time it was set)
	
	
	//region Companion object - singleton
	companion object {
		/**
		 * Shared by every instance for the life of the process; "0" is used only if no dialog has
		 * assigned a section yet.
		 */
		private var lastCurrSectionKeptForDialogReloadAfterSwitchingBetweenNightAndDayMode = "0" //this is needed to keep track of currentSection if needed after switching to night time mode (see getCurrSection() method)
	}
	//endregion
	
	//endregion
	
	//region Overridden methods
	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val dialog = super.onCreateDialog(savedInstanceState)
		//these two rows prevent the dialog fragment to be dismissed if one taps the soft back button
		dialog.setCancelable(false)
		dialog.setCanceledOnTouchOutside(false)
		return dialog
	}
	
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		_binding = FragmentSettingsDetailItemListBinding.inflate(inflater, container, false)
		
		// The section string must parse as an Int, otherwise toInt() throws NumberFormatException
		// here.
		model =  Settings.getSettingsPanelSection(getCurrSection().toInt())
		_binding.toolbar.title = localized (model.label)
		
		_binding.toolbar.setNavigationOnClickListener {
			if(dialog!=null)
				// The navigation button leaves dismissParentDialogToo false, so only this dialog
				// closes; the allowing-state-loss variant does not throw if state was already
				// saved.
				dismissAllowingStateLoss()
			else
				Navigation.findNavController(_binding.root).popBackStack()
		}
		
		_binding.closeBtn.isEnabled = true
		_binding.closeBtn.setOnClickListener {
			if(dialog!=null) {
				dismissParentDialogToo = true //this is to make the parent dialog dismiss too (i.e. settings overall panel) onDismiss() is override method at the bottom
				dismissAllowingStateLoss()
			} else {
				// Both pops run on the same controller, removing this destination and the one
				// beneath it.
				Navigation.findNavController(_binding.root).popBackStack() //here we go back two times since otherwise we would end up in the overall settings panel fragment (this is available when in navcontroller those fragments have been defined as destinations)
				Navigation.findNavController(_binding.root).popBackStack()
			}
		}
		
		_binding.settingsDetailList.apply {
			layoutManager = LinearLayoutManager(context)
			adapter =
				SettingsDetailItemRecyclerViewAdapter(
					model,
					context,
					requireActivity()
				)
		}
		// Registered on every view creation and removed in onDestroyView, so each observer lives
		// only as long as its adapter's view.
		notificationObserver =
			NotificationsObserver(
				_binding.settingsDetailList.adapter as SettingsDetailItemRecyclerViewAdapter
			) //when a settings option that modifies the model values is set (e.g. autosave) it is needed to call notifyDataSetChanged() on the adapter to make it refresh the view (see onReceive() method code)
		
		//notifyDataSetChanged() won't be called on this adapter unless some options that change some other options in its model are switched to on (see onReceive() method in NotificationsObserver at the bottom): in fact this latter updates the view options using directly the model instead of the displayed list (out of the window view they won't be updated when scrolling...)
		NotificationCenter.addObserver(NotificationType.ONMDSettingsUpdatedAfterInternalModelChange, notificationObserver)
		
		return _binding.root
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		if(dialog!=null) {
			setDialogSize(this)
			dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) //in this way rounded corner of the fragment are visible and not that of the dialog
		}
	}
	
	override fun onResume() {
		super.onResume()
		if(dialog!=null)
			// In dialog mode the content is drawn in the dialog's own window, so system bars are
			// hidden there rather than on the activity window.
			FragmentUtils.hideSystemUI(dialog!!.window!!)
		else
			FragmentUtils.hideSystemUI(requireActivity().window)
	}// fine onResume
	
	override fun onDismiss(dialog: DialogInterface) {
		super.onDismiss(dialog)
		// The listener receives the flag set by the close button; any other dismissal passes
		// false.
		dialogCloseListener?.handleDialogClose(dialog, dismissParentDialogToo)
	}
	
	
	override fun onDestroyView() {
		super.onDestroyView()
		NotificationCenter.removeObserver(notificationObserver)
	}
	//endregion
	
	//region Notification observers
	private class NotificationsObserver(private val adapter: SettingsDetailItemRecyclerViewAdapter) : BroadcastReceiver() {
		override fun onReceive(context: Context?, intent: Intent?) {
				// The intent is ignored, so every notification rebinds all rows from the model.
				adapter.notifyDataSetChanged()
		}
	}
	//endregion
	
}
