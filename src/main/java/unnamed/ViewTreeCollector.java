package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class that is taking the view root and generates descriptors for clickable views
 * based on the position in the hierarchy. It is also asynchronously retrieving information
 * about available web nodes and updates view tree with them.
 */
public class ViewTreeCollector implements Handler.Callback {

    /**
     * Listener for the collect event.
     */
    public interface ResultListener {
        void onCollected(ViewTagInfo rootNode, List<WebPageInfo> pageInfos, List<ViewTagInfo> taggedNodes);
    }

    /** Internal reference to the resulting list of {@link ViewTagInfo} elements that are collected in the run */
    public ArrayList<ViewTagInfo> nodes;

    public List<WebPageInfo> pageInfos;
    /** Internal reference to the listener for the data collection */
    public ResultListener callback;
    /** Handler that receives the web info messages */
    public Handler handler;
    /** Flag that indicates whether were still waiting for the data to be collected fully */
    public boolean isPending;
    /** Number of currently pending (not finished) web views */
    public int pendingWebViews;
    /** Flag indicating whether we're collecting only clickables or all of the nodes */
    public boolean collectAll;
    /** Temporal rectangle object to reuse for computing visible area in viewTree rects */
    public Rect visibleRect;
    /** Root {@link ViewTagInfo} node for which {@link #collectViewTree(View, ViewTagInfo)} was triggered */
    public ViewTagInfo rootNode;

    public ViewTreeCollector() {
        this.nodes = new ArrayList<>();
        this.pageInfos = new ArrayList<>(2);
        this.isPending = false;
        this.pendingWebViews = 0;
        this.visibleRect = new Rect();

        handler = new Handler(Looper.getMainLooper(), this);
    }

    /**
     * Triggers collection of the view tree info.
     * @param listener A valid instance of class implementing {@link ResultListener} interface.
     */
    public final void start(ResultListener listener, Looper looper, boolean collectAll) {
        callback = listener;
        this.collectAll = collectAll;
        rootNode = null;
        handler = new Handler(looper, this);

        // collect the data
        ScreenHelper.refresh();
        View[] views = ScreenHelper.getRootViews();
        for (View view : views) {
            collectViewTree(view, null);
        }
        // just in case there are no webViews pending
        isPending = true;
        notifyIfReady();
    }

