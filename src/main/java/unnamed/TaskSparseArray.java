package unnamed;

import android.util.SparseArray;

public class TaskSparseArray<T extends TrackedTask> {
    private final SparseArray<T> tasks;

    public TaskSparseArray() {
        tasks = new SparseArray<>();
    }

    public void releaseById(final int id) {
        final T removed = removeById(id);
        if (removed == null) {
            return;
        }

        removed.free();
    }

    public boolean contains(final int id) {
        return get(id) != null;
    }

    public void put(final T task) {
        // prevent from duplication
        tasks.remove(task.getId());

        tasks.put(task.getId(), task);
    }

    public void updateTask(final int id, final int soFar, final int total) {
        final T task = get(id);
        if (task == null) {
            return;
        }

        task.setStatus(3);
        task.setProgress(soFar, total);
    }

    public void setStatus(final int id, int status) {
        final T task = get(id);
        if (task == null) {
            return;
        }

        task.setStatus(status);
        task.onStatusChanged(false);
    }

    public T get(final int id) {
        return tasks.get(id);
    }

    public void releaseAll() {
        final SparseArray<T> clone = tasks.clone();
        tasks.clear();
        for (int i = 0; i < clone.size(); i++) {
            clone.get(clone.keyAt(i)).free();
        }
    }

    public T removeById(final int id) {
        final T task = get(id);
        if (task != null) {
            tasks.remove(id);
            return task;
        }

        return null;
    }

}
