package com.calderio.zenlerex.widget.provider;

public final class PaperAppWidgetLargeProvider extends WidgetProvider {
    public PaperAppWidgetLargeProvider() {
        super(WidgetType.LARGE);
    }
}
