package com.calderio.zenlerex.widget.provider;

public final class PaperAppWidgetLargeProvider2 extends WidgetProvider {
    public PaperAppWidgetLargeProvider2() {
        super(WidgetType.LARGE);
    }
}
