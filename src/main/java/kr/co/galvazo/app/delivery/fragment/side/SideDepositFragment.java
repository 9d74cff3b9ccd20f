/*
 * Side menu for the deposit screens: a column of radio buttons, one per DepositMenu value, plus a
 * company-move button. The host activity must implement SideDepositListener; it is bound in
 * onAttach and told whenever a radio becomes checked or the move button is pressed. The starting
 * menu arrives through the newInstance arguments and is checked in onActivityCreated with
 * callbacks attached, so the host hears about it. Later calls to the public selectDepositMenu
 * detach the callbacks while checking, so the host is not told about a change it asked for. The
 * views are bound in onCreateView and are used by every selection, read and save.
 */
package kr.co.galvazo.app.delivery.fragment.side;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import kr.co.galvazo.app.common.common.utils.UiUtils;
import kr.co.galvazo.app.common.model.dto.StaffDetailDto;
import kr.co.galvazo.app.delivery.R;
import kr.co.galvazo.app.delivery.app.AppConstants.DepositMenu;
import kr.co.galvazo.app.delivery.base.BaseSimpleFragment;
import kr.co.galvazo.app.delivery.fragment.dialog.DepositMoveDialogFragment;
import kr.co.galvazo.app.delivery.fragment.dialog.DepositMoveListDialogFragment;

public class SideDepositFragment extends BaseSimpleFragment
		implements
			RadioButton.OnCheckedChangeListener,
			Button.OnClickListener,
			DepositMoveDialogFragment.DepositMoveDialogListener

