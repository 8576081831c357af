/*
 * Base adapter for a FlowLayout tag view. It holds the item list and lets subclasses build a view
 * for each position. It also keeps a deprecated set of preselected positions. A single listener is
 * told when data changes or the preselection is replaced.
 */
package unnamed;

import android.view.View;

import com.zhy.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {
	private List<T> dataList;
	private OnDataChangedListener dateChangedListener;
	@Deprecated
	private HashSet<Integer> selectedPositions = new HashSet<>();

	public TagAdapter(List<T> datas) {
		// Keeps the caller's list reference itself, so outside changes to that list show up here
		// after notifyDataChanged.
		dataList = datas;
	}

	@Deprecated
	public TagAdapter(T[] datas) {
		// Copies the array into a new ArrayList, so the list is resizable and separate from the
		// array.
		dataList = new ArrayList<T>(Arrays.asList(datas));
	}

	public abstract View createView(FlowLayout parent, int position, T t);

	public T getItem(int position) {
		return dataList.get(position);
	}

	public int getCount() {
		// A null list counts as zero items.
		return dataList == null ? 0 : dataList.size();
	}

	public boolean isEnabled(int position, T t) {
		// Returns false unless a subclass overrides it.
		return false;
	}

	public void onSelected(int position, View view) {
		String message = "onSelected " + position;
	}

	public void onUnselected(int position, View view) {
		String message = "unSelected " + position;
	}

	public void setOnDataChangedListener(OnDataChangedListener listener) {
		this.dateChangedListener = listener;
	}

	public void notifyDataChanged() {
		// Does nothing when no listener has been set.
		if (dateChangedListener != null)
			dateChangedListener.onChanged();
	}

    @Deprecated
	public HashSet<Integer> getSelectedPositions() {
		return selectedPositions;
	}

	@Deprecated
	public void setSelectedSet(Set<Integer> set) {
		// A null set simply clears the selection; the listener is notified either way.
		selectedPositions.clear();
		if (set != null) {
			selectedPositions.addAll(set);
		}
		notifyDataChanged();
	}

	@Deprecated
	public void setSelectedPositions(int... poses) {
		Set<Integer> set = new HashSet<Integer>();
		// Duplicate positions collapse into one entry in the set.
		for (int pos : poses) {
			set.add(pos);
		}
		setSelectedSet(set);
	}

	public interface OnDataChangedListener {
		void onChanged();
	}
}
