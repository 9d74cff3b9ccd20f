/*
 * Shows a paged list of deposit logs and asks for the next page when the user scrolls near its
 * end. A scroll listener fires the load-more callback while fewer logs are held than the known
 * total, and sets a more-loading flag that adds a spinner row after the last log; loaded clears
 * the flags when data arrives. Two flags separate a full refresh from a page load, and saveState
 * and restoreState carry the logs, total and staff number across a Bundle.
 */
package kr.co.galvazo.app.delivery.adapter.recycler;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import kr.co.galvazo.app.common.model.dto.DepositLogDto;
import kr.co.galvazo.app.delivery.R;
import kr.co.galvazo.app.delivery.base.OnLoadMoreListener;
import kr.co.galvazo.app.delivery.holder.DepositRecyclerViewHolder;
import kr.co.galvazo.app.delivery.holder.LoadingRecyclerViewHolder;

public class DepositListRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final static String KEY_DEPOSIT_ADAPTER_STAFF_NO = "KEY_DEPOSIT_ADAPTER_STAFF_NO";
    private final static String KEY_DEPOSIT_ADAPTER_DEPOSIT_LOGS = "KEY_DEPOSIT_ADAPTER_DEPOSIT_LOGS";
    private final static String KEY_DEPOSIT_ADAPTER_TOTAL_COUNT = "KEY_DEPOSIT_ADAPTER_TOTAL_COUNT";

    /**
     * View types: a deposit row, or the single spinner row shown only while more is loading.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;

    private ArrayList<DepositLogDto> depositLogs;

    private OnLoadMoreListener mOnLoadMoreListener;

    private boolean isRefreshLoading;   // 새로고침 로딩
    private boolean isMoreLoading; // 더보기 로딩

    /**
     * Number of logs available in total; loading more stops once depositLogs reaches it.
     */
    private long totalCount = 0;
    /**
     * Handed to every deposit row holder on bind together with its log.
     */
    private int staffNo;

    // 마지막 아이템까지 이 개수 이내로 스크롤되면 더보기 로딩
    private int visibleThreshold = 5;
    /**
     * Values read from the layout manager on the latest scroll event, compared in onScrolled.
     */
    private int lastVisibleItem, totalItemCount;

    @Override
    public int getItemViewType(int position) {
        // The spinner row sits at index depositLogs.size(), one past the last log, and exists only
        // while more is loading without a refresh.
        return onlyMoreLoading() && (position == depositLogs.size()) ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return depositLogs.size() + (onlyMoreLoading() ? 1 : 0);
    }

    public DepositListRecyclerAdapter(RecyclerView recyclerView) {
        // The RecyclerView must already have a LinearLayoutManager, since initLoadMore casts it.
        initLoadMore(recyclerView);
        depositLogs = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_deposit_list, parent, false);
            viewHolder = new DepositRecyclerViewHolder(view);
        } else if (viewType == VIEW_TYPE_LOADING) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading_list, parent, false);
            viewHolder = new LoadingRecyclerViewHolder(view);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final int viewType = getItemViewType(position);

        if (viewType == VIEW_TYPE_ITEM) {
            DepositLogDto depositLogDto = depositLogs.get(position);
            DepositRecyclerViewHolder depositHolder = (DepositRecyclerViewHolder) holder;
            depositHolder.setDeposit(staffNo, depositLogDto);
        } else if (viewType == VIEW_TYPE_LOADING) {
            LoadingRecyclerViewHolder loadingHolder = (LoadingRecyclerViewHolder) holder;
            loadingHolder.progressBar.setIndeterminate(true);
        }
    }

    public void saveState(Bundle outState) {
        outState.putLong(KEY_DEPOSIT_ADAPTER_TOTAL_COUNT, totalCount);
        outState.putInt(KEY_DEPOSIT_ADAPTER_STAFF_NO, staffNo);
        outState.putSerializable(KEY_DEPOSIT_ADAPTER_DEPOSIT_LOGS, depositLogs);
    }

    /**
     * Rebuilds an adapter from the bundle written by saveState and installs it on recyclerView;
     * loaded runs first so both loading flags start cleared, then the saved logs are appended.
     */
    public static DepositListRecyclerAdapter restoreState(RecyclerView recyclerView, @NonNull Bundle savedInstanceState) {
        int staffNo = savedInstanceState.getInt(KEY_DEPOSIT_ADAPTER_STAFF_NO);
        long totalCount = savedInstanceState.getLong(KEY_DEPOSIT_ADAPTER_TOTAL_COUNT);

        @SuppressWarnings("unchecked")
        ArrayList<DepositLogDto> depositLogs = (ArrayList<DepositLogDto>) savedInstanceState.getSerializable(KEY_DEPOSIT_ADAPTER_DEPOSIT_LOGS);

        DepositListRecyclerAdapter adapter = new DepositListRecyclerAdapter(recyclerView);
        adapter.loaded(staffNo, totalCount);
        adapter.addDepositLogs(depositLogs);
        recyclerView.swapAdapter(adapter, false);

        return adapter;
    }

    public void addDepositLogs(List<DepositLogDto> depositLogList) {
        depositLogs.addAll(depositLogList);
        notifyDataSetChanged();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener mOnLoadMoreListener) {
        this.mOnLoadMoreListener = mOnLoadMoreListener;
    }

    public void refresh(boolean isClear) {
        // A refresh hides the spinner row and blocks load-more through isLoading until loaded is
        // called; with isClear the list is emptied right away.
        this.isRefreshLoading = true;
        if (isClear) {
            this.depositLogs.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Ends either kind of loading and stores the staff number and the total count that decides
     * whether more pages remain.
     */
    public void loaded(int staffNo, long totalCount) {
        this.isRefreshLoading = false;
        this.isMoreLoading = false;

        this.staffNo = staffNo;
        this.totalCount = totalCount;

        notifyDataSetChanged();
    }

    public boolean isLoading() {
        return this.isRefreshLoading || this.isMoreLoading;
    }

    private boolean onlyMoreLoading() {
        return !this.isRefreshLoading && this.isMoreLoading;
    }

    private void initLoadMore(RecyclerView mRecyclerView) {
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Stops asking once every log counted by totalCount is held, e.g. 40 held of 40.
                if (totalCount > depositLogs.size()) {
                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

                    // Triggers when the last visible index is within visibleThreshold of the end:
                    // with 20 items and item 15 visible, 20 <= 15 + 5 holds; isLoading prevents
                    // repeated calls during one load.
                    if (!isLoading() && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                        if (mOnLoadMoreListener != null) {
                            mOnLoadMoreListener.onLoadMore();
                        }

                        // Setting the flag adds the spinner row and keeps later scroll events from
                        // calling onLoadMore again until loaded resets it.
                        isMoreLoading = true;
                        notifyDataSetChanged();
                    }
                }
            }
        });
    }

}
