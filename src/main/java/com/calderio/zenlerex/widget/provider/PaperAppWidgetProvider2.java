package com.calderio.zenlerex.widget.provider;

public final class PaperAppWidgetProvider2 extends WidgetProvider {
    public PaperAppWidgetProvider2() {
        super(WidgetType.LITTE);
    }
}
