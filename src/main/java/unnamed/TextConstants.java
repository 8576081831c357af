/*
 * Holds string keys in two groups: tab name, id and URL keys, and extra keys for the widget and
 * notification sources, the originating page, two home tab indexes and an activity state.
 */
package unnamed;

public class TextConstants
{
    public interface TabKeys
    {
        String tabNameKey = "key_tab_name";

        String tabIdKey = "key_tab_id";

        String tabUrlKey = "key_tab_url";
    }

    public interface ExtraKeys
    {
        String widgetKey = "widget";

        String notificationKey = "notification";

        String fromPageKey="fromPage";

        String homeTabFirstIndexKey = "extra_home_tab_first_index";

        String homeTabSecondIndexKey = "extra_home_tab_SECOND_index";

        String activityStateKey = "extra_activity_state";
    }

}
