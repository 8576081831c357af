package unnamed;

public interface PageChangeListener {

    void onPageSelected(int position);

    void onPageReset();

    void onPageDataChanged();

    void onPageRemoved();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageScrollStateChanged(int state);
}
