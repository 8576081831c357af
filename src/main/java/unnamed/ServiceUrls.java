package unnamed;

import com.blankj.utilcode.util.Utils;

import java.util.Locale;

public interface ServiceUrls {

    String FUNID_134_URL = "huyi_frontend_service/common?funid=134&appid=1";
    String FUNID_135_TYPE_URL = "huyi_frontend_service/common?funid=135&appid=1&type=";

    String TOPIC_FUNID_130_URL = "huyi_frontend_service/common?funid=130&appid=1&ifJnStep=1&topicId=";

    String FUNID_131_URL = "huyi_frontend_service/common?funid=131&appid=1";


    String FUNID_11_URL = "huyi_frontend_service/common?funid=11&appid=1";

    String FUNID_10_URL = "huyi_frontend_service/common?funid=10&appid=1";

    String FUNID_20_URL = "huyi_frontend_service/common?funid=20&appid=1";

    String FUNID_6_URL = "huyi_frontend_service/common?funid=6&appid=1";

    String FUNID_7_URL = "huyi_frontend_service/common?funid=7&appid=1";

    String FUNID_95_URL = "huyi_frontend_service/common?funid=95&appid=1&type=2&tab=1&back=1";

    String FUNID_46_URL = "huyi_frontend_service/common?funid=46&appid=1&type=2&tab=1";

    String FUNID_73_URL = "huyi_frontend_service/common?funid=73&appid=1";

    String FUNID_50_URL = "huyi_frontend_service/common?funid=50&appid=1";

    String FUNID_50_ALT_URL = "huyi_frontend_service/common?funid=50&appid=1";

    String FUNID_51_URL = "huyi_frontend_service/common?funid=51&appid=1";

    String FUNID_44_URL = "huyi_frontend_service/common?funid=44&appid=1&sa_page_enter=%E9%80%80%E5%87%BA%E5%BC%B9%E7%AA%97";

    String FUNID_59_URL = "huyi_frontend_service/common?funid=59&appid=1&prdid=" + AppInfoHolder.getInstance().getProductId();

    String FUNID_54_URL = "huyi_frontend_service/common?funid=54&appid=1";

    // pages.
    String SETTINGS_PAGE = "/main/SettingActivity";

    String FUNID_30_URL = "huyi_frontend_service/common?funid=30&appid=1&prdid=" + AppInfoHolder.getInstance().getProductId() + "&type=3";

    String ABOUT_US_PAGE = "/main/AboutusPage";

    // 幸运星集市.
    String LUCKY_STAR_MARKET_URL = "huyi_frontend_service/files/html/lucky_star_market/index.html?scene=CheckScene&amp;prdid=18503";
    // 问答日历.
    String QUESTION_CALENDAR_URL = "https://calendar.example/question-frontend/calendar/index";
    //协议
    String QA_AGREEMENT_URL = String.format(Locale.CHINA, "https://portal.example/scenead-frontend/qa/agreement?prdid=%s&channel=%s", AppInfoHolder.getInstance().getProductId(), ApkEntryReader.getDeviceId(Utils.getApp()));
    //隐私
    String QA_POLICY_URL = String.format(Locale.CHINA, "https://portal.example/scenead-frontend/qa/policy?prdid=%s&channel=%s", AppInfoHolder.getInstance().getProductId(), ApkEntryReader.getDeviceId(Utils.getApp()));
}
