package unnamed;

import android.view.ViewGroup;

import com.xiang.yun.component.views.style.INativeAdRenderFactory;

/** The options of one ad request: the container it shows in, its render factory and style. */
public class AdConfig {
    private ViewGroup container;
    private INativeAdRenderFactory renderFactory;
    private int[] btnBackgroundColors;
    private int btnTextColor;
    private boolean preload;
    private boolean forceRefresh;
    private boolean reportingEnabled = true;
    private String id;
    private String name;
    private double biddingPrice;

    public ViewGroup getContainer() {
        return container;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public ViewGroup getAdContainer() {
        return container;
    }

    public void setAdContainer(ViewGroup container) {
        this.container = container;
    }

    public ViewGroup getView() {
        return container;
    }

    public INativeAdRenderFactory getRenderFactory() {
        return renderFactory;
    }

    public void setRenderFactory(INativeAdRenderFactory renderFactory) {
        this.renderFactory = renderFactory;
    }

    public int[] getBtnBackgroundColors() {
        return btnBackgroundColors;
    }

    public void setBtnBackgroundColors(int[] btnBackgroundColors) {
        this.btnBackgroundColors = btnBackgroundColors;
    }

    public int getBtnTextColor() {
        return btnTextColor;
    }

    public void setBtnTextColor(int btnTextColor) {
        this.btnTextColor = btnTextColor;
    }

    public boolean isPreload() {
        return preload;
    }

    public void setPreload(boolean preload) {
        this.preload = preload;
    }

    public boolean isForceRefresh() {
        return forceRefresh;
    }

    public void setForceRefresh(boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
    }

    public boolean isReportingEnabled() {
        return reportingEnabled;
    }

    public void setReportingEnabled(boolean reportingEnabled) {
        this.reportingEnabled = reportingEnabled;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getBiddingPrice() {
        return biddingPrice;
    }

    public void setBiddingPrice(double biddingPrice) {
        this.biddingPrice = biddingPrice;
    }
}
