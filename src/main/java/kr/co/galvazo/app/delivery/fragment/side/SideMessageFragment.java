/*
 * Side menu for the message screens: three radio buttons mapped to MessageMenu Shop, Company and
 * All. The host activity must implement SideMessageListener; it is bound in onAttach and told each
 * time a radio becomes checked. The starting menu from the newInstance arguments is checked in
 * onActivityCreated with listeners attached, so the host is notified. The public selectMessageMenu
 * detaches the listeners while checking, so the host is not called back for its own change.
 */
package kr.co.galvazo.app.delivery.fragment.side;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import kr.co.galvazo.app.delivery.R;
import kr.co.galvazo.app.delivery.app.AppConstants.MessageMenu;
import kr.co.galvazo.app.delivery.base.BaseSimpleFragment;

public class SideMessageFragment extends BaseSimpleFragment
		implements
			RadioButton.OnCheckedChangeListener

{
	private static final String ARG_MESSAGE_MENU_ID = "ARG_MESSAGE_MENU_ID";
	/**
	 * Key for saved instance state, separate from the argument key used by newInstance.
	 */
	private static final String KEY_MESSAGE_MENU_ID = "KEY_ORDER_MENU_ID";
	private MessageMenu messageMenu;
	private RadioButton companyRadio;
	private RadioButton shopRadio;
	private RadioButton allRadio;
	private Context context;

	public SideMessageFragment()
	{
		super();
	}

	public static SideMessageFragment newInstance(MessageMenu messageMenu)
	{
		SideMessageFragment fragment = new SideMessageFragment();
		Bundle args = new Bundle();
		args.putSerializable(ARG_MESSAGE_MENU_ID, messageMenu);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onAttach(Context context)
	{
		super.onAttach(context);
		try
		{
			// A host that does not implement SideMessageListener fails here at attach time, with a
			// message naming the interface.
			listener = (SideMessageListener) context;
		}
		catch (ClassCastException e)
		{
			throw new ClassCastException(context.toString() + " must implement "
					+ SideMessageListener.class.getSimpleName());
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);
		View rootView = inflater.inflate(R.layout.fragment_side_message,
				container, false);
		companyRadio = (RadioButton) rootView.findViewById(R.id.radio_company);
		shopRadio = (RadioButton) rootView.findViewById(R.id.radio_shop);
		allRadio = (RadioButton) rootView.findViewById(R.id.radio_all);
		context = getContext();
		// Listeners must be attached before onActivityCreated applies the starting menu, or that
		// first selection would not reach the host.
		enableSelectedEvent(true);
		// On re-creation only the field is refilled; onActivityCreated skips reselecting, so the
		// host gets no callback.
		if (savedInstanceState != null)
		{
			messageMenu = (MessageMenu) savedInstanceState
					.getSerializable(KEY_MESSAGE_MENU_ID);
		}
		return rootView;
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		// Saves the radio that is checked on screen; when none is checked, no key is written.
		MessageMenu messageMenu = getMessageMenu();
		if (messageMenu != null)
			outState.putSerializable(KEY_MESSAGE_MENU_ID, messageMenu);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		// Only a fresh start applies the argument menu, and isEvent true lets the resulting check
		// notify the host.
		if (savedInstanceState == null)
		{
			messageMenu = (MessageMenu) getArguments()
					.getSerializable(ARG_MESSAGE_MENU_ID);
			selectMessageMenu(messageMenu, true);
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked)
	{
		// Calls with isChecked false are ignored, so only a radio becoming checked is reported.
		if (isChecked)
		{
			if (button == shopRadio)
			{
				listener.onSideMessageSelected(MessageMenu.Shop);
			}
			else if (button == companyRadio)
			{
				listener.onSideMessageSelected(MessageMenu.Company);
			}
			else if (button == allRadio)
			{
				listener.onSideMessageSelected(MessageMenu.All);
			}
		}
	}

	public MessageMenu getMessageMenu()
	{
		// Tests in the order Shop, Company, All and returns the first checked radio's menu, or
		// null when none is checked.
		return shopRadio.isChecked() ? MessageMenu.Shop : companyRadio
				.isChecked() ? MessageMenu.Company : allRadio.isChecked()
				? MessageMenu.All
				: null;
	}

	public void selectMessageMenu(MessageMenu messageMenu)
	{
		selectMessageMenu(messageMenu, false);
	}

	/**
	 * With isEvent false, listeners are removed around setChecked and then restored, so for
	 * example selectMessageMenu(All) checks allRadio without calling the host. A null menu changes
	 * nothing.
	 */
	private void selectMessageMenu(MessageMenu messageMenu, boolean isEvent)
	{
		if (!isEvent)
			enableSelectedEvent(false);
		if (messageMenu == MessageMenu.Shop)
			shopRadio.setChecked(true);
		if (messageMenu == MessageMenu.Company)
			companyRadio.setChecked(true);
		if (messageMenu == MessageMenu.All)
			allRadio.setChecked(true);
		if (!isEvent)
			enableSelectedEvent(true);
	}

	/**
	 * Passing this or null switches all three callbacks together.
	 */
	private void enableSelectedEvent(boolean enable)
	{
		companyRadio.setOnCheckedChangeListener(enable ? this : null);
		shopRadio.setOnCheckedChangeListener(enable ? this : null);
		allRadio.setOnCheckedChangeListener(enable ? this : null);
	}

	public SideMessageListener listener;

	// Listener Interface
	public interface SideMessageListener
	{
		public void onSideMessageSelected(MessageMenu menu);
	}

	

}
