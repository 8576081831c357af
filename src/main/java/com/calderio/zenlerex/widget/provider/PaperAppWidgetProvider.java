package com.calderio.zenlerex.widget.provider;

public final class PaperAppWidgetProvider extends WidgetProvider {
    public PaperAppWidgetProvider() {
        super(WidgetType.LITTE);
    }
}
