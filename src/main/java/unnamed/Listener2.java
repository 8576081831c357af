package unnamed;

import androidx.annotation.Nullable;

public interface Listener2 {
    void onStateReceived(@Nullable StateInfo result);

    void onIndexerReceived(@Nullable GridSpanIndexer result);

    void onResultReceived(@Nullable ResultInfo result);

    void onItemClickListenerReceived(@Nullable OnItemClickListener result);

    void onItemChildClickListenerReceived(@Nullable ItemChildClickListener result);
}
