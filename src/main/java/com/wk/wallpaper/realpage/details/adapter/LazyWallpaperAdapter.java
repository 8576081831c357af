/*
 * Feeds a RecyclerView with wallpaper detail pages from a list of records, choosing one of three
 * layouts from each record's type. onCreateViewHolder inflates the layout for the view type that
 * getItemViewType returns, the holder finds the matching WallpaperItem view in it, and
 * onBindViewHolder binds the record together with the page index and source tag given to the
 * constructor. The adapter remembers the most recently bound view and its type so that
 * releaseCurrentView can release it. Record lists are replaced through setRecords or
 * updateRecords.
 */
package com.wk.wallpaper.realpage.details.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wk.wallpaper.R;
import com.wk.wallpaper.bean.WallPaperSourceBean;
import com.wk.wallpaper.realpage.details.view.real.LazyDynamicWallpaperView;
import com.wk.wallpaper.realpage.details.view.real.LazyStaticWallpaperView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.Logger;
import unnamed.StringDecoder;
import unnamed.WallpaperItem;

public class LazyWallpaperAdapter extends RecyclerView.Adapter<LazyWallpaperAdapter.WallpaperViewHolder> {

    /**
     * Adapter view types, not record type codes: getItemViewType maps record type 1 to
     * TYPE_DYNAMIC (2), record type 2 to TYPE_STATIC (1), and any other value to TYPE_4D.
     */
    private static final int TYPE_STATIC = 1;
    private static final int TYPE_DYNAMIC = 2;
    private static final int TYPE_4D = 3;
    private final Context context;
    private int pageIndex;
    private List<WallPaperSourceBean.RecordsBean> records = new ArrayList<>();
    /**
     * Last-bound item view and its view type, set in onBindViewHolder; this is the most recently
     * bound holder, not necessarily the one on screen.
     */
    private WallpaperItem currentView = null;
    private boolean flag;
    private String sourceTag = "";
    private int currentViewType;
    /**
     * Hash codes of the holders passed to onBindViewHolder. Entries are only ever added, so
     * rebinding a recycled holder leaves the size unchanged and the logged size counts distinct
     * holders.
     */
    private Set<Integer> attachedHashes = new HashSet<>();

    @Override
    public void onViewAttachedToWindow(@NonNull WallpaperViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    public LazyWallpaperAdapter(Context context, int pageIndex, String sourceTag) {
        this.context = context;
        this.pageIndex = pageIndex;
        this.sourceTag = sourceTag;
    }

    @NonNull
    @Override
    public WallpaperViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        Logger.debug(getClass().getSimpleName(), StringDecoder.decode(""));

        // Any view type other than TYPE_4D or TYPE_DYNAMIC gets the static layout; the holder
        // receives the same viewType so it looks up the view id that belongs to this layout.
        View view = viewType == TYPE_4D ?
                LayoutInflater.from(context).inflate(R.layout.item_wallpaper_detail_4d_lazy, parent, false) :
                (viewType == TYPE_DYNAMIC ?
                        LayoutInflater.from(context).inflate(R.layout.item_wallpaper_detail_dynamic_lazy, parent, false) :
                        LayoutInflater.from(context).inflate(R.layout.item_wallpaper_detail_static_lazy, parent, false));
        return new WallpaperViewHolder(view, viewType);
    }

    /**
     * Only static and dynamic views are released, so a 4D current view makes this a no-op. The
     * casts rely on each layout's view id holding the class for its type.
     */
    public void releaseCurrentView() {

        if (currentView == null) return;
        if (currentViewType == TYPE_STATIC) {
            ((LazyStaticWallpaperView) currentView).release();
        } else if (currentViewType == TYPE_DYNAMIC) {
            ((LazyDynamicWallpaperView) currentView).release();
        }
    }

    @Override
    public int getItemViewType(int position) {
        WallPaperSourceBean.RecordsBean item = records.get(position);
        if (item.getType() == 1) {
            return TYPE_DYNAMIC;
        } else if (item.getType() == 2) {
            return TYPE_STATIC;
        } else {
            return TYPE_4D;
        }
    }

    public void setRecords(List<WallPaperSourceBean.RecordsBean> records) {
        // Copies the entries into the adapter's own list, so later changes to the caller's list
        // are not seen until another call.
        this.records.clear();
        this.records.addAll(records);
        notifyDataSetChanged();
    }

    /**
     * A longer list is treated as an append. Going from 10 to 15 records notifies 5 items inserted
     * at position 10, which assumes the first 10 are unchanged; an equal or shorter list falls
     * back to a full refresh.
     */
    public void updateRecords(List<WallPaperSourceBean.RecordsBean> records) {
        int lastSize = this.records.size();
        this.records.clear();
        this.records.addAll(records);
        if (records.size() > lastSize) {
            notifyItemRangeInserted(lastSize, records.size() - lastSize);
        } else {
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull WallpaperViewHolder holder, int position) {
        Logger.debug(getClass().getSimpleName(), StringDecoder.decode("") + position);

        attachedHashes.add(holder.hashCode());

        Logger.debug(getClass().getSimpleName(), StringDecoder.decode("") + attachedHashes.size());
        // findViewById yields null when the layout lacks the expected id; such holders stay
        // unbound and do not become currentView.
        if (WallpaperViewHolder.getWallpaperView(holder) == null) {
            return;
        }

        currentView = WallpaperViewHolder.getWallpaperView(holder);
        // The holder's own view type is stored so releaseCurrentView casts currentView to the
        // class that matches its layout.
        currentViewType = holder.getItemViewType();
        WallPaperSourceBean.RecordsBean item = records.get(position);
        WallpaperViewHolder.getWallpaperView(holder).bind(item, pageIndex, sourceTag);
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    public static class WallpaperViewHolder extends RecyclerView.ViewHolder {
        private final WallpaperItem wallpaperView;

        public WallpaperViewHolder(@NonNull View itemView, int viewType) {
            super(itemView);
            if (viewType == TYPE_STATIC) {
                wallpaperView = itemView.findViewById(R.id.staticWallpaperView);
            } else if (viewType == TYPE_DYNAMIC) {
                wallpaperView = itemView.findViewById(R.id.dynamicWallpaperView);
            } else {
                wallpaperView = itemView.findViewById(R.id.preview4dWallpaperView);
            }
        }

        public static WallpaperItem getWallpaperView(WallpaperViewHolder holder) {
            return holder.wallpaperView;
        }
    }
}
