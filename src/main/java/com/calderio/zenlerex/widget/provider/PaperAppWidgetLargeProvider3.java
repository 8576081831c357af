package com.calderio.zenlerex.widget.provider;

public final class PaperAppWidgetLargeProvider3 extends WidgetProvider {
    public PaperAppWidgetLargeProvider3() {
        super(WidgetType.LARGE);
    }
}