{
	/**
	 * Argument key for the starting menu passed to newInstance; saved instance state uses the
	 * separate KEY_DEPOSIT_MENU_ID.
	 */
	private static final String ARG_DEPOSIT_MENU_ID = "ARG_DEPOSIT_MENU_ID";
	private static final String KEY_DEPOSIT_MENU_ID = "KEY_DEPOSIT_MENU_ID";
	private static final String KEY_STAFF = "KEY_STAFF";
	/**
	 * Holds the menu read from the arguments or from saved state; getDepositMenu reads the radios,
	 * not this field.
	 */
	private DepositMenu depositMenu;
	private RadioButton infoRadio;
	private Button moveCompanyButton;
	private RadioButton searchRadio;
	private RadioButton outRadio;
	private RadioButton moveRadio;
	private RadioButton settingRadio;
	private Context context;

	public SideDepositFragment()
	{
		super();
	}

	public static SideDepositFragment newInstance(DepositMenu depositMenu)
	{
		SideDepositFragment fragment = new SideDepositFragment();
		Bundle args = new Bundle();
		args.putSerializable(ARG_DEPOSIT_MENU_ID, depositMenu);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onAttach(Context context)
	{
		super.onAttach(context);
		try
		{
			// Casting here ties the fragment to hosts that implement SideDepositListener; any
			// other host fails at attach time, with a message naming the interface, instead of on
			// the first click.
			listener = (SideDepositListener) context;
		}
		catch (ClassCastException e)
		{
			throw new ClassCastException(context.toString() + " must implement "
					+ SideDepositListener.class.getSimpleName());
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);
		View rootView = inflater.inflate(R.layout.fragment_side_deposit,
				container, false);
		infoRadio = (RadioButton) rootView.findViewById(R.id.radio_info);
		searchRadio = (RadioButton) rootView.findViewById(R.id.radio_search);
		outRadio = (RadioButton) rootView.findViewById(R.id.radio_out);
		moveRadio = (RadioButton) rootView.findViewById(R.id.radio_move);
		moveCompanyButton = (Button) rootView
				.findViewById(R.id.button_move_company);
		settingRadio = (RadioButton) rootView.findViewById(R.id.radio_setting);
		context = getContext();

		// Listeners are attached before onActivityCreated applies the starting menu, which is what
		// lets that first selection reach the host.
		enableSelectedEvent(true);

		// On re-creation only the field is refilled; onActivityCreated then skips reselecting, so
		// no selection callback is sent to the host.
		if (savedInstanceState != null)
		{
			depositMenu = (DepositMenu) savedInstanceState
					.getSerializable(KEY_DEPOSIT_MENU_ID);
		}
		return rootView;
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		// Saves what is checked on screen, not the field; when no radio is checked, no key is
		// written.
		DepositMenu depositMenu = getDepositMenu();
		if (depositMenu != null)
			outState.putSerializable(KEY_DEPOSIT_MENU_ID, depositMenu);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		// Only a fresh start applies the argument menu; passing true keeps listeners attached, so
		// the host receives onSideDepositSelected for it.
		if (savedInstanceState == null)
		{
			depositMenu = (DepositMenu) getArguments()
					.getSerializable(ARG_DEPOSIT_MENU_ID);
			selectDepositMenu(depositMenu, true);
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked)
	{
		// Calls with isChecked false are ignored, so only a radio becoming checked is reported.
		if (isChecked)
		{
			if (button == infoRadio)
			{
				listener.onSideDepositSelected(DepositMenu.Info);
			}
			else if (button == searchRadio)
			{
				// The search radio is reported as DepositMenu.List.
				listener.onSideDepositSelected(DepositMenu.List);
			}
			else if (button == outRadio)
			{
				listener.onSideDepositSelected(DepositMenu.Out);
			}
			else if (button == moveRadio)
			{
				listener.onSideDepositSelected(DepositMenu.Move);
			}
			else if (button == settingRadio)
			{
				listener.onSideDepositSelected(DepositMenu.Setting);
			}

		}
	}

	@Override
	public void onClick(View v)
	{
		// 업체이동(button_move_company)
		if (v == moveCompanyButton)
		{
			// Reports Move to the host without checking moveRadio, so getDepositMenu still returns
			// whichever radio was checked before.
			showDepositMoveDialog();
			listener.onSideDepositSelected(DepositMenu.Move);
		}
	}

	@Override
	public StaffDetailDto onDepositMoveDialogRequestStaff()
	{
		// Forwards the dialog's staff request to the host, always with isAll set to false.
		return listener.onSideDepositRequestStaff(false);
	}

	public DepositMenu getDepositMenu()
	{
		// Tests the radios in the fixed order Info, List, Out, Move, Setting and returns the first
		// one that is checked, or null when none is checked.
		return infoRadio.isChecked() ? DepositMenu.Info : searchRadio
				.isChecked() ? DepositMenu.List : outRadio
				.isChecked() ? DepositMenu.Out : moveRadio
				.isChecked() ? DepositMenu.Move : settingRadio.isChecked() ? DepositMenu.Setting
				: null;
	}

	public void selectDepositMenu(DepositMenu depositMenu)
	{
		selectDepositMenu(depositMenu, false);
	}

	/**
	 * With isEvent true, listeners stay attached and the host is notified. With false, every
	 * listener, the move button included, is detached around setChecked and then reattached. For
	 * example, selectDepositMenu(Out) checks outRadio silently. A null menu changes nothing.
	 */
	private void selectDepositMenu(DepositMenu depositMenu, boolean isEvent)
	{
		if (!isEvent)
			enableSelectedEvent(false);
		if (depositMenu == DepositMenu.Info)
			infoRadio.setChecked(true);
		if (depositMenu == DepositMenu.List)
			searchRadio.setChecked(true);
		if (depositMenu == DepositMenu.Out)
			outRadio.setChecked(true);
		if (depositMenu == DepositMenu.Move)
			moveRadio.setChecked(true);
		if (depositMenu == DepositMenu.Setting)
			settingRadio.setChecked(true);
		if (!isEvent)
			enableSelectedEvent(true);
	}

	/**
	 * Passing this or null switches every callback at once; the null case is how the silent
	 * selection is done.
	 */
	private void enableSelectedEvent(boolean enable)
	{
		infoRadio.setOnCheckedChangeListener(enable ? this : null);
		searchRadio.setOnCheckedChangeListener(enable ? this : null);
		outRadio.setOnCheckedChangeListener(enable ? this : null);
		moveRadio.setOnCheckedChangeListener(enable ? this : null);
		moveCompanyButton.setOnClickListener(enable ? this : null);
		settingRadio.setOnCheckedChangeListener(enable ? this : null);

	}

	/**
	 * Set in onAttach to the host activity; every callback from this fragment goes through it.
	 */
	public SideDepositListener listener;

	// Listener Interface
	public interface SideDepositListener
	{
		public void onSideDepositSelected(DepositMenu menu);

		public StaffDetailDto onSideDepositRequestStaff(boolean isAll);
	}

	/**
	 * 업체이동 이동
	 */
	private void showDepositMoveDialog()
	{
		// 업체이동 다이얼로그 dialog
		DepositMoveListDialogFragment dialog = DepositMoveListDialogFragment
				.newInstance();
		// Uses this fragment's class name as the dialog tag, then hides the soft keyboard through
		// UiUtils.
		dialog.show(getFragmentManager(),
				SideDepositFragment.class.getName());
		UiUtils.hideKeyboard(getBaseActivity());
	}

}
