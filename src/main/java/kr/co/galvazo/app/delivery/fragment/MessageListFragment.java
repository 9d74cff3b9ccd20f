/*
 * Shows messages under three tabs (shop, company, all) and keeps tabs in the host's home tab
 * layout in step with a ViewPager of page fragments, one page per menu. It also has a search panel
 * with a date range that loads results into its own recycler list. Selecting a tab moves the pager
 * and tells the host activity through MessageListListener; swiping the pager selects the matching
 * tab back. Session events and pushed messages go to every page fragment the pager adapter
 * currently holds. The selected menu and the date range are saved in the instance state bundle;
 * getMessageMenu dereferences the tab fields, so onFragmentCreateTabLayout must run before it.
 */
package kr.co.galvazo.app.delivery.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kr.co.galvazo.app.common.api.ServiceCallback;
import kr.co.galvazo.app.common.api.ServiceUtils;
import kr.co.galvazo.app.common.api.service.MessageService;
import kr.co.galvazo.app.common.common.utils.DateUtils;
import kr.co.galvazo.app.common.common.utils.FormatUtils;
import kr.co.galvazo.app.common.common.utils.UiUtils;
import kr.co.galvazo.app.common.model.dto.MessageLogDto;
import kr.co.galvazo.app.common.model.foundation.TokenInfo;
import kr.co.galvazo.app.common.model.params.MessageSearchParams;
import kr.co.galvazo.app.common.packet.request.MessageSearchRequest;
import kr.co.galvazo.app.common.packet.response.MessageSearchResponse;
import kr.co.galvazo.app.delivery.R;
import kr.co.galvazo.app.delivery.activity.MessageActivity;
import kr.co.galvazo.app.delivery.adapter.pager.MessageListPagerAdapter;
import kr.co.galvazo.app.delivery.adapter.recycler.MessageListRecyclerAdapter;
import kr.co.galvazo.app.delivery.app.AppConstants;
import kr.co.galvazo.app.delivery.base.BaseFragment;
import kr.co.galvazo.app.delivery.base.OnBaseFragmentListener;
import kr.co.galvazo.app.delivery.common.ControlUtils;

import retrofit2.Call;

/**
 * Acts as its own listener for home-tab selection, search-panel clicks, swipe refresh and recycler
 * item clicks, so each callback below is wired to this instance.
 */
