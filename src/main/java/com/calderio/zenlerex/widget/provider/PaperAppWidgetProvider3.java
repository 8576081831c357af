package com.calderio.zenlerex.widget.provider;

public final class PaperAppWidgetProvider3 extends WidgetProvider {
    public PaperAppWidgetProvider3() {
        super(WidgetType.LITTE);
    }
}
