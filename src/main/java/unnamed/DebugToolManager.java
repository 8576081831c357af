package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.xiang.yun.debugtools.DebugToolPageActivity;
import com.xiang.yun.debugtools.DebugToolSecondPageActivity;
import com.xiang.yun.debugtools.model.DebugModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DebugToolManager {

    private List<DebugModel> debugModels;
    private Context context;
    private static volatile DebugToolManager instance;

    private HashMap<Long, DebugModel> modelsByTag;

    private DebugToolManager(Context context){
        this.context = context.getApplicationContext();
        debugModels = new ArrayList<>();
        modelsByTag = new HashMap<>();
    }

    public static DebugToolManager getInstance(Context context){
        if (instance == null){
            synchronized (DebugToolManager.class){
                if (instance == null){
                    instance = new DebugToolManager(context);
                }
            }
        }
        return instance;
    }

    public DebugToolManager addModel(DebugModel debugModel){
        debugModels.add(debugModel);

        return this;
    }

    public DebugModel getDebugModelByTag(long tag){
        if (modelsByTag.containsKey(tag)){
            return modelsByTag.get(tag);
        }
        return null;
    }

    public void putModelByTag(DebugModel debugModel){
        modelsByTag.put(debugModel.getDebugModelTag(), debugModel);
    }

    public void openDebugPage(){
        List<DebugModel> debugModels = DebugToolManager.getInstance(context).getModels();
        if (debugModels.size() == 1) {
            DebugToolSecondPageActivity.start(context, debugModels.get(0));
            return;
        }
        Intent intent = new Intent(context, DebugToolPageActivity.class);
        if (!(context instanceof Activity)){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public List<DebugModel> getModels(){
        return debugModels;
    }

    public DebugToolManager clearModels(){
        debugModels.clear();
        return this;
    }
}
