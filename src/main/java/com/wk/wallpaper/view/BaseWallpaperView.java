package com.wk.wallpaper.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alibaba.fastjson.JSONObject;
import com.telravik.tool.network.response.IResponse;
import com.braravel.room.Db;
import com.braravel.room.data.FavoriteInfo;
import com.wk.wallpaper.bean.WallPaperSourceBean;
import com.wk.wallpaper.model.WallpaperOperateModel;

import unnamed.AccountManager;
import unnamed.DownloadCallback;
import unnamed.FavoriteCallback;
import unnamed.InfoDao;
import unnamed.StringDecoder;
import unnamed.WallpaperDownloadHelper;
import unnamed.WallpaperItem;

public abstract class BaseWallpaperView<VB extends ViewBinding> extends ConstraintLayout implements WallpaperItem {
    public VB binding;
    public WallPaperSourceBean.RecordsBean data;

    public BaseWallpaperView(@NonNull Context context) {
        super(context);
        inflateLayout(context);
    }

    public BaseWallpaperView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    public BaseWallpaperView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }

    private FavoriteInfo queryFavorite(InfoDao dao) {
        return dao.findFavorite(data.getId());
    }

    @Override
    public WallPaperSourceBean.RecordsBean getData() {
        return data;
    }

    public void updateFavoriteState(FavoriteCallback callback) {
        if (data != null) {
            FavoriteInfo item = Db.Companion.runSync(dao -> {
                return queryFavorite(dao);
            });
            callback.setFavorite(item != null);
        } else {
            return;
        }
        WallpaperOperateModel.INSTANCE.fetchPageData(data.getId(), data.getType(), AccountManager.getUserId(), new IResponse<JSONObject>() {
            @Override
            public void onSuccess(JSONObject info) {
                if (info != null && info.containsKey(StringDecoder.decrypt(""))) {
                    callback.setFavoriteNum(info.getIntValue(StringDecoder.decrypt("")));
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
            }
        });
    }

    public abstract void inflateLayout(Context context);

    /** The detail pager selects the page it shows and deselects the others: the page's show/hide hooks. */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (selected) {
            onShown();
        } else {
            onHidden();
        }
    }

    @Override
    public void onItemAction(DownloadCallback cb, boolean autorun) {
        WallpaperDownloadHelper.getInstance().downloadWallpaper(data, cb, autorun, WallpaperDownloadHelper.TYPE_SET_HOME);
    }


}
