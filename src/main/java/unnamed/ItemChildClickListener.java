package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Callback for clicks on a child view of an adapter item.
 */
public interface ItemChildClickListener {
    /**
     * @param adapter  adapter
     * @param view     the clicked view
     * @param position the item position
     */
    void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position);
}
