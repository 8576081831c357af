package com.calderio.zenlerex.widget.provider;

public final class PaperAppWidgetMediumProvider2 extends WidgetProvider {
    public PaperAppWidgetMediumProvider2() {
        super(WidgetType.MEDIUM);
    }
}
