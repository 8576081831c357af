package host;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** Walks a view tree, depth first, as the job tests look at what a screen shows (and what a list's adapter tells its view). */
public final class Views {
    private Views() {
    }

    /** The non-empty texts of the tree's visible text views. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** Asserts that each view of the ids in the tree, laid out, has a height and shows a word. */
    public static void assertWords(View root, int... ids) {
        for (int id : ids) {
            View v = root.findViewById(id);
            org.junit.Assert.assertTrue(root.getResources().getResourceEntryName(id), v.getHeight() > 0 && !texts(v).isEmpty());
        }
    }

    /** The first view of the type in the tree, or null. */
    public static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** What the adapter tells its lists from now on, in order: "all", "+start,count" inserted, "-start,count" removed, "~start,count" changed. */
    public static List<String> notices(RecyclerView.Adapter<?> adapter) {
        final List<String> out = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onChanged() { out.add("all"); }
            @Override public void onItemRangeChanged(int start, int count) { out.add("~" + start + "," + count); }
            @Override public void onItemRangeInserted(int start, int count) { out.add("+" + start + "," + count); }
            @Override public void onItemRangeRemoved(int start, int count) { out.add("-" + start + "," + count); }
        });
        return out;
    }
}