public class MessageListFragment extends BaseFragment implements TabLayout.OnTabSelectedListener,
                                                             View.OnClickListener,
                                                             SwipyRefreshLayout.OnRefreshListener,
                                                             MessageListRecyclerAdapter.MessageRecyclerListener
{
    /**
     * The KEY_ constants are used only for the saved instance state; ARG_MESSAGE_MENU is used only
     * for the creation arguments.
     */
    private static final String KEY_MESSAGE_MENU = "KEY_MESSAGE_MENU";
    private static final String KEY_SEARCH_FROM = "KEY_SEARCH_FROM";
    private static final String KEY_SEARCH_TO = "KEY_SEARCH_TO";
    private static final String ARG_MESSAGE_MENU = "ARG_MESSAGE_MENU";

    /**
     * Stores the menu as a Serializable argument. onActivityCreated reads it only on first
     * creation; after re-creation the saved-state value is used instead.
     */
    public static MessageListFragment newInstance(AppConstants.MessageMenu messageMenu)
    {
        MessageListFragment fragment = new MessageListFragment();

        Bundle args = new Bundle();
        args.putSerializable(ARG_MESSAGE_MENU, messageMenu);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Normal hides the search panel; Search shows it, fills the date buttons and empties the
     * visible result state.
     */
    public enum EditMode
    {
        Normal, Search
    }

    private Context context;
    private MessageListListener listener;
    /**
     * Becomes true in onCreateView when the inflated layout contains a detail_container view.
     */
    private boolean isTwoPane;

    private MessageService messageService;

    private MessageListPagerAdapter pagerAdapter;
    /**
     * Toggled by the search action, and reset to Normal by a tab selection or a back press.
     */
    private EditMode editMode;

    /**
     * Created in onFragmentCreateTabLayout and null until then; any method that reads them needs
     * that callback to have run.
     */
    private TabLayout.Tab shopTab, companyTab, allTab;
    /**
     * Sets the search kind in requestMessageList; a null value sends the request without a search
     * kind.
     */
    private AppConstants.MessageMenu messageMenu;

    private ViewPager pager;

    private Button searchFromButton, searchToButton;
    private SwipyRefreshLayout swipeRefreshLayout;
    private RecyclerView messageRecyclerView;
    private MessageListRecyclerAdapter messageAdapter;
    private View warnEmptyText, searchButton, searchLayout;

    /**
     * Inclusive search range. Before each request they pass through DateUtils.beginOfDate and
     * endOfDate.
     */
    private Date searchFrom, searchTo;

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);

        // A host that does not implement MessageListListener fails here with a message naming the
        // context, rather than later at the first tab selection.
        try
        {
            listener = (MessageListListener) context;
        }
        catch(ClassCastException e)
        {
            throw new ClassCastException(context.toString() + " must implement " + MessageListListener.class.getSimpleName());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_message_list, container, false);

        // Captured for later use by the service callback, the item-click intent and the
        // date-picker toast.
        context = getContext();
        ServiceUtils serviceUtils = ServiceUtils.getInstance();
        messageService = serviceUtils.getService(MessageService.class);

        // Uses the child fragment manager so the page fragments belong to this fragment rather
        // than to the activity.
        pagerAdapter = new MessageListPagerAdapter(getChildFragmentManager(), context);

        pager = (ViewPager)rootView.findViewById(R.id.pager);
        pager.setAdapter(pagerAdapter);
        pager.addOnPageChangeListener(pagerListener);

        isTwoPane = rootView.findViewById(R.id.detail_container) != null;

        // Must come before setEditMode, because setEditMode reads searchLayout and the date
        // buttons that this call looks up.
        createSearchView(rootView);

        // Normal mode does not read searchFrom or searchTo, which are assigned only in the block
        // below.
        setEditMode(EditMode.Normal);
        setTitle(R.string.message);

        if(savedInstanceState != null)
        {
            messageMenu = (AppConstants.MessageMenu)savedInstanceState.getSerializable(KEY_MESSAGE_MENU);
            searchFrom = (Date)savedInstanceState.getSerializable(KEY_SEARCH_FROM);
            searchTo = (Date)savedInstanceState.getSerializable(KEY_SEARCH_TO);
        }
        else
        {
            // six hours back
            searchFrom = DateUtils.currentDate(-21600000L);
            // Offset 0 makes the default range end at the current moment, so the first range spans
            // the last six hours.
            searchTo = DateUtils.currentDate(0L);
        }

        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);

        // Reads the menu from the tab selection state rather than the field. When no tab is
        // selected, the key is left out and the restored messageMenu is null.
        AppConstants.MessageMenu messageMenu = getMessageMenu();
        if(messageMenu != null)
            outState.putSerializable(KEY_MESSAGE_MENU, messageMenu);

        // Written even when null; onCreateView then restores null dates.
        outState.putSerializable(KEY_SEARCH_FROM, searchFrom);
        outState.putSerializable(KEY_SEARCH_TO, searchTo);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // On re-creation onCreateView has already restored messageMenu from the bundle, so the
        // arguments are read only on first creation.
        if(savedInstanceState == null)
        {
            messageMenu = (AppConstants.MessageMenu)getArguments().getSerializable(ARG_MESSAGE_MENU);
        }
        // Selecting the tab fires onTabSelected, which moves the pager and notifies the host.
        selectMessageMenu(messageMenu);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.message_list, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch(item.getItemId())
        {
            case R.id.action_search:
                // The search action toggles between the two modes. The call still falls through to
                // super afterwards.
                setEditMode(editMode == EditMode.Search ? EditMode.Normal : EditMode.Search);
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onFragmentBackPressed()
    {
        // A back press first leaves search mode and returns true to consume the press. Only in
        // Normal mode does it reach the default handling.
        if(editMode != EditMode.Normal)
        {
            setEditMode(EditMode.Normal);
            return true;
        }

        return false;
    }

    @Override
    public OnBaseFragmentListener.HeaderType onFragmentHeaderType()
    {
        return OnBaseFragmentListener.HeaderType.Home;
    }

    @Override
    public OnBaseFragmentListener.TitleType onFragmentTitleType()
    {
        return OnBaseFragmentListener.TitleType.Bold;
    }

    @Override
    public void onFragmentCreateTabLayout(TabLayout tabLayout, TabLayout homeTabLayout)
    {
        // The order shop, company, all must match both the pager pages and MessageMenu.values(),
        // because onTabSelected and onPageSelected turn a position into a menu by index.
        shopTab = homeTabLayout.newTab().setText(R.string.message_menu_shop);
        companyTab = homeTabLayout.newTab().setText(R.string.message_menu_company);

        allTab = homeTabLayout.newTab().setText(R.string.message_menu_all);

        // Passing false adds each tab without selecting it; the selection comes later from
        // selectMessageMenu.
        homeTabLayout.addTab(shopTab, false);
        homeTabLayout.addTab(companyTab, false);
        homeTabLayout.addTab(allTab, false);

        homeTabLayout.addOnTabSelectedListener(this);
    }

    @Override
    public void onFragmentDestroyTabLayout(TabLayout tabLayout, TabLayout homeTabLayout)
    {
        // The listener is removed first so that removing the tabs does not call back into this
        // fragment.
        homeTabLayout.removeOnTabSelectedListener(this);
        homeTabLayout.removeTab(shopTab);
        homeTabLayout.removeTab(companyTab);
        homeTabLayout.removeTab(allTab);
    }

    @Override
    public void onFragmentSession(TokenInfo session)
    {
        // A new or renewed session makes every created page reload from the start.
        searchComplete();
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab)
    {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab)
    {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab)
    {
        // Maps the tab position to the enum by index. For example, position 1 gives values()[1],
        // the second declared menu.
        AppConstants.MessageMenu messageMenu = AppConstants.MessageMenu.values()[tab.getPosition()];

        // If the page changes, pagerListener calls selectMessageMenu, which selects this
        // already-selected tab again. That only reaches the empty onTabReselected, so the loop
        // stops.
        pager.setCurrentItem(tab.getPosition());

        listener.onMessageListSelected(messageMenu);
        // Rebuilds the options menu after each tab switch.
        getBaseActivity().supportInvalidateOptionsMenu();

        // Switching tabs always leaves search mode.
        setEditMode(EditMode.Normal);
    }

    @Override
    public void onClick(View v)
    {
        // Tells the clicked view apart by identity with the views stored in createSearchView.
        if(v == searchFromButton)
        {
            searchFromCalendar();
        }
        else if(v == searchToButton)
        {
            searchToCalendar();
        }
        else if(v == searchButton)
        {
            // The search button always starts a fresh search (isRefresh true), not a continuation.
            requestMessageList(true);
        }
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction)
    {
        // A swipe from the bottom edge gives a full refresh. A swipe from the top continues after
        // the adapter's last loaded number.
        requestMessageList(direction == SwipyRefreshLayoutDirection.BOTTOM);
    }

    @Override
    public void onMessageRecyclerClick(MessageLogDto message)
    {
        // Without a session nothing happens. Messages whose sender number equals the current staff
        // number are also ignored.
        TokenInfo session = getSession();
        if(session != null)
        {
            int staffNo = session.getNo();

            if(message.getFromDeliverNo() != staffNo)
            {
                Intent intent = new Intent(context, MessageActivity.class);
                intent.putExtra("EXTRA_FROM_MESSAGE", message);
                // CLEAR_TASK together with NEW_TASK starts MessageActivity in a fresh task and
                // removes the current task's activities.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
    }

    /**
     * Keeps the tab bar in step with swipes, then tells each page that has been created to
     * reposition. Pages the adapter has not created are skipped.
     */
    private ViewPager.SimpleOnPageChangeListener pagerListener = new ViewPager.SimpleOnPageChangeListener()
    {
        @Override
        public void onPageSelected(int position)
        {
            AppConstants.MessageMenu messageMenu = AppConstants.MessageMenu.values()[position];
            selectMessageMenu(messageMenu);

            MessageListPageFragment shopFragment = pagerAdapter.getFragment(AppConstants.MessageMenu.Shop);
            MessageListPageFragment companyFragment = pagerAdapter.getFragment(AppConstants.MessageMenu.Company);
            MessageListPageFragment allFragment = pagerAdapter.getFragment(AppConstants.MessageMenu.All);

            if(shopFragment != null)
                shopFragment.reposition();
            if(companyFragment != null)
                companyFragment.reposition();
            if(allFragment != null)
                allFragment.reposition();
        }
    };

    /**
     * Returns null when no tab is selected. It throws if the tabs have not been created yet,
     * because shopTab is dereferenced with no check.
     */
    public AppConstants.MessageMenu getMessageMenu()
    {
        if(shopTab.isSelected())
            return AppConstants.MessageMenu.Shop;

        if(companyTab.isSelected())
            return AppConstants.MessageMenu.Company;

        if(allTab.isSelected())
            return AppConstants.MessageMenu.All;

        return null;
    }

    /**
     * Always stores the value, but a null menu selects no tab.
     */
    public void selectMessageMenu(AppConstants.MessageMenu messageMenu)
    {
        this.messageMenu = messageMenu;

        if(messageMenu == AppConstants.MessageMenu.Shop)
            shopTab.select();
        if(messageMenu == AppConstants.MessageMenu.Company)
            companyTab.select();
        if(messageMenu == AppConstants.MessageMenu.All)
            allTab.select();
    }

    /**
     * search view
     */
    private void createSearchView(View rootView)
    {
        // Looks up the search panel and the recycler list from the root view once; later code uses
        // these fields and does not look the views up again.
        searchLayout = rootView.findViewById(R.id.layout_search);
        searchFromButton = (Button)rootView.findViewById(R.id.button_search_from);
        searchToButton = (Button)rootView.findViewById(R.id.button_search_to);
        searchButton = rootView.findViewById(R.id.button_search);

        swipeRefreshLayout = (SwipyRefreshLayout)rootView.findViewById(R.id.refresh);
        messageRecyclerView = (RecyclerView)rootView.findViewById(R.id.list_message);
        warnEmptyText = rootView.findViewById(R.id.text_warn_empty);
        // The empty-state text stays hidden until responseMessageList or reposition checks the
        // item count.
        warnEmptyText.setVisibility(View.GONE);

        searchFromButton.setOnClickListener(this);
        searchToButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);

        swipeRefreshLayout.setOnRefreshListener(this);
        // The adapter gets this fragment as its listener, so item clicks arrive at
        // onMessageRecyclerClick.
        messageAdapter = new MessageListRecyclerAdapter(this);
        messageRecyclerView.setAdapter(messageAdapter);
    }

    private void searchFromCalendar()
    {
        // The last calendar passed to the picker is the current time, unless DateUtils.timeCheck()
        // is false, in which case it is the current searchTo. No lower calendar is passed.
        Calendar toCal = Calendar.getInstance();

        if(!DateUtils.timeCheck())
            toCal.setTime(searchTo);

        ControlUtils.dialogCalendar(MessageListFragment.this, searchFrom, null, toCal, new CalendarDatePickerDialogFragment.OnDateSetListener()
        {
            @Override
            public void onDateSet(CalendarDatePickerDialogFragment dialog, int year, int monthOfYear, int dayOfMonth)
            {
                Date date = FormatUtils.createDate(year, monthOfYear, dayOfMonth);
                String dateName = FormatUtils.date2string(date);
                searchFromButton.setText(dateName);
                searchFrom = date;

                // When DateUtils.timeCheck() is true, choosing a from date also sets the to date
                // to the same day and shows the common_time_message toast.
                if(DateUtils.timeCheck())
                {
                    Toast.makeText(context, getString(R.string.common_time_message), Toast.LENGTH_SHORT).show();
                    searchToButton.setText(dateName);
                    searchTo = date;
                }
            }
        });
    }

    private void searchToCalendar()
    {
        // searchFrom is passed as the lower calendar. The upper one is the current time, replaced
        // by searchTo only when timeCheck() is true, which is the reverse of the condition in
        // searchFromCalendar.
        Calendar fromCal = Calendar.getInstance();
        fromCal.setTime(searchFrom);
        Calendar toCal = DateUtils.currentCal(0L);

        if(DateUtils.timeCheck())
            toCal.setTime(searchTo);

        ControlUtils.dialogCalendar(MessageListFragment.this, searchTo, fromCal, toCal, new CalendarDatePickerDialogFragment.OnDateSetListener()
        {
            @Override
            public void onDateSet(CalendarDatePickerDialogFragment dialog, int year, int monthOfYear, int dayOfMonth)
            {
                Date date = FormatUtils.createDate(year, monthOfYear, dayOfMonth);
                String dateName = FormatUtils.date2string(date);
                searchToButton.setText(dateName);
                searchTo = date;
            }
        });
    }

    private void setEditMode(EditMode _editMode)
    {
        // The keyboard is hidden on every mode change, in either direction.
        editMode = _editMode;

        UiUtils.hideKeyboard(getActivity());

        if(editMode == EditMode.Search)
        {
            searchLayout.setVisibility(View.VISIBLE);

            searchFromButton.setText(FormatUtils.date2string(searchFrom));
            searchToButton.setText(FormatUtils.date2string(searchTo));

            // Passing an empty list through responseMessageList updates the empty-state text from
            // the adapter's current count, and clears the loading flag and the refresh spinner.
            List<MessageLogDto> messages = new ArrayList<>();
            responseMessageList(messages);

            reposition();
        }
        else
            searchLayout.setVisibility(View.GONE);
    }

    /**
     * Each page the adapter has created reloads with isRefresh true. Pages not yet created get
     * nothing and load when they are first built.
     */
    private void searchComplete()
    {
        MessageListPageFragment shopFragment = pagerAdapter.getFragment(AppConstants.MessageMenu.Shop);
        MessageListPageFragment companyFragment = pagerAdapter.getFragment(AppConstants.MessageMenu.Company);
        MessageListPageFragment allFragment = pagerAdapter.getFragment(AppConstants.MessageMenu.All);

        if(shopFragment != null)
        {
            shopFragment.requestMessageList(true);
        }
        if(companyFragment != null)
        {
            companyFragment.requestMessageList(true);
        }
        if(allFragment != null)
        {
            allFragment.requestMessageList(true);
        }
    }

    /**
     * Every pushed message goes to each created page, whatever the page's menu and whichever page
     * is shown.
     */
    public void onDeliveryServiceMessage(MessageLogDto message)
    {
        MessageListPageFragment shopFragment = pagerAdapter.getFragment(AppConstants.MessageMenu.Shop);
        MessageListPageFragment companyFragment = pagerAdapter.getFragment(AppConstants.MessageMenu.Company);
        MessageListPageFragment allFragment = pagerAdapter.getFragment(AppConstants.MessageMenu.All);

        if(shopFragment != null)
        {
            shopFragment.newMessage(message);
        }
        if(companyFragment != null)
        {
            companyFragment.newMessage(message);
        }
        if(allFragment != null)
        {
            allFragment.newMessage(message);
        }
    }

    public void requestMessageList(final boolean isRefresh)
    {
        TokenInfo session = getSession();
        if(session != null)
        {
            String token = session.getToken();
            final int companyNo = session.getCompanyNo();
            final int staffNo = session.getNo();

            // Asks for at most 100 messages per request.
            MessageSearchParams form = new MessageSearchParams();
            form.setSize(100);

            // When continuing, the request starts after the adapter's last loaded number instead
            // of from the newest message.
            if(!isRefresh)
            {
                long lastNo = messageAdapter.getLastNo();
                form.setLastNo(lastNo);
            }

            // Each menu sets the same staff and company numbers and differs only in the search
            // kind.
            if(messageMenu == AppConstants.MessageMenu.Shop)
            {
                form.setSearchKind(MessageSearchParams.SearchKind.DS);
                form.setStaffNo(staffNo);
                form.setCompanyNo(companyNo);
            }
            else if(messageMenu == AppConstants.MessageMenu.Company)
            {
                form.setSearchKind(MessageSearchParams.SearchKind.DC);
                form.setStaffNo(staffNo);
                form.setCompanyNo(companyNo);
            }
            else if(messageMenu == AppConstants.MessageMenu.All)
            {
                form.setSearchKind(MessageSearchParams.SearchKind.FF);
                form.setStaffNo(staffNo);
                form.setCompanyNo(companyNo);
            }

            Date fromDt = DateUtils.beginOfDate(searchFrom);
            Date toDt = DateUtils.endOfDate(searchTo);

            form.setSearchFromDt(fromDt);
            form.setSearchToDt(toDt);

            MessageSearchRequest request = new MessageSearchRequest(token, form);

            // The call object is built before the loading check. If the adapter is still loading,
            // the call is never enqueued and this request is dropped.
            Call<MessageSearchResponse> call = messageService.search(request);

            if(!messageAdapter.isLoading())
            {
                // On a refresh the adapter is reset through refresh() before the request is sent;
                // on a continuation the existing items stay.
                if(isRefresh)
                    messageAdapter.refresh();

                call.enqueue(new ServiceCallback<MessageSearchResponse>(context, getBaseActivity())
                {
                    @Override
                    public void onSuccess(MessageSearchResponse response)
                    {
                        MessageSearchResponse.Data data = response.getBody();
                        List<MessageLogDto> messages = data.getList();

                        // The staff number from this request's session is set on the adapter
                        // before the new messages are added.
                        messageAdapter.setStaffNo(staffNo);
                        responseMessageList(messages);

                        // Only a refresh scrolls back to the top; a continuation keeps the current
                        // scroll position.
                        if(isRefresh)
                            reposition();
                    }

                    @Override
                    public void onComplete()
                    {
                        // Clears the loading flag and stops the spinner. After a success this
                        // repeats what responseMessageList already did.
                        messageAdapter.loaded();
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
            }
        }
    }

    public void responseMessageList(List<MessageLogDto> messages)
    {
        // The empty-state check uses the total count after adding. For example, a continuation
        // that returns 0 items while 50 are shown leaves the text hidden.
        messageAdapter.addMessages(messages);

        warnEmptyText.setVisibility(messageAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);

        messageAdapter.loaded();
        swipeRefreshLayout.setRefreshing(false);
    }

    public void reposition()
    {
        // Re-checks the empty-state text before scrolling the list to the first item.
        warnEmptyText.setVisibility(messageAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);

        messageRecyclerView.scrollToPosition(0);
    }

    /**
     * listener
     */
    public interface MessageListListener
    {
        void onMessageListSelected(AppConstants.MessageMenu messageMenu);
    }

}