    /**
     * Constructs a view tree for the given root and collects all clickable nodes present in the hierarchy.
     * Enqueues update tasks for all webViews found in the hierarchy.
     *
     * @param root View that is the root of the hierarchy for which the tree is going to be constructed.
     * @param parentNode Parent of the given root or null if root is a top-level view.
     */
    public final void collectViewTree(View root, ViewTagInfo parentNode) {
        final boolean rootVisibillity = root != null && (ScreenHelper.isVisible(root) ||
                ((root.getWidth() > 0 && root.getHeight() > 0 && root.getAlpha() > 0) || root.getLocalVisibleRect(new Rect())) && (
                        root.getVisibility() == View.VISIBLE || root.getAnimation() != null && root.getAnimation().getFillAfter() ||
                                root.getVisibility() == View.VISIBLE));

        // check if the view is visible at all, hidden elements are ignored
        if (root == null || !rootVisibillity) {
            return; // not visible node, return
        }
        ViewTagInfo node = null;
        if (collectAll || ClickableChecker.isClickable(root)) {
            PathUtil rootInfo = ViewFinder.findPath(root, !collectAll);
            if (rootInfo != null) {
                // add tree path and scroll container information to the node
                node = new ViewTagInfo(rootInfo);
                // cache some information for further processing
                boolean isRootVisible = root.getGlobalVisibleRect(visibleRect);
                boolean isFullVisible = (visibleRect.bottom - visibleRect.top) >= root.getMeasuredHeight();
                isFullVisible = (visibleRect.right - visibleRect.left) >= root.getMeasuredWidth() && isFullVisible;
                // partially visible or covered nodes are marked here
                boolean isTopLevelNode = !(isRootVisible && isFullVisible);
                if (!isTopLevelNode) {
                    View previousChild = root;
                    // check all the parents
                    parentLoop:
                    while (previousChild.getParent() instanceof ViewGroup) {
                        ViewGroup parent = (ViewGroup) previousChild.getParent();
                        if (parent.getVisibility() != View.VISIBLE) {
                            isTopLevelNode = true;
                            break;
                        }
                        // check if previous child is "visible", meaning it has no visible siblings greater in the list
                        int startIndex = 0;
                        // get the index of the previous child (needed for visibility check)
                        while (startIndex < parent.getChildCount() && parent.getChildAt(startIndex) != previousChild) {
                            startIndex++;
                        }
                        for (int i = startIndex + 1; i < parent.getChildCount(); ++i) {
                            Rect src = new Rect();
                            root.getGlobalVisibleRect(src);
                            View sibling = parent.getChildAt(i);
                            Rect dst = new Rect();
                            sibling.getGlobalVisibleRect(dst);
                            if (Rect.intersects(src, dst)) {
                                // there's an overlapping sibling that has greater index
                                isTopLevelNode = true;
                                break parentLoop;
                            }
                        }
                        // proceed with the higher level parent
                        previousChild = parent;
                    }
                }

                // set the priority based on type of clickability
                node.priority = isTopLevelNode ? 0 : Integer.MAX_VALUE;
                if (!ClickableChecker.isClickable(root)) {
                    node.nonClickable = true;
                    node.priority = 0; // non-clickable nodes always get priority 0
                }
                node.location = new int[2];
                root.getLocationOnScreen(node.location);
                node.width = root.getWidth();
                node.height = root.getHeight();
                node.isWebNode = false;
                // remember reference to the root node
                if (parentNode == null && rootNode == null) {
                    rootNode = node;
                }
                // create the parent-child relationship
                if (parentNode != null) {
                    parentNode.children.add(node);
                }
                // check if it's a webView
                if (root instanceof WebView) {
                    pendingWebViews++;
                    // request invocation of the parsing inside of the webView
                    final WebView nodeView = (WebView) root;
                    nodeView.post(new WebInfoRequest(this, nodeView));
                    // mark it as web node
                    node.nonClickable = false;
                    node.isWebNode = true;
                }
                // enqueue the view in the internal list
                if (!collectAll)
                    nodes.add(node);
            }
        }

        // check all the children
        if (root instanceof ViewParent) {
            final ViewGroup container = (ViewGroup) root;
            final int childCount = container.getChildCount();
            for (int i = 0; i < childCount; i++) {
                collectViewTree(container.getChildAt(i), node);
            }
        }
    }

    /**
     * Checks if all of the asynchronous data has been collected,
     * and if so, invokes callback method with results.
     */
    public final void notifyIfReady() {
        if (isPending && pendingWebViews == 0) {
            if (callback != null) {
                callback.onCollected(rootNode, pageInfos, nodes);
            }
            isPending = false;
        }
    }

