// Stand-in for BaseRecyclerViewAdapterHelper (BRVAH), not the library itself: only the members this app calls.
package com.chad.library.adapter.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter over a list of T: an optional header row, one row per item bound by
 * {@link #convert}, and a load-more footer. Click listeners report data indices (headers excluded).
 * Load-more fires once (posted to the main looper) when the last item or the footer is bound, or
 * the list is scrolled to its end, while enabled, not loading, not ended and not failed; after
 * {@link #loadMoreFail()} a tap on the footer or a scroll to the end retries.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    private static final int HEADER_VIEW = 0x10000111;
    private static final int LOADING_VIEW = 0x10000222;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    protected Context mContext;
    protected List<T> mData;
    private final int mLayoutResId;
    private LinearLayout mHeaderLayout;
    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;

    private RequestLoadMoreListener mLoadMoreListener;
    private boolean mLoadMoreEnable;
    private boolean mLoading;
    private boolean mLoadMoreEnd;
    private boolean mLoadMoreEndGone;
    private boolean mLoadMoreFail;
    private Runnable mPendingLoad;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    protected abstract void convert(K helper, T item);

    /** View type of the item at data index {@code position}. */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    protected int getLayoutId(int viewType) {
        return mLayoutResId;
    }

    int getHeaderLayoutCount() {
        return mHeaderLayout == null ? 0 : 1;
    }

    private int getLoadMoreViewCount() {
        return mLoadMoreListener != null && mLoadMoreEnable && !mData.isEmpty()
                && !(mLoadMoreEnd && mLoadMoreEndGone) ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return getHeaderLayoutCount() + mData.size() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        int index = position - getHeaderLayoutCount();
        if (index < 0) return HEADER_VIEW;
        return index < mData.size() ? getDefItemViewType(index) : LOADING_VIEW;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view;
        if (viewType == HEADER_VIEW) {
            ViewParent old = mHeaderLayout.getParent();
            if (old instanceof ViewGroup) ((ViewGroup) old).removeView(mHeaderLayout);
            view = mHeaderLayout;
        } else if (viewType == LOADING_VIEW) {
            TextView footer = new TextView(mContext);
            footer.setGravity(Gravity.CENTER);
            footer.setTextColor(0xFF999999);
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (40 * mContext.getResources().getDisplayMetrics().density)));
            view = footer;
        } else {
            view = LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false);
        }
        K holder = (K) new BaseViewHolder(view);
        holder.adapter = this;
        return holder;
    }

    @Override
    public void onBindViewHolder(final K holder, int position) {
        int type = holder.getItemViewType();
        if (type == HEADER_VIEW) return;
        if (type == LOADING_VIEW) {
            TextView footer = (TextView) holder.itemView;
            footer.setText(mLoadMoreFail ? "加载失败，点击重试" : mLoadMoreEnd ? "没有更多数据了" : "正在加载...");
            footer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    retryLoadMore();
                }
            });
            autoLoadMore();
            return;
        }
        int index = position - getHeaderLayoutCount();
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int p = holder.getAdapterPosition() - getHeaderLayoutCount();
                    if (mOnItemClickListener != null && p >= 0 && p < mData.size())
                        mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, p);
                }
            });
        }
        convert(holder, mData.get(index));
        // Load-more also starts when the last data row is bound, so it can fire before the footer
        // shows; BRVAH, with its default preload number of one, starts it only when the footer row
        // is bound.
        if (index == mData.size() - 1) autoLoadMore();
    }

    private void autoLoadMore() {
        if (mLoadMoreListener == null || !mLoadMoreEnable || mLoading || mLoadMoreEnd || mLoadMoreFail
                || mData.isEmpty()) return;
        mLoading = true;
        mPendingLoad = new Runnable() {
            @Override
            public void run() {
                mPendingLoad = null;
                if (mLoadMoreListener != null) mLoadMoreListener.onLoadMoreRequested();
            }
        };
        mHandler.post(mPendingLoad);
    }

    private void retryLoadMore() {
        if (!mLoadMoreFail) return;
        mLoadMoreFail = false;
        notifyDataSetChanged();
        autoLoadMore();
    }

    private void cancelPendingLoad() {
        if (mPendingLoad != null) {
            mHandler.removeCallbacks(mPendingLoad);
            mPendingLoad = null;
            mLoading = false;
        }
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    /** Replaces the data (the list itself is kept, not copied) and resets the load-more state. */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        // Load-more stays off if it was turned off; BRVAH turns it back on here when a load-more
        // listener is set.
        cancelPendingLoad();
        mLoading = false;
        mLoadMoreEnd = false;
        mLoadMoreFail = false;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        int start = mData.size();
        mData.addAll(newData);
        if (start == 0) notifyDataSetChanged();
        else notifyItemRangeInserted(getHeaderLayoutCount() + start, newData.size());
    }

    public void addHeaderView(View header) {
        if (mHeaderLayout == null) {
            mHeaderLayout = new LinearLayout(header.getContext());
            mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
            mHeaderLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mHeaderLayout.addView(header);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        mLoadMoreListener = listener;
        mLoadMoreEnable = true;
        mLoading = false;
        mLoadMoreEnd = false;
        mLoadMoreFail = false;
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView rv, int dx, int dy) {
                    if (dy <= 0 || rv.canScrollVertically(1) || rv.getAdapter() != BaseQuickAdapter.this) return;
                    // posted: data may not change inside a scroll callback
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // A scroll to the end after a failure retries here; in BRVAH a failed
                            // load is retried only by tapping the footer.
                            if (mLoadMoreFail) retryLoadMore();
                            else autoLoadMore();
                        }
                    });
                }
            });
        }
        notifyDataSetChanged();
    }

    public void setEnableLoadMore(boolean enable) {
        int oldCount = getLoadMoreViewCount();
        mLoadMoreEnable = enable;
        if (!enable) cancelPendingLoad();
        if (oldCount != getLoadMoreViewCount()) notifyDataSetChanged();
    }

    /** The page arrived; more may follow. */
    public void loadMoreComplete() {
        // Only the flags change and no row is notified, so the footer keeps its old text until
        // rebound; BRVAH also resets the footer state and notifies that row.
        mLoading = false;
        mLoadMoreFail = false;
    }

    /** No more pages; {@code gone} hides the footer instead of showing "no more". */
    public void loadMoreEnd(boolean gone) {
        mLoading = false;
        mLoadMoreEnd = true;
        mLoadMoreEndGone = gone;
        notifyDataSetChanged();
    }

    public void loadMoreFail() {
        mLoading = false;
        mLoadMoreFail = true;
        notifyDataSetChanged();
    }

    /**
     * Inserts the sub-items of the expandable item at adapter position {@code position} after it.
     * Returns how many rows were added.
     */
    @SuppressWarnings("unchecked")
    public int expand(int position) {
        T item = getItem(position - getHeaderLayoutCount());
        // Only AbstractExpandableItem subclasses expand here; BRVAH takes any IExpandable and also
        // inserts the sub-items of sub-items already expanded, which this stub does not.
        if (!(item instanceof AbstractExpandableItem)) return 0;
        AbstractExpandableItem<T> expandable = (AbstractExpandableItem<T>) item;
        if (expandable.isExpanded()) return 0;
        expandable.setExpanded(true);
        List<T> subs = expandable.getSubItems();
        int count = subs == null ? 0 : subs.size();
        if (count > 0) {
            mData.addAll(position - getHeaderLayoutCount() + 1, subs);
            notifyItemRangeInserted(position + 1, count);
        }
        notifyItemChanged(position);
        return count;
    }

    /** Removes the shown sub-items of the item at adapter position {@code position}. */
    @SuppressWarnings("unchecked")
    public int collapse(int position) {
        int index = position - getHeaderLayoutCount();
        T item = getItem(index);
        if (!(item instanceof AbstractExpandableItem)) return 0;
        AbstractExpandableItem<T> expandable = (AbstractExpandableItem<T>) item;
        if (!expandable.isExpanded()) return 0;
        expandable.setExpanded(false);
        List<T> subs = expandable.getSubItems();
        int count = 0;
        // Stops at the first row not in the direct sub-list: with rows A, B, b1, C and B expanded,
        // collapsing A removes only B and leaves b1 and C; BRVAH collapses expanded sub-items
        // recursively.
        while (subs != null && index + 1 < mData.size() && subs.contains(mData.get(index + 1))) {
            mData.remove(index + 1);
            count++;
        }
        if (count > 0) notifyItemRangeRemoved(position + 1, count);
        notifyItemChanged(position);
        return count;
    }

    /** Data index of the expandable item whose sub-items hold {@code child}, or -1. */
    public int getParentPosition(T child) {
        for (int i = 0; i < mData.size(); i++) {
            T item = mData.get(i);
            if (item instanceof AbstractExpandableItem) {
                List<?> subs = ((AbstractExpandableItem<?>) item).getSubItems();
                // Matched by sub-list membership, so a child of a collapsed parent still gives the
                // parent's index; BRVAH returns -1 for an item not in the data and otherwise scans
                // back by level.
                if (subs != null && subs.contains(child)) return i;
            }
        }
        return -1;
    }
}
