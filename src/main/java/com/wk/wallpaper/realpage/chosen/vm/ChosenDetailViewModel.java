package com.wk.wallpaper.realpage.chosen.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.telravik.tool.network.response.IResponse;
import com.wk.wallpaper.bean.WallPaperSourceBean;
import com.wk.wallpaper.realpage.home.vm.WallPaperCommonViewModel;
import com.wk.wallpaper.utils.MMVK;

import java.util.List;

import unnamed.RequestHelper;
import unnamed.StringDecoder;

/**
 * The collection-detail pages' view model (ChosenDetailFragment, ChosenWallPaperListFragment): pages of a
 * collection's wallpapers from the server, its info list, and the two local entries that new users get.
 * The list fragment's page reads its collection from the fragment arguments, under the fragment's keys.
 */
public class ChosenDetailViewModel extends ViewModel {

    private final RequestHelper repository = new RequestHelper();
    private final SavedStateHandle state;

    private final MutableLiveData<List<WallPaperSourceBean.RecordsBean>> latestRecords = new MutableLiveData<>();
    private final MutableLiveData<List<WallPaperSourceBean.RecordsBean>> pagedRecords = new MutableLiveData<>();
    private final MutableLiveData<List<WallPaperSourceBean.InfoListItemBean>> infoList = new MutableLiveData<>();

    private int startPage = 1;
    private int pageNumber = 1;
    private int selectedIndex;

    public ChosenDetailViewModel(SavedStateHandle state) {
        this.state = state;
    }

    public MutableLiveData<List<WallPaperSourceBean.RecordsBean>> getLatestRecords() {
        return latestRecords;
    }

    public MutableLiveData<List<WallPaperSourceBean.RecordsBean>> getPagedRecords() {
        return pagedRecords;
    }

    public MutableLiveData<List<WallPaperSourceBean.InfoListItemBean>> getInfoList() {
        return infoList;
    }

    public int getStartPage() {
        return startPage;
    }

    public void setStartPage(int startPage) {
        this.startPage = startPage;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    /** The page count the server reported. */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /** The bundled video wallpaper that new users see first. */
    public WallPaperSourceBean.RecordsBean assetBeanFor(boolean newUser) {
        return new WallPaperCommonViewModel().parseAssertData(newUser);
    }

    /** The bundled 4D wallpaper that new users see first. */
    public WallPaperSourceBean.RecordsBean fileBeanFor(boolean newUser) {
        return new WallPaperCommonViewModel().parseAssetsImages(newUser);
    }

    /** One page of a collection (ChosenDetailFragment); the answer goes to latestRecords. */
    public void loadDetailPage(int sourceType, int page, int pageSize, int categoryId, String categoryName, int loadMode) {
        boolean newUser = !MMVK.INSTANCE.getFlag(StringDecoder.decode("") + categoryId);
        repository.loadWallpapers(newUser, String.valueOf(categoryId), page, pageSize, sourceType, loadMode,
                new RecordsLoadCallback(newUser, categoryId, this, categoryName, page, startPage));
    }

    /** The next page of the list fragment's collection; the answer goes to pagedRecords and infoList. */
    public void loadNextPage() {
        final int page = pageNumber;
        String cid = argument(StringDecoder.decode(""), String.class, "");
        int tagId = argument(StringDecoder.decode(""), Integer.class, -1);
        int resourceType = argument(StringDecoder.decode(""), Integer.class, -1);
        repository.loadWallpapers(false, cid, page, 20, resourceType, tagId, new IResponse<WallPaperSourceBean>() {
            @Override
            public void onSuccess(WallPaperSourceBean bean) {
                if (bean == null) {
                    pagedRecords.postValue(null);
                    return;
                }
                selectedIndex = bean.getPages();
                pageNumber = page + 1;
                if (bean.getInfoList() != null && !bean.getInfoList().isEmpty()) {
                    infoList.postValue(bean.getInfoList());
                }
                pagedRecords.postValue(bean.getRecords());
            }

            @Override
            public void onFailure(String code, String msg) {
                pagedRecords.postValue(null);
            }
        });
    }

    private <T> T argument(String key, Class<T> type, T defaultValue) {
        Object value = state.get(key);
        return type.isInstance(value) ? type.cast(value) : defaultValue;
    }
}