    /**
     * Called when a webView has delivered its page info.
     * @param message carries the webView in <code>obj</code> and the raw page info under "web_info".
     * @return always <code>true</code>.
     */
    @Override
    public boolean handleMessage(Message message) {
        pendingWebViews--;
        WebView webView = (WebView) message.obj;
        List<WebPageInfo.Node> frames = null;

        WebPageInfo pageInfo = null;
        Bundle data = message.getData();
        String newData = data.getString("web_info");
        WebViewParser web = new WebViewParser(webView, collectAll);
        if (!TextUtils.isEmpty(newData)) {
            try {
                // lazily compute the screen width used for scaling the web frames
                if (WebViewParser.screenWidth == 0) {
                    Context context = ContextProvider.getContext();
                    int widthPixels;
                    if (context != null) {
                        DisplayMetrics metrics = new DisplayMetrics();
                        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                                .getDefaultDisplay();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            display.getRealMetrics(metrics);
                        } else {
                            display.getMetrics(metrics);
                        }
                        widthPixels = metrics.widthPixels;
                    } else {
                        widthPixels = 0;
                    }
                    WebViewParser.screenWidth = widthPixels;
                }
                web.webView.getLocationInWindow(web.location);
                // strip the surrounding quotes and unescape the raw script result
                String json = newData.substring(1, newData.length() - 1).replace("\\\"", "\"").replace("\\\\", "\\");
                JSONObject object = new JSONObject(json);
                pageInfo = new WebPageInfo();
                String pageId = object.optString("page");
                pageInfo.pageId = pageId;
                JSONArray info = object.optJSONArray("info");
                List<WebPageInfo.Node> nodeList = new ArrayList<>();
                if (WebViewParser.scaleCache.get(pageId) != null) {
                    web.scale = WebViewParser.scaleCache.get(pageId).doubleValue();
                } else {
                    // use the smallest screen-to-frame width ratio as the page scale
                    for (int i = 0; i < info.length(); i++) {
                        int frameWidth = info.optJSONObject(i).optJSONObject("frame").optInt("width");
                        if (frameWidth <= 0) {
                            continue;
                        }
                        double ratio = (double) WebViewParser.screenWidth / frameWidth;
                        double currentScale = web.scale;
                        if (currentScale == 0.0) {
                            web.scale = ratio;
                        } else {
                            web.scale = Math.min(ratio, currentScale);
                        }
                    }
                    if (web.scale != 0.0) {
                        WebViewParser.scaleCache.put(pageId, web.scale);
                    }
                }
                for (int i = 0; i < info.length(); i++) {
                    nodeList.add(web.parseNode(info.optJSONObject(i)));
                }
                pageInfo.nodes = nodeList;
            } catch (JSONException e) {
                e.printStackTrace();
                pageInfo = null;
            }
        }
        // once we have raw data we parse it
        if (pageInfo != null) {
            frames = pageInfo.nodes;

            int offset[] = new int[2];
            // after all the views we're collecting info for web views
            webView.getLocationInWindow(offset);
            pageInfo.frame = new WebPageInfo.Frame(offset[0], offset[1], webView.getWidth(), webView.getHeight());
            PathUtil webInfo = ViewFinder.findPath(webView, !collectAll);
            pageInfo.path = webInfo != null ? webInfo.path : "";
            pageInfos.add(pageInfo);
            if (!collectAll) addChildNodes(pageInfo.frame, pageInfo.pageId, frames);
        }

        notifyIfReady();
        return true;
    }

    public final void addChildNodes(WebPageInfo.Frame parentFrame, String pageId, List<WebPageInfo.Node> childNodes) {
        for (WebPageInfo.Node frameInfo : childNodes) {
            PathUtil tagInfo = new PathUtil(
                    pageId,
                    frameInfo.nodeId,
                    frameInfo.frame.width,
                    frameInfo.frame.height,
                    frameInfo.frame.width /2,
                    frameInfo.frame.height /2,
                    new ArrayList<String>(),
                    (ArrayList) frameInfo.tags, (ArrayList) frameInfo.attributes);

            ViewTagInfo node = new ViewTagInfo(tagInfo);
            node.containerLocation = new int[2];
            node.containerLocation[0] = parentFrame.x;
            node.containerLocation[1] = parentFrame.y;
            node.containerWidth = parentFrame.width;
            node.containerHeight = parentFrame.height;
            node.priority = frameInfo.priority;

            node.location = new int[2];
            node.location[0] = frameInfo.frame.x;
            node.location[1] = frameInfo.frame.y;
            node.width = frameInfo.frame.width;
            node.height = frameInfo.frame.height;
            node.isWebNode = true;

            nodes.add(node);

            if (frameInfo.children != null && frameInfo.children.size() > 0) {
                addChildNodes(parentFrame, pageId, frameInfo.children);
            }
        }
    }
}
