package unnamed;

public interface AppConstants2 {
    String logTag = "XMWidgetLog";
    String helpUrl = "https://tool.example/tool_frontend_service/index?infoId=87374da5a11346b39973a7d1bbe6df1";

}
