/*
 * Side menu for the order screens: three radios map to OrderMenu Ready, Accept and Complete, and a
 * fourth color-help radio opens a help dialog. The host activity must implement SideOrderListener;
 * it is bound in onAttach and receives onSideOrderSelected each time a radio becomes checked, with
 * null for color-help. The starting menu from the newInstance arguments is checked in
 * onActivityCreated with listeners attached, so the host hears it. The public selectOrderMenu
 * detaches the listeners while checking, so the host is not notified.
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
import kr.co.galvazo.app.delivery.app.AppConstants.OrderMenu;
import kr.co.galvazo.app.delivery.base.BaseSimpleFragment;
import kr.co.galvazo.app.delivery.fragment.dialog.OrderColorHelpDialogFragment;

public class SideOrderFragment extends BaseSimpleFragment
		implements
			RadioButton.OnCheckedChangeListener,
			RadioButton.OnClickListener

{
	private static final String ARG_ORDER_MENU_ID = "ARG_ORDER_MENU_ID";
	private static final String KEY_ORDER_MENU_ID = "KEY_ORDER_MENU_ID";
	private OrderMenu orderMenu;
	private RadioButton readyRadio;
	private RadioButton acceptRadio;
	private RadioButton completeRadio;
	private RadioButton colorHelpRadio;
	private Context context;

	public SideOrderFragment()
	{
		super();
	}

	public static SideOrderFragment newInstance(OrderMenu orderMenu)
	{
		SideOrderFragment fragment = new SideOrderFragment();
		Bundle args = new Bundle();
		args.putSerializable(ARG_ORDER_MENU_ID, orderMenu);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onAttach(Context context)
	{
		super.onAttach(context);
		try
		{
			// A host that does not implement SideOrderListener fails here at attach time, with a
			// message naming the interface.
			listener = (SideOrderListener) context;
		}
		catch (ClassCastException e)
		{
			throw new ClassCastException(context.toString() + " must implement "
					+ SideOrderListener.class.getSimpleName());
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);
		View rootView = inflater.inflate(R.layout.fragment_side_order,
				container, false);
		readyRadio = (RadioButton) rootView.findViewById(R.id.radio_ready);
		acceptRadio = (RadioButton) rootView.findViewById(R.id.radio_accept);
		completeRadio = (RadioButton) rootView
				.findViewById(R.id.radio_complete);
		colorHelpRadio = (RadioButton) rootView
				.findViewById(R.id.radio_color_help);
		context = getContext();
		// Listeners go on before onActivityCreated's starting selection, which is what lets that
		// selection reach the host.
		enableSelectedEvent(true);
		// On re-creation only the field is refilled; onActivityCreated skips reselecting, so the
		// host gets no callback.
		if (savedInstanceState != null)
		{
			orderMenu = (OrderMenu) savedInstanceState
					.getSerializable(KEY_ORDER_MENU_ID);
		}
		return rootView;
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		// Color-help has no OrderMenu value, so while it is the checked radio getOrderMenu returns
		// null and nothing is saved.
		OrderMenu orderMenu = getOrderMenu();
		if (orderMenu != null)
			outState.putSerializable(KEY_ORDER_MENU_ID, orderMenu);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		// Only a fresh start applies the argument menu; isEvent true keeps listeners attached, so
		// the host is notified.
		if (savedInstanceState == null)
		{
			orderMenu = (OrderMenu) getArguments()
					.getSerializable(ARG_ORDER_MENU_ID);
			selectOrderMenu(orderMenu, true);
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked)
	{
		// Calls with isChecked false are ignored, so only a radio becoming checked is reported.
		if (isChecked)
		{
			if (button == readyRadio)
			{
				listener.onSideOrderSelected(OrderMenu.Ready);
			}
			else if (button == acceptRadio)
			{
				listener.onSideOrderSelected(OrderMenu.Accept);
			}
			else if (button == completeRadio)
			{
				listener.onSideOrderSelected(OrderMenu.Complete);
			}
			else if (button == colorHelpRadio)
			{
				// The host receives null here and must handle it as the color-help choice.
				listener.onSideOrderSelected(null);
			}
		}
	}

	@Override
	public void onClick(View v)
	{
		// 색상도움(radio_color_help)
		if (v == colorHelpRadio)
		{
			showOrderColorHelpDialog();
		}
	}

	public OrderMenu getOrderMenu()
	{
		// Tests Ready, Accept, Complete in order; it returns null when none of them is checked,
		// including when color-help is checked.
		return readyRadio.isChecked() ? OrderMenu.Ready : acceptRadio
				.isChecked() ? OrderMenu.Accept : completeRadio
				.isChecked() ? OrderMenu.Complete : null;
	}

	public void selectOrderMenu(OrderMenu orderMenu)
	{
		selectOrderMenu(orderMenu, false);
	}

	/**
	 * No branch checks color-help, so a null menu changes nothing. With isEvent false, for
	 * example, selectOrderMenu(Complete) checks completeRadio with listeners detached, so the host
	 * is not called.
	 */
	private void selectOrderMenu(OrderMenu orderMenu, boolean isEvent)
	{
		if (!isEvent)
			enableSelectedEvent(false);
		if (orderMenu == OrderMenu.Ready)
			readyRadio.setChecked(true);
		if (orderMenu == OrderMenu.Accept)
		{
			if (acceptRadio != null)
			{
				acceptRadio.setChecked(true);
			}
		}
		if (orderMenu == OrderMenu.Complete)
			completeRadio.setChecked(true);

		if (!isEvent)
			enableSelectedEvent(true);
	}

	/**
	 * Each view is null-checked before use. Color-help carries both a check listener and a click
	 * listener, and both are switched here, so the silent selection suppresses the dialog too.
	 */
	private void enableSelectedEvent(boolean enable)
	{
		if (readyRadio != null)
		{
			readyRadio.setOnCheckedChangeListener(enable ? this : null);
		}
		if (acceptRadio != null)
		{
			acceptRadio.setOnCheckedChangeListener(enable ? this : null);
		}
		if (completeRadio != null)
		{
			completeRadio.setOnCheckedChangeListener(enable ? this : null);
		}
		if (colorHelpRadio != null)
		{
			colorHelpRadio.setOnCheckedChangeListener(enable ? this : null);
		}
		if (colorHelpRadio != null)
		{
			colorHelpRadio.setOnClickListener(enable ? this : null);
		}
	}

	public SideOrderListener listener;

	// Listener Interface
	public interface SideOrderListener
	{
		/**
		 * The menu argument is null when the color-help radio becomes checked.
		 */
		void onSideOrderSelected(OrderMenu menu);

		void onSideMessageSelected(MessageMenu menu);
	}

	/**
	 * 색상 도움 dialog
	 */
	private void showOrderColorHelpDialog()
	{
		OrderColorHelpDialogFragment dialog = OrderColorHelpDialogFragment
				.newInstance();

		// Uses the dialog's own class name as its fragment tag.
		dialog.show(getFragmentManager(),
				OrderColorHelpDialogFragment.class.getName());
	}
}
